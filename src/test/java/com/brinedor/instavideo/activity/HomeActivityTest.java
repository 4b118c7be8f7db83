/*
 * Each test starts from the activity the manifest resolves for a launcher intent, cast to
 * HomeActivity, with activity checking on. Tests click tiles found by tag inside the pager, then
 * read back what the home screen started from the shadow's recorded intents. The settings button
 * and back key are driven directly on the activity. The main looper is idled after setup so posted
 * work has run before any test looks at views.
 */
package com.brinedor.instavideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.ActivityCameraNew;
import com.brinedor.instavideo.photoselector.NativePhotoSelectorActivity;
import com.brinedor.starcamera.camera.ActivityFilterCameraNew;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen as the app starts: the manifest's launcher activity, its tiles, settings button
 * and double-press back exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Replaced by startFromLauncher before every test.
	 */
	private HomeActivity home;

	@Before
	public void startFromLauncher() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A started activity that the manifest does not hold fails as it would on a device.
		shadowOf(app).checkActivities(true);
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// First match of the launcher query; asSubclass below fails the setup if that activity is
		// not a HomeActivity.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends HomeActivity> cls = Class.forName(launcher.activityInfo.name).asSubclass(HomeActivity.class);
		// The launcher intent itself is handed to the activity, so it sees ACTION_MAIN with the
		// launcher category.
		home = Robolectric.buildActivity(cls, main).setup().get();
		// Runs tasks posted during creation so that the pager and its tiles are in place.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Finds the tile by tag only inside the pager, requires it to be shown, clicks it and peeks at
	 * the next started intent without removing it. Callers can therefore still take the same start
	 * with getNextStartedActivityForResult.
	 */
	private Intent clickTile(String tag) {
		View tile = home.findViewById(R.id.pager).findViewWithTag(tag);
		assertTrue(tag, tile.isShown());
		tile.performClick();
		return shadowOf(home).peekNextStartedActivity();
	}

	@Test
	public void showsTheThreeTilesInsideThePager() {
		View pager = home.findViewById(R.id.pager);
		String[] tags = { "proedit", "picture", "proedit_filter" };
		int[] labels = { R.string.home_tile_pip, R.string.home_tile_mv, R.string.home_tile_filter };
		int[] pagerAt = new int[2];
		pager.getLocationInWindow(pagerAt);
		for (int i = 0; i < tags.length; i++) {
			View tile = pager.findViewWithTag(tags[i]);
			assertTrue(tags[i], tile.isShown());
			int[] at = new int[2];
			tile.getLocationInWindow(at);
			// The tile's window bounds must lie fully inside the pager's; with the pager at y=100
			// and height 300, a tile may span y=100 to y=400.
			assertTrue(tags[i], at[1] >= pagerAt[1] && at[1] + tile.getHeight() <= pagerAt[1] + pager.getHeight());
			assertTrue(tags[i], at[0] >= pagerAt[0] && at[0] + tile.getWidth() <= pagerAt[0] + pager.getWidth());
			// The label is taken as the tile's first child; the cast fails if the tile is not a
			// ViewGroup.
			TextView label = (TextView) ((android.view.ViewGroup) tile).getChildAt(0);
			assertEquals(home.getString(labels[i]), label.getText().toString());
		}
	}

	@Test
	public void pipTileStartsTheCameraInSeparateRecordMode() {
		clickTile("proedit");
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ActivityCameraNew.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1024, started.requestCode);
		assertEquals(EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD,
				started.intent.getSerializableExtra(ActivityCameraNew.CameraCaptureStateStr));
	}

	@Test
	public void pictureTileStartsThePhotoPicker() {
		Intent started = clickTile("picture");
		assertEquals(NativePhotoSelectorActivity.class.getName(), started.getComponent().getClassName());
		// A missing extra reads as the default 0 or false and fails these checks.
		assertEquals(20, started.getIntExtra("SelectedComposeInfoImageCount", 0));
		assertEquals(960, started.getIntExtra("resolution", 0));
		assertTrue(started.getBooleanExtra("createMode", false));
	}

	@Test
	public void filterTileStartsTheFilterCameraForResult() {
		clickTile("proedit_filter");
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ActivityFilterCameraNew.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1026, started.requestCode);
	}

	@Test
	public void settingsButtonOpensSettings() {
		home.findViewById(R.id.img_setting).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
	}

	private void pressBack() {
		// Down and up are dispatched as a pair, as a hardware key press delivers them.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		// The first press only shows the exit hint. The second, sent right away, falls inside the
		// two-second window and finishes the activity.
		pressBack();
		assertEquals(home.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());

		pressBack();
		assertTrue(home.isFinishing());
	}
}
