/*
 * Calls ShareAssistant.shareLineVideo twice on a bare activity: first with the target package
 * absent, then after installing it through the shadow package manager. The first call returns
 * false, shows the not-installed toast, reports false to the callback and starts nothing. The
 * second returns true, and the started intent is checked for action, type, package, stream and
 * text, with the callback reporting both flags true.
 */
package com.brinedor.instavideo.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.brinedor.instavideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A video shared to one app: only when that app is installed, as an ACTION_SEND to its package. */
@RunWith(RobolectricTestRunner.class)
public class ShareAssistantTest {

	/**
	 * Index 0 holds couldShared and index 1 hasFihshed from the latest callback; using an array
	 * lets the anonymous callback write to them.
	 */
	private final boolean[] mResult = new boolean[2];
	private final ShareAssistant.ShareCallBack mCallback = new ShareAssistant.ShareCallBack() {
		@Override
		public void onResult(boolean couldShared, boolean hasFihshed) {
			mResult[0] = couldShared;
			mResult[1] = hasFihshed;
		}
	};

	@Test
	public void videoGoesToAnInstalledAppOnly() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		Uri video = Uri.parse("content://media/external/video/media/7");

		assertFalse(ShareAssistant.shareLineVideo(activity, video, null, null, mCallback));
		assertEquals(activity.getString(R.string.shareLineNotInstall), ShadowToast.getTextOfLatestToast());
		assertFalse(mResult[0]);
		assertNull(shadowOf(activity).getNextStartedActivity());

		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		shadowOf(activity.getPackageManager()).installPackage(line);
		assertTrue(ShareAssistant.shareLineVideo(activity, video, null, null, mCallback));
		// The started intent is looked for only after the main looper's clock moves 200 ms, so a
		// delayed start is covered too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/*", send.getType());
		assertEquals("jp.naver.line.android", send.getPackage());
		assertEquals(video, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(activity.getString(R.string.shareTag2), send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(mResult[0] && mResult[1]);
	}
}
