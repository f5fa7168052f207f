/*
 * Connects the game to Google Play Games sign-in, leaderboards and score submission, and shows a
 * +1 button on screen. When a leaderboard is asked for while signed out, the request is stored in
 * the pending fields and a sign-in is started. onSignInSucceeded then opens the stored
 * leaderboard, and onSignInFailed drops it. SetGooglePlusOne must run in onCreate before onResume
 * or the show/hide methods, because all of them dereference _mPlusOneMediumButton.
 */
package com.cytelor.marmalade.bxcustom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bx.googleplayservices.RequestCodes;
import com.bx.googleplayservices.Utils;
import com.dorvolio.IGooglePlayServices;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.cytelor.marmalade.LoaderActivity;

public class BxActivity extends BaseGameActivity implements IGooglePlayServices
{
	/**
	 * Assigned in onCreate before super.onCreate, so it refers to the most recently created
	 * instance and stays null until then.
	 */
	public static BxActivity singleton = null;
	
	public boolean _googlePlayConnected = false;
	/**
	 * Pending leaderboard request saved while signed out; both sign-in callbacks clear it.
	 */
	public boolean _googlePlayLeaderboardRequested = false;
	/**
	 * An empty id means show all leaderboards rather than a single board.
	 */
	public String _googlePlayLeaderboardRequestedId = "";
	public GoogleApiClient _client = null;
	/**
	 * Remembered +1 visibility; SetGooglePlusOne applies it when the button is built, so the
	 * default false starts the button hidden.
	 */
	public boolean _googlePlayPlusOneVisible = false;
	
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	private static final String URL = "https://market.android.com/details?id=com.example.app";
    public PlusOneButton _mPlusOneMediumButton;
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Utils.checkAvaiability(this);
		if (Utils.canUseServices())
			setRequestedClients(7);
		
		singleton = this;
		super.onCreate(savedInstanceState);
		// Must follow super.onCreate; it assigns _mPlusOneMediumButton, which later lifecycle and
		// show/hide calls use without a null check.
		SetGooglePlusOne();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The button is initialized again on every resume, not only on creation.
		_mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onSignInFailed()
	{
		_googlePlayConnected = false;
		_googlePlayLeaderboardRequested = false;
		_googlePlayLeaderboardRequestedId = "";
	}

	@Override
	public void onSignInSucceeded()
	{
		_googlePlayConnected = true;
		// Replays the stored request. For example, googleServicesShowLeaderboard("abc") while
		// signed out stores "abc", so this opens that board; googleServicesShowLeaderboards stores
		// "", so this opens all leaderboards.
		if (_googlePlayLeaderboardRequested)
		{
			if (!"".equals(_googlePlayLeaderboardRequestedId))
			{
				startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
						_googlePlayLeaderboardRequestedId), RequestCodes.REQUEST_LEADERBOARDS);
			}
			else
				startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), RequestCodes.REQUEST_ALL_LEADERBOARDS);
			// Cleared after use so a later sign-in does not open the leaderboard again.
			_googlePlayLeaderboardRequested = false;
			_googlePlayLeaderboardRequestedId = "";
		}
	}
	
	void SetGooglePlusOne()
	{
		// Views are built against LoaderActivity.m_Activity, not this, and added with
		// addContentView, so they overlay its existing content at the top left.
		RelativeLayout extraLayout = new RelativeLayout(LoaderActivity.m_Activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		LayoutInflater inflater = (LayoutInflater) LoaderActivity.m_Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The layout and the button id are looked up by resource name at runtime, not through
		// generated constants.
		View view = inflater.inflate(
				LoaderActivity.m_Activity.getResources().getIdentifier(
				"fragment_main", "layout", LoaderActivity.m_Activity.getPackageName()), null);
		
		extraLayout.addView(view, params);
		LoaderActivity.m_Activity.addContentView(extraLayout, params);
		int buttonId = LoaderActivity.m_Activity.getResources().getIdentifier(
				"plus_one_medium_button", "id", LoaderActivity.m_Activity.getPackageName());
		_mPlusOneMediumButton = LoaderActivity.m_Activity.findViewById(buttonId);
		_mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
		// Applies the remembered visibility, so a hide or show requested earlier holds on rebuild.
		if (!_googlePlayPlusOneVisible)
			_mPlusOneMediumButton.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void googleServicesShowLeaderboard(String boardId)
	{
		if (_googlePlayConnected)
		{
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), boardId), RequestCodes.REQUEST_LEADERBOARDS);
		}
		else
		{
			_googlePlayLeaderboardRequested = true;
			_googlePlayLeaderboardRequestedId = boardId;
			// If services can't be used, no sign-in starts and the request stays pending.
			if (Utils.canUseServices())
				beginUserInitiatedSignIn();
		}
	}
	@Override
	public void googleServicesShowLeaderboards()
	{
		if (_googlePlayConnected)
			startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), RequestCodes.REQUEST_ALL_LEADERBOARDS);
		else
		{
			_googlePlayLeaderboardRequested = true;
			_googlePlayLeaderboardRequestedId = "";
			
			if (Utils.canUseServices())
				beginUserInitiatedSignIn();
		}
	}
	@Override
	public void googleServicesShowPlusOne()
	{
		// Re-initializes the button before changing visibility, as onResume does.
		_mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
		_googlePlayPlusOneVisible = true;
		_mPlusOneMediumButton.setVisibility(View.VISIBLE);
	}
	@Override
	public void googleServicesHidePlusOne()
	{
		_mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
		_googlePlayPlusOneVisible = false;
		_mPlusOneMediumButton.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void googleServicesSignIn()
	{
		if (Utils.canUseServices())
			beginUserInitiatedSignIn();
	}
	
	@Override
	public void googleServicesSubmitScore(String boardId, long score)
	{
		// Scores submitted while signed out are dropped, not queued.
		if (_googlePlayConnected)
		{
			Games.Leaderboards.submitScore(getApiClient(), boardId, score);
		}
	}
	@Override
	public boolean isGoogleServicesSignedIn()
	{
		// Reflects only the sign-in callbacks.
		return _googlePlayConnected;
	}
}
