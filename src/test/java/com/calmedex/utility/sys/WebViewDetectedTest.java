/*
 * Checks WebViewDetected.isWebViewProbablyCorrupt against the webviewCache.db database path. When
 * that database can be opened, the answer is false, the file remains, and false is stored under
 * "isWebViewProbablyCorrupt" in the "sysconfig" preferences. When a directory blocks the path, the
 * answer is true and true is stored.
 */
package com.calmedex.utility.sys;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewDetectedTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void openableCacheDatabaseMeansNotCorruptAndIsRemembered() {
		assertFalse(WebViewDetected.isWebViewProbablyCorrupt(context));
		assertTrue(context.getDatabasePath("webviewCache.db").isFile());
		// The default of true means this passes only if false was actually stored.
		assertFalse(context.getSharedPreferences("sysconfig", Context.MODE_PRIVATE)
				.getBoolean("isWebViewProbablyCorrupt", true));
	}

	@Test
	public void unopenableCacheDatabaseMeansProbablyCorrupt() {
		// A directory at the database path means no database file can be opened there.
		context.getDatabasePath("webviewCache.db").mkdirs(); // a directory where the file should be

		assertTrue(WebViewDetected.isWebViewProbablyCorrupt(context));
		assertTrue(context.getSharedPreferences("sysconfig", Context.MODE_PRIVATE)
				.getBoolean("isWebViewProbablyCorrupt", true));
	}
}
