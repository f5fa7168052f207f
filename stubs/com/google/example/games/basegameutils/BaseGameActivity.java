/** Stand-in for Google's game sign-in helper activity. */
package com.google.example.games.basegameutils;

import android.os.Bundle;

import com.cytelor.marmalade.LoaderActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends LoaderActivity
{
	private int mRequestedClients = 0;
	private GoogleApiClient mClient;

	protected void setRequestedClients(int clients)
	{
		mRequestedClients = clients;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mClient = new GoogleApiClient(this, mRequestedClients);
	}

	public GoogleApiClient getApiClient()
	{
		return mClient;
	}

	public void beginUserInitiatedSignIn()
	{
		// Connects and calls back before returning, unlike the real helper, whose sign-in
		// completes asynchronously.
		mClient.connect();
		if (mClient.isConnected())
			onSignInSucceeded();
		else
			onSignInFailed();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
