/*
 * Returns true unless opening or creating the private database webviewCache.db succeeds, now or in
 * an earlier call. Success is saved as false in the sysconfig preferences, so later calls return
 * false at once; an exception or null database is not saved and returns true.
 */
package com.calmedex.utility.sys;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

public class WebViewDetected {

	public final static boolean isWebViewProbablyCorrupt(Context context) {
		SharedPreferences cfg = context.getSharedPreferences("sysconfig",
				Context.MODE_PRIVATE);

		// Defaults to true, so the first call always runs the test.
		boolean isWebViewProbablyCorrupt = cfg.getBoolean(
				"isWebViewProbablyCorrupt", true);
		if (!isWebViewProbablyCorrupt) {
			return false;
		}
		// Not yet confirmed: try opening the WebView cache database.
		try
		{
			SQLiteDatabase db = context.openOrCreateDatabase("webviewCache.db",
					Context.MODE_PRIVATE, null);
			if (db != null) {
				db.close();
				// Record this.
				cfg.edit().putBoolean("isWebViewProbablyCorrupt", false)
						.commit();
				// Test passed.
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}

}
