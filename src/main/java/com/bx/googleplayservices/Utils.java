/*
 * Records whether the Play services package is installed, probed by checkAvaiability and then
 * served from a cached flag by canUseServices. The flag stays false until checkAvaiability has
 * run.
 */
package com.bx.googleplayservices;

import android.app.Activity;
import android.content.pm.PackageManager;

public class Utils
{
	private static boolean _canUseServices = false;

	public static void checkAvaiability(Activity activity)
	{
		try
		{
			activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			_canUseServices = true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			_canUseServices = false;
		}
	}

	public static boolean canUseServices()
	{
		return _canUseServices;
	}
}
