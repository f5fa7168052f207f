/*
 * Contract for game-side Play Games features: sign-in state, score submission, leaderboards, and
 * showing or hiding a +1 button.
 */
package com.dorvolio;

public interface IGooglePlayServices
{
	boolean isGoogleServicesSignedIn();
	void googleServicesSubmitScore(String boardId, long score);
	void googleServicesShowPlusOne();
	void googleServicesHidePlusOne();
	void googleServicesShowLeaderboard(String boardId);
	void googleServicesShowLeaderboards();
	void googleServicesSignIn();
}
