/** Stand-in for the Play games server: keeps the player's best score per board in memory. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Games
{
	public static class Leaderboards
	{
		private static final Map<String, Long> best = new HashMap<>();

		public static void submitScore(GoogleApiClient client, String boardId, long score)
		{
			// Keeps each board's highest score in a static in-memory map, whereas the real service
			// records scores on its server.
			best.merge(boardId, score, Math::max);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String boardId)
		{
			Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("board", boardId);
			if (best.containsKey(boardId))
				intent.putExtra("score", (long) best.get(boardId));
			return intent;
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client)
		{
			return new Intent("com.google.android.gms.games.SHOW_ALL_LEADERBOARDS");
		}
	}
}
