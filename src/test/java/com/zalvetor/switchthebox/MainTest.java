/*
 * Drives Main through Robolectric to check its +1 button, sign-in and leaderboard requests. start
 * builds a fresh activity after optionally installing the Play services package and adding a
 * Google account in the shadowed system. opened takes the next activity Main started for a result
 * off the shadow's queue, giving null when none is left, so each check sees only launches made
 * since the last call.
 */
package com.zalvetor.switchthebox;

import static com.bx.googleplayservices.RequestCodes.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageInfo;
import android.view.View;

import com.cytelor.marmalade.bxcustom.BxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	private static Main start(boolean services, boolean account)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		if (services)
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		if (account)
			addAccount();
		// setup takes the activity through create, start and resume before returning it.
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	private static void addAccount()
	{
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("player@example.com", "com.google"));
	}

	private static IntentForResult opened(Main main)
	{
		return shadowOf(main).getNextStartedActivityForResult();
	}

	@Test
	public void startLaysOutHiddenPlusOneThatShowsOpensAndHides()
	{
		Main main = start(false, false);
		assertSame(main, BxActivity.singleton);
		View button = main.findViewById(main.getResources().getIdentifier(
				"plus_one_medium_button", "id", main.getPackageName()));
		// The +1 button starts hidden, and only googleServicesShowPlusOne reveals it.
		assertEquals(View.INVISIBLE, button.getVisibility());
		main.googleServicesShowPlusOne();
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		IntentForResult tap = opened(main);
		assertEquals("https://market.android.com/details?id=com.example.app", tap.intent.getDataString());
		assertEquals(0, tap.requestCode);
		main.googleServicesHidePlusOne();
		assertEquals(View.INVISIBLE, button.getVisibility());
	}

	@Test
	public void failedSignInDropsPendingBoardAndScoresWaitForSignIn()
	{
		Main main = start(true, false);
		main.googleServicesSubmitScore("dropped", 50);
		main.googleServicesShowLeaderboard("dropped");
		assertFalse(main.isGoogleServicesSignedIn());
		addAccount();
		main.googleServicesSignIn();
		assertTrue(main.isGoogleServicesSignedIn());
		// The board asked for while sign-in failed is not opened once a later sign-in succeeds.
		assertNull(opened(main));
		main.googleServicesShowLeaderboard("dropped");
		// The score of 50 sent while signed out was never recorded, so the board intent carries no
		// score extra.
		assertFalse(opened(main).intent.hasExtra("score"));
	}

	@Test
	public void signInWithoutServicesSignsNobodyIn()
	{
		Main main = start(false, true);
		main.googleServicesSignIn();
		// An account without the package still leaves the player signed out.
		assertFalse(main.isGoogleServicesSignedIn());
	}

	@Test
	public void signedInBoardsShowBestScore()
	{
		Main main = start(true, true);
		main.googleServicesSignIn();
		main.googleServicesSubmitScore("best", 30);
		// The lower 20 does not replace 30, so the board shows the best score.
		main.googleServicesSubmitScore("best", 20);
		main.googleServicesShowLeaderboard("best");
		IntentForResult board = opened(main);
		assertEquals(REQUEST_LEADERBOARDS, board.requestCode);
		assertEquals("best", board.intent.getStringExtra("board"));
		assertEquals(30L, board.intent.getLongExtra("score", 0));
		main.googleServicesShowLeaderboards();
		assertEquals(REQUEST_ALL_LEADERBOARDS, opened(main).requestCode);
	}

	@Test
	public void boardsAskedBeforeSignInOpenOnceAfterIt()
	{
		Main main = start(true, true);
		// Asking for a board while signed out starts a sign-in, which succeeds here, and the board
		// then opens.
		main.googleServicesShowLeaderboard("later");
		assertTrue(main.isGoogleServicesSignedIn());
		assertEquals("later", opened(main).intent.getStringExtra("board"));
		main.googleServicesSignIn();
		// Signing in again opens nothing, so the pending board is cleared once shown.
		assertNull(opened(main));
		main = start(true, true);
		main.googleServicesShowLeaderboards();
		assertEquals(REQUEST_ALL_LEADERBOARDS, opened(main).requestCode);
	}
}
