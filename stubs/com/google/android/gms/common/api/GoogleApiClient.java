/** Stand-in for the Play services client: signs in for its clients with the device's Google account. */
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;

public class GoogleApiClient
{
	private final Context mContext;
	private final int mClients;
	private boolean mConnected = false;

	public GoogleApiClient(Context context, int clients)
	{
		mContext = context;
		mClients = clients;
	}

	public void connect()
	{
		mConnected = mClients != 0
				&& AccountManager.get(mContext).getAccountsByType("com.google").length > 0;
	}

	public boolean isConnected()
	{
		return mConnected;
	}
}
