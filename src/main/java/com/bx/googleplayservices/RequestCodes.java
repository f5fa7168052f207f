/*
 * Request codes that tell apart the single-board and all-boards leaderboard screens started for a
 * result.
 */
package com.bx.googleplayservices;

public class RequestCodes
{
	public static final int REQUEST_LEADERBOARDS = 1;
	public static final int REQUEST_ALL_LEADERBOARDS = 2;
}
