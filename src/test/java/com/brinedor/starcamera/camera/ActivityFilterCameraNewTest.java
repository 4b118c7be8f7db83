/*
 * Robolectric tests that drive the filter camera screen through its own views and check what it
 * shows, saves and writes. The start() helper launches it the way the home screen does and waits
 * until the preview has a size. The record() helper presses the capture button with synthetic
 * touches, lets real time pass through run(), which keeps draining the main looper, and finds the
 * new clip by comparing the clip folder before and after. The field() helper reads private state
 * by reflection. Most tests rely on the single back camera registered before each test.
 */
package com.brinedor.starcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.TestMedia;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.ActivityMediaPlayerTest;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CamSharePref;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CameraActivityTool;
import com.brinedor.instavideo.activity.videoCapture.other.SeperateMovieBar;
import com.brinedor.starcamera.commonview.CircleProgressBar;
import com.brinedor.starcamera.commonview.EnumState;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumPreviewRatio;
import jp.co.cyberagent.android.gpuimage.camera.CameraManager;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyInstagramClassicFilter;

@RunWith(RobolectricTestRunner.class)
public class ActivityFilterCameraNewTest {

	@Before
	public void oneBackCamera() {
		// the camera manager is one for the process: a camera left open by another test goes
		CameraManager.getInstance().releaseCamera();
		// Registering id 0 as back-facing gives the activity exactly one camera to open; the
		// no-camera test clears this list again.
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, info);
	}

	@Test
	public void filterListShowsTheCatalogueAndATapSetsItsFilterOnThePreview() throws Exception {
		ActivityFilterCameraNew camera = start().get();
		CameraFilterListView list = camera.findViewById(R.id.cam_filter);
		// The adapter holds 84 filter entries, and the first child shown is "Lighten".
		assertEquals(84, list.getAdapter().getCount());
		assertEquals("Lighten", ((CameraFilterItemView) list.getChildAt(0)).getFilterName());

		// most entries build the same lookup-table filter class; Argus is the one Instagram Classic, off screen at first
		list.smoothScrollToPosition(11);
		// Half a second lets the smooth scroll settle so that position 11 has a child view.
		run(500);
		// The list reuses child views, so the child index is the adapter position minus the first
		// visible position; with 5 first visible, Argus is child 6.
		CameraFilterItemView argus = (CameraFilterItemView) list.getChildAt(11 - list.getFirstVisiblePosition());
		assertEquals("Argus", argus.getFilterName());
		list.performItemClick(argus, 11, 11);
		assertEquals("Argus", ((TextView) camera.findViewById(R.id.labelFiltername)).getText().toString());
		// The renderer's private mFilter is read by reflection to check which class the tap
		// installed.
		assertEquals(GPUImageBeautyInstagramClassicFilter.class, field(camera.mCameraSurfaceView.getRender(), "mFilter").getClass());
	}

	@Test
	public void ratioToggleIsSavedAndReadBackOnTheNextStart() throws Exception {
		ActivityController<ActivityFilterCameraNew> first = start();
		View ratio = first.get().findViewById(R.id.vidratioButton);
		// no saved ratio: the preview is 1:1 and the button says so
		assertEquals(EnumPreviewRatio.Ratio_one2one, first.get().mCameraSurfaceView.getPreviewRatio());
		assertFalse(ratio.isSelected());
		ratio.performClick();
		assertTrue(ratio.isSelected());
		assertEquals(EnumPreviewRatio.Ratio_four2three, first.get().mCameraSurfaceView.getPreviewRatio());
		// The choice is stored as the string "43" under key "ratio" in the "PreviewFilterRatio"
		// preferences.
		assertEquals("43", first.get().getSharedPreferences("PreviewFilterRatio", Context.MODE_PRIVATE).getString("ratio", ""));
		// Full teardown before the second start, so the 4:3 state can only come back through the
		// saved preference.
		first.pause().stop().destroy();

		ActivityFilterCameraNew again = start().get();
		assertEquals(EnumPreviewRatio.Ratio_four2three, again.mCameraSurfaceView.getPreviewRatio());
		assertTrue(again.findViewById(R.id.vidratioButton).isSelected());
	}

	@Test
	public void recordingAddsASegmentThatBackGuardsAndDeleteTakesOff() throws Exception {
		ActivityFilterCameraNew camera = start().get();
		SeperateMovieBar bar = camera.findViewById(R.id.moviebar);
		// 800 ms is longer than the half-second minimum tested below, so the segment is kept.
		File segment = record(camera, 800);
		assertEquals(1, bar.getRecordSize());
		assertTrue(segment.exists());
		assertEquals(View.VISIBLE, camera.findViewById(R.id.delete_btn).getVisibility());
		// While a segment exists, the ratio button is gone; it returns once the last segment is
		// deleted.
		assertEquals(View.GONE, camera.findViewById(R.id.vidratioButton).getVisibility());

		// back asks before the recorded clips are thrown away
		camera.onBackPressed();
		assertFalse(camera.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Dismissing the dialog keeps the activity open so that the delete button can be tested
		// next.
		ShadowDialog.getLatestDialog().dismiss();

		camera.findViewById(R.id.delete_btn).performClick();
		assertEquals(0, bar.getRecordSize());
		// Deleting a segment removes its file as well as its mark on the bar.
		assertFalse(segment.exists());
		assertEquals(View.VISIBLE, camera.findViewById(R.id.vidratioButton).getVisibility());
	}

	@Test
	public void leavingMidSegmentEndsIt() throws Exception {
		ActivityController<ActivityFilterCameraNew> controller = start();
		SeperateMovieBar bar = controller.get().findViewById(R.id.moviebar);
		// Recording starts, and 800 ms passes the minimum before the activity is paused.
		press(controller.get().findViewById(R.id.vidcaptureBtn));
		run(800);
		controller.pause();
		// The extra 300 ms gives the encoder time to close the segment that the pause ended.
		run(300);
		assertEquals(1, bar.getRecordSize());
	}

	@Test
	public void aPressUnderHalfASecondKeepsNoSegment() throws Exception {
		ActivityFilterCameraNew camera = start().get();
		// A 100 ms clip is below the half-second minimum, so its file is deleted and no segment is
		// counted.
		File segment = record(camera, 100);
		assertEquals(0, ((SeperateMovieBar) camera.findViewById(R.id.moviebar)).getRecordSize());
		assertFalse(segment.exists());
		assertEquals(View.GONE, camera.findViewById(R.id.delete_btn).getVisibility());
	}

	@Test
	public void okMergesTheSegmentsIntoAKuviMp4AndOpensThePlayer() throws Exception {
		ActivityFilterCameraNew camera = start().get();
		View ok = camera.findViewById(R.id.ok_btn);
		assertEquals(View.GONE, ok.getVisibility());
		// Two 2000 ms presses give 4 s of recording, which passes the 3 s mark for the done
		// button.
		File first = record(camera, 2000);
		File second = record(camera, 2000);
		// the done button comes once the movie passes its first 3 s
		assertEquals(View.VISIBLE, ok.getVisibility());
		// Robolectric's codecs write no playable MP4: real clips stand for the device's encoder
		TestMedia.clip(first, 1);
		TestMedia.clip(second, 2);

		ok.performClick();
		Intent player = shadowOf(camera).getNextStartedActivity();
		assertEquals(ActivityMediaPlayerTest.class.getName(), player.getComponent().getClassName());
		assertEquals("video", player.getStringExtra("VideoSource"));
		assertEquals("one2one", player.getStringExtra("video_ratio"));
		File movie = new File(player.getStringExtra("movie_name"));
		// The name must be "kuvi_", then eight digits, an underscore, six digits and ".mp4".
		assertTrue(movie.getName(), movie.getName().matches("kuvi_\\d{8}_\\d{6}\\.mp4"));
		assertEquals("Camera", movie.getParentFile().getName());
		assertEquals(3.0, seconds(movie), 0.2);
		// After a successful merge, the source segments are deleted and the bar is emptied.
		assertFalse(first.exists());
		assertFalse(second.exists());
		assertEquals(0, ((SeperateMovieBar) camera.findViewById(R.id.moviebar)).getRecordSize());
	}

	@Test
	public void aMergeThatFailsOpensNoPlayerAndLeavesNoMovie() throws Exception {
		ActivityFilterCameraNew camera = start().get();
		// the clip stays as Robolectric's muxer wrote it, which is no MP4
		File segment = record(camera, 4000);
		// DES_FILE_DIR is the activity's movie folder; counting its entries before and after shows
		// that no movie was added.
		File movies = new File((String) field(camera, "DES_FILE_DIR"));
		int before = count(movies.list());
		camera.findViewById(R.id.ok_btn).performClick();
		assertNull(shadowOf(camera).getNextStartedActivity());
		// the user is told, and the recorded clip stays for another try
		assertEquals(camera.getString(R.string.video_produce_failed), ShadowToast.getTextOfLatestToast());
		assertTrue(segment.exists());
		assertEquals(before, count(movies.list()));
	}

	@Test
	public void theTimerHoldsTheRecordingBackWhileItsRingCounts() throws Exception {
		ActivityFilterCameraNew camera = start().get();
		// Turning the timer on shows the countdown ring before any press.
		camera.findViewById(R.id.camtimeButton).performClick();
		CircleProgressBar ring = camera.findViewById(R.id.circleProgressBar);
		assertEquals(View.VISIBLE, ring.getVisibility());
		press(camera.findViewById(R.id.vidcaptureBtn));
		run(500);
		// The ring has advanced after half a second, while the camera switch is hidden and no
		// segment exists yet.
		assertTrue(ring.getProgress() > 0);
		View switchCamera = camera.findViewById(R.id.img_switch_camera);
		assertEquals(View.INVISIBLE, switchCamera.getVisibility());
		View delete = camera.findViewById(R.id.delete_btn);
		assertEquals(View.GONE, delete.getVisibility());
		// after the second the recording runs and the countdown's end brings the camera switch back
		for (int i = 0; i < 150 && delete.getVisibility() != View.VISIBLE; i++) {
			run(20);
		}
		assertEquals(View.VISIBLE, delete.getVisibility());
		assertEquals(View.VISIBLE, switchCamera.getVisibility());
		// Another 700 ms of recording keeps the segment above the half-second minimum before the
		// second press ends it.
		run(700);
		press(camera.findViewById(R.id.vidcaptureBtn));
		run(300);
		assertEquals(1, ((SeperateMovieBar) camera.findViewById(R.id.moviebar)).getRecordSize());
	}

	@Test
	public void thePipCamerasPreviewCorrectionTurnsThisPreview() throws Exception {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		// Preview corrections of 90 for both facings are stored before start, so the activity
		// reads them while it opens.
		CamSharePref.setIntSharedPref(CamSharePref.CAM_PREVIEW_ADJUST_FRONT, context, 90);
		CamSharePref.setIntSharedPref(CamSharePref.CAM_PREVIEW_ADJUST_BACK, context, 90);
		ActivityFilterCameraNew camera = start().get();
		// The renderer's private mQuarterTurn flag shows that the 90 correction turned the
		// preview.
		assertEquals(Boolean.TRUE, field(camera.mCameraSurfaceView.getRender(), "mQuarterTurn"));
		// the first start's report is noted in the same store
		assertFalse(CamSharePref.getBoolSharedPref(CameraSharePref.FIRST_RUN, context, true));
	}

	@Test
	public void withoutACameraItSaysSoAndItsButtonLeaves() throws Exception {
		ShadowCamera.clearCameraInfo();
		ActivityFilterCameraNew camera = start().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's confirm button should finish the activity.
		dialog.findViewById(R.id.surebutton).performClick();
		assertTrue(camera.isFinishing());
	}

	/** Starts the camera as the home screen's "proedit_filter" tile does, and lets it open. */
	private static ActivityController<ActivityFilterCameraNew> start() throws Exception {
		Activity home = Robolectric.setupActivity(Activity.class);
		// Request code 1026 and an explicit intent match the home tile's launch; the test checks
		// that the code comes through.
		home.startActivityForResult(new Intent(home, ActivityFilterCameraNew.class), 1026);
		ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1026, sent.requestCode);
		// Robolectric also records the launch in the plain started-activity queue; it is taken off
		// here.
		shadowOf(home).getNextStartedActivity();
		ActivityController<ActivityFilterCameraNew> controller = Robolectric.buildActivity(ActivityFilterCameraNew.class,
				sent.intent).setup();
		// Polls for at most 100 × 20 ms = 2 s until the preview has a width, then gives 200 ms
		// more so the camera can settle.
		for (int i = 0; i < 100 && controller.get().mCameraSurfaceView.getPreviewWidth() == 0; i++) {
			run(20);
		}
		run(200);
		return controller;
	}

	/**
	 * Presses the record button, lets the clip run, presses it again and waits for the encoder;
	 * returns the clip's file.
	 */
	private static File record(ActivityFilterCameraNew camera, long millis) throws Exception {
		File dir = CameraActivityTool.getShowImageFile(camera);
		// listFiles gives null for a missing folder, which is counted as zero clips below.
		File[] before = clips(dir);
		View button = camera.findViewById(R.id.vidcaptureBtn);
		press(button);
		run(millis);
		// The listing is taken while recording, because the new clip file already exists before
		// the second press.
		File[] after = clips(dir);
		press(button);
		// Polls for at most 2 s until mRecordingEnabled reads TRUE again, which this helper takes
		// as the encoder having finished.
		for (int i = 0; i < 100 && !Boolean.TRUE.equals(field(camera, "mRecordingEnabled")); i++) {
			run(20);
		}
		// Exactly one clip must have appeared, for example 2 before and 3 after.
		assertEquals((before == null ? 0 : before.length) + 1, after.length);
		for (File clip : after) {
			// The first file not present in the earlier listing is the new clip.
			if (before == null || !java.util.Arrays.asList(before).contains(clip)) {
				return clip;
			}
		}
		throw new AssertionError("no clip");
	}

	private static File[] clips(File dir) {
		return dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File d, String name) {
				// Only files starting with "InstaCam-Filter" and ending in ".mp4" count as
				// recorded clips.
				return name.startsWith("InstaCam-Filter") && name.endsWith(".mp4");
			}
		});
	}

	private static int count(String[] names) {
		return names == null ? 0 : names.length;
	}

	private static void press(View button) {
		// A down and an up at (1, 1) make one tap; each tap starts or stops recording.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Lets real time pass (timers, the countdown and the encoder run on their own threads). */
	private static void run(long millis) throws InterruptedException {
		// Uses wall-clock time because timers, the countdown and the encoder run on other threads
		// and post back to the main looper.
		long end = System.currentTimeMillis() + millis;
		do {
			// Each pass runs whatever those threads have posted so far; even a call with 0 ms
			// makes one pass.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
		// A final idle runs the work posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static double seconds(File movie) throws Exception {
		Movie m = MovieCreator.build(movie.getPath());
		double longest = 0;
		for (Track track : m.getTracks()) {
			// Duration is in timescale units, so 90000 units at a timescale of 30000 is 3.0 s; the
			// longest track gives the movie's length.
			longest = Math.max(longest, (double) track.getDuration() / track.getTrackMetaData().getTimescale());
			track.close();
		}
		return longest;
	}

	@Test
	public void theRecentButtonSharesToTheTargetUsedLast() throws Exception {
		// LINE is saved as the most recent share target before the view is built, so the view can
		// read it.
		CameraSharePref.setStrSharedPref(CameraSharePref.RECENT_SHARE, EnumState.ShareState.LINE.toString());
		CameraImageHandlerView view = new CameraImageHandlerView(Robolectric.setupActivity(Activity.class), null);
		final EnumState.ShareState[] shared = new EnumState.ShareState[1];
		// Only the bitmap overload of startShare records the state; the other callbacks do
		// nothing.
		view.setLisenter(new CameraImageHandlerView.ImageHandleListener() {
			public void closeView() {}

			public void startShare(EnumState.ShareState state, Bitmap bmp) {
				shared[0] = state;
			}

			public void startShare(EnumState.ShareState state, Uri uri) {}

			public void startShareVideo(EnumState.ShareState state, String path) {}

			public void saveThreeBitmap(Bitmap bmp) {}
		});
		view.findViewById(R.id.btn_rencent).performClick();
		// The recent button reports the saved target to the listener.
		assertEquals(EnumState.ShareState.LINE, shared[0]);
	}

	private static Object field(Object owner, String name) throws Exception {
		// Walks up the class hierarchy, so a field declared in a superclass is also found.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// Reached only when no class in the chain declares the name.
		throw new NoSuchFieldException(name);
	}
}
