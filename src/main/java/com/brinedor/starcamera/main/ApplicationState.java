/*
 * Counts started screens in one static counter and logs when it goes from 0 to 1 (foreground) and
 * from 1 to 0 (background); every onStop report must follow its onStart report, or the count skips
 * these transitions.
 */
package com.brinedor.starcamera.main;

import android.util.Log;

/**
 * Tells whether the app is in front: each screen reports its onStart and onStop, and the app goes
 * to the background when the last started screen stops.
 */
public class ApplicationState {
	private static final String TAG = "ApplicationState";

	private static int startedCount = 0;

	public static void checkAppStateAfterOnStart() {
		startedCount++;
		if (startedCount == 1) {
			Log.i(TAG, "app comes to the foreground");
		}
	}

	public static void checkAppStateAfterOnStop() {
		startedCount--;
		if (startedCount == 0) {
			Log.i(TAG, "app goes to the background");
		}
	}
}
