/*
 * Drives the PIP camera screen under Robolectric. Each test registers fake cameras, starts the
 * screen through its static launcher from a bare host activity, and polls the main looper until
 * the camera view holds a camera. It then clears the start dialogs and presses views or sends
 * touches, checking views, files, preferences and started intents. Recording progress is read from
 * the screen's private flag mRecordingEnabled, and segments are found in the screen's image
 * directory by name. Before a merge, TestMedia.clip replaces them with clips of the given seconds,
 * so mp4parser can check the merged length. The controller field lets tearDown close whatever
 * screen a test left open.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.TestMedia;
import com.brinedor.instavideo.activity.VideoProduceActivity;
import com.brinedor.instavideo.activity.videoCapture.FotobeautyEngineResource;
import com.brinedor.instavideo.activity.videoCapture.other.SeperateMovieBar;
import com.brinedor.instavideo.activity.videoCrop.VideoCutActivity;
import com.brinedor.instavideo.activity.videoCrop.VideoSelectActivity;
import com.brinedor.instavideo.application.Constants;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.time.Duration;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.camera.CameraManager;
import jp.co.cyberagent.android.gpuimage.grafika.CameraCaptureActivity;

/**
 * The PIP camera started as the home screen starts it, over Robolectric's camera. Robolectric's codecs write no
 * playable MP4, so before a merge the test puts a real one made with ffmpeg at each segment path that the screen
 * recorded, standing for the device's encoder.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCameraNewTest {

	/**
	 * Null once a test has torn the screen down itself; tearDown skips it then.
	 */
	private ActivityController<ActivityCameraNew> controller;
	private ActivityCameraNew activity;

	@Before
	public void setUp() {
		// Without this, assertMovieLength could read a movie left by an earlier test instead of
		// one this test's merge wrote.
		new File(Constants.VIDEO_NAME).delete();
		// the camera manager outlives the screens: start each test, as the app starts, on the front camera
		CameraManager.getInstance().setIsFrontFace(true);
	}

	@After
	public void tearDown() {
		// Tests that already destroyed their screen set controller to null, so it is not paused a
		// second time here.
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/**
	 * The back camera is id 0 with sensor orientation 90, and the front one is id 1 with 270; the
	 * switch test checks that id 0 is opened. The no-camera test skips this call, so no camera
	 * exists there.
	 */
	private static void addCameras() {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		back.orientation = 90;
		ShadowCamera.addCameraInfo(0, back);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		front.orientation = 270;
		ShadowCamera.addCameraInfo(1, front);
	}

	/**
	 * Runs only the main-looper tasks that are due now; delayed ones wait until the looper's clock
	 * is advanced, as startSegment does.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the camera as the home screen's "proedit" tile does. */
	private void start() throws Exception {
		// The bare activity stands for the home screen: its shadow records the launcher's
		// startActivityForResult, and that recorded intent is what opens the camera.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityCameraNew.startSeparateVideoActivityForResult(home, 1024);
		open(shadowOf(home).getNextStartedActivity());
	}

	/** Opens the camera with the given intent and waits until the camera has opened. */
	private void open(Intent intent) throws Exception {
		controller = Robolectric.buildActivity(ActivityCameraNew.class, intent).setup();
		activity = controller.get();
		// The camera opens off the main thread. The loop polls up to 100 times, 20 ms apart (about
		// 2 s), idling each time so callbacks posted back can run. If the camera never opens, the
		// loop just ends and later assertions fail.
		for (int i = 0; i < 100 && activity.mCameraSurfaceView.getCamera() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		// Runs whatever the opening posted in its last step.
		idle();
	}

	private void dismissDialogs() {
		// Dismisses every dialog shown so far, such as the first-start hints, so that later clicks
		// reach the screen itself.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
		idle();
	}

	private SeperateMovieBar bar() {
		return (SeperateMovieBar) activity.findViewById(R.id.moviebar);
	}

	private void touchRecord() {
		View record = activity.findViewById(R.id.button_seperate_record);
		// Only ACTION_DOWN is sent, at (10, 10). The tests use one such touch to start a segment
		// and the next to end it.
		MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, 10, 10, 0);
		record.dispatchTouchEvent(down);
		idle();
	}

	/** Starts a segment and lets it run about 0.6 s. */
	private void startSegment() throws Exception {
		touchRecord();
		// Both waits are needed: the real sleep gives the recording threads wall time, and idleFor
		// moves the looper's own clock, which does not advance during Thread.sleep, so the bar's
		// timed updates run.
		Thread.sleep(600);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/** One segment of about 0.6 s; returns once the encoder has finished its file. */
	private void recordSegment() throws Exception {
		startSegment();
		touchRecord();
		waitForEncoder();
	}

	private void waitForEncoder() throws Exception {
		// Polls up to 200 times, 20 ms apart (about 4 s), until mRecordingEnabled reads true,
		// idling so posted results are handled; the assert fails the test if it never does.
		for (int i = 0; i < 200 && !(Boolean) ReflectionHelpers.getField(activity, "mRecordingEnabled"); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue((Boolean) ReflectionHelpers.getField(activity, "mRecordingEnabled"));
	}

	private File[] segments() {
		// Only names of the form FOTORUS-*.mp4 count. Sorting by name puts the earlier segment
		// first when the names differ, which the save test ensures by spacing its segments over a
		// second.
		File[] files = CameraActivityTool.getShowImageFile(activity).listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.startsWith("FOTORUS-") && name.endsWith(".mp4");
			}
		});
		Arrays.sort(files);
		return files;
	}

	private static void assertMovieLength(double seconds) throws Exception {
		// Expects exactly two tracks, each lasting duration/timescale seconds within 0.2 s; the
		// track's handler is the failure message. For example, clips of 1 s and 2 s make 3.0
		// expected, so each track must be 2.8 to 3.2 s.
		Movie movie = MovieCreator.build(Constants.VIDEO_NAME);
		assertEquals(2, movie.getTracks().size());
		for (Track track : movie.getTracks()) {
			assertEquals(track.getHandler(), seconds,
					(double) track.getDuration() / track.getTrackMetaData().getTimescale(), 0.2);
			track.close();
		}
	}

	@Test
	public void opensForSegmentsAndTemplateSetsTheLength() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		RecyclerView templates = (RecyclerView) activity.findViewById(R.id.template);
		assertEquals(View.VISIBLE, templates.getVisibility());
		assertTrue(templates.getAdapter().getItemCount() >= 2);
		assertEquals(View.VISIBLE, bar().getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_from_library).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.button_capture).getVisibility());

		// the first template lasts 10 s, the second 8 s: the 3 s marker is a larger part of the shorter bar
		View marker = activity.findViewById(R.id.start_point);
		int tenSeconds = ((FrameLayout.LayoutParams) marker.getLayoutParams()).leftMargin;
		templates.getChildAt(1).findViewById(R.id.template_item).performClick();
		idle();
		int eightSeconds = ((FrameLayout.LayoutParams) marker.getLayoutParams()).leftMargin;
		assertTrue(tenSeconds + " < " + eightSeconds, tenSeconds < eightSeconds);
		TextView label = (TextView) activity.findViewById(R.id.label_filter_name);
		// The label shows the chosen template's seconds, formatted with model_duration_time.
		assertEquals(activity.getString(R.string.model_duration_time, 8), label.getText().toString());
	}

	@Test
	public void segmentGoesOnTheBarAndTheSecondDeleteTapRemovesIt() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		recordSegment();
		// After one segment the bar holds one record with its cursor past 0, one file is on disk,
		// and the template list is hidden while a segment exists.
		assertEquals(1, bar().getRecordSize());
		assertTrue(bar().getCurPos() > 0);
		File[] recorded = segments();
		assertEquals(1, recorded.length);
		View delete = activity.findViewById(R.id.btn_delete_movie_frame);
		assertEquals(View.VISIBLE, delete.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.template).getVisibility());

		// The first tap only arms the delete (STATE_PREPARE_DELETE) and the record stays.
		delete.performClick();
		assertEquals(SeperateMovieBar.MovieBarState.STATE_PREPARE_DELETE, bar().getBarState());
		assertEquals(1, bar().getRecordSize());
		// The second tap removes the record, resets the cursor to 0, deletes the file and shows
		// the templates again.
		delete.performClick();
		assertEquals(0, bar().getRecordSize());
		assertEquals(0, bar().getCurPos());
		assertFalse(recorded[0].exists());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.template).getVisibility());
	}

	@Test
	public void shortSegmentIsDropped() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		// Two touches with no time between them make a segment too short to keep: after the
		// encoder is done, neither the bar nor the directory holds it.
		touchRecord();
		touchRecord();
		waitForEncoder();
		assertEquals(0, bar().getRecordSize());
		assertEquals(0, segments().length);
	}

	@Test
	public void backWithASegmentAsksFirst() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		recordSegment();
		// With a segment recorded, the back key shows the is_back dialog instead of finishing;
		// only its negative button closes the screen.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView message = (TextView) dialog.findViewById(R.id.custom_dialog_message);
		assertEquals(activity.getString(R.string.is_back), message.getText().toString());
		assertFalse(activity.isFinishing());
		dialog.findViewById(R.id.custom_dialog_negative).performClick(); // "ok"
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saveMergesTheSegmentsAndOpensTheProducer() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		long first = System.currentTimeMillis();
		recordSegment();
		// segment names tell seconds apart
		Thread.sleep(Math.max(0, 1100 - (System.currentTimeMillis() - first)));
		recordSegment();
		File[] recorded = segments();
		assertEquals(2, recorded.length);
		// The 1 s and 2 s clips stand for the two segments, so the merge must last 3 s, remove the
		// segments, start the producer with StartType PIP and empty the bar.
		TestMedia.clip(recorded[0], 1);
		TestMedia.clip(recorded[1], 2);

		activity.findViewById(R.id.button_save_movie).performClick();
		idle();

		assertMovieLength(3.0);
		assertEquals(0, segments().length);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoProduceActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("PIP", next.getStringExtra("StartType"));
		assertEquals(0, bar().getRecordSize());
	}

	@Test
	public void aMergeThatFailsKeepsTheSegmentAndSaysSo() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		// the segment stays as Robolectric's muxer wrote it, which is no MP4
		recordSegment();
		activity.findViewById(R.id.button_save_movie).performClick();
		idle();

		// A failed merge shows video_produce_failed, keeps the file and the bar's record, and
		// starts nothing.
		assertEquals(activity.getString(R.string.video_produce_failed), ShadowToast.getTextOfLatestToast());
		assertEquals(1, segments().length);
		assertEquals(1, bar().getRecordSize());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void leavingMidSegmentEndsItAndTheBarStops() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		startSegment();
		// Pausing in the middle of a segment ends it: the bar gets its record, and the cursor does
		// not move over a further 300 ms.
		controller.pause();
		waitForEncoder();

		assertEquals(1, bar().getRecordSize());
		int pos = bar().getCurPos();
		Thread.sleep(300);
		idle();
		assertEquals(pos, bar().getCurPos());
		// The test destroys the screen itself and clears controller, so tearDown does nothing.
		controller.stop().destroy();
		controller = null;
	}

	@Test
	public void fullBarEndsTheMovieOnceTheEncoderIsDone() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		startSegment();
		// Calls processCapturing once for each position from the cursor up to the bar width,
		// filling the bar without waiting in real time.
		for (int i = bar().getCurPos(); i < bar().getBarWidth(); i++) {
			bar().processCapturing();
		}
		// the end of the movie stops the recording; the merge waits for the encoder's file
		idle();
		assertEquals(1, bar().getRecordSize());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		Handler cameraHandler = ReflectionHelpers.getField(activity, "mCameraHandler");
		// This loop does not idle, so MSG_RECORD_FINISHED stays queued. The clip below can then
		// replace the file before the idle that follows lets the merge run.
		for (int i = 0; i < 200 && !cameraHandler.hasMessages(CameraCaptureActivity.CameraHandler.MSG_RECORD_FINISHED); i++) {
			Thread.sleep(20);
		}
		assertTrue(cameraHandler.hasMessages(CameraCaptureActivity.CameraHandler.MSG_RECORD_FINISHED));
		File[] recorded = segments();
		assertEquals(1, recorded.length);
		TestMedia.clip(recorded[0], 2);
		idle();

		assertMovieLength(2.0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(VideoProduceActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void galleryPickGoesToTheCutter() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		activity.findViewById(R.id.button_from_library).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(VideoSelectActivity.class.getName(), pick.intent.getComponent().getClassName());

		// The fake pick result is delivered through receiveResult; the cutter must get both extras
		// unchanged.
		Intent picked = new Intent().putExtra("video_path", "/sdcard/DCIM/clip.mp4").putExtra("video_time", 12000L);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		Intent cut = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoCutActivity.class.getName(), cut.getComponent().getClassName());
		assertEquals("/sdcard/DCIM/clip.mp4", cut.getStringExtra("video_path"));
		assertEquals(12000L, cut.getLongExtra("video_time", 0));
	}

	/**
	 * A horizontal drag at y 100: down, a move to the midpoint, then up, 10 ms apart in event
	 * time.
	 */
	private void swipe(float fromX, float toX) {
		View preview = activity.findViewById(R.id.cameraPreview_surfaceView);
		long t = SystemClock.uptimeMillis();
		preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
		idle();
	}

	@Test
	public void swipesChangeTheFilterAndBlackAndWhiteIsFullStrength() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		Object renderer = activity.mCameraSurfaceView.getRender();
		TextView label = (TextView) activity.findViewById(R.id.label_filter_name);
		// leftwards from the original picture: the last filters of the strip, black and white the third
		for (int i = 0; i < 3; i++) {
			swipe(250, 50);
		}
		assertEquals(activity.getString(R.string.BW), label.getText().toString());
		assertNotNull(ReflectionHelpers.getField(renderer, "mFilter"));
		// Black and white runs at level 1.0, and the first swipe records the swipe-hint preference
		// so the hint is not shown again.
		assertEquals(1.0f, (Float) ReflectionHelpers.getField(renderer, "mFilterLevel"), 0.001f);
		assertTrue(CamSharePref.getBoolSharedPref(CamSharePref.CAM_TIP_FILTER_SLIDER, activity, false));

		// One swipe back gives "pole" at level 0.7; two more reach the original picture, where the
		// renderer holds no filter.
		swipe(50, 250);
		assertEquals(activity.getString(R.string.pole), label.getText().toString());
		assertEquals(0.7f, (Float) ReflectionHelpers.getField(renderer, "mFilterLevel"), 0.001f);
		for (int i = 0; i < 2; i++) {
			swipe(50, 250);
		}
		assertEquals(activity.getString(R.string.origin), label.getText().toString());
		assertEquals(null, ReflectionHelpers.getField(renderer, "mFilter"));
	}

	@Test
	public void switchToTheBackCameraCyclesItsFlashModes() throws Exception {
		addCameras();
		start();
		dismissDialogs();
		View flash = activity.findViewById(R.id.img_flash_camera);
		// The flash is hidden on the front camera. After switching, camera id 0 (the back one) is
		// open and the flash shows, and each click moves it from on to off.
		assertEquals(View.INVISIBLE, flash.getVisibility());
		activity.findViewById(R.id.img_switch_camera).performClick();
		idle();
		dismissDialogs();
		assertFalse(activity.mCameraSurfaceView.isFrontFacing());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertEquals(View.VISIBLE, flash.getVisibility());
		flash.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_ON,
				activity.mCameraSurfaceView.getCamera().getParameters().getFlashMode());
		flash.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF,
				activity.mCameraSurfaceView.getCamera().getParameters().getFlashMode());
	}

	@Test
	public void firstStartOffersTheOrientationCorrectionWhichSavesThePreviewTurn() throws Exception {
		addCameras();
		start();
		// Dialogs are not dismissed here, so the latest one is the first-start correction hint.
		Dialog hint = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.pipcam_correct_hint),
				((TextView) hint.findViewById(R.id.custom_dialog_message)).getText().toString());
		hint.findViewById(R.id.custom_dialog_positive).performClick(); // "ok"
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_correct_orien).performClick();
		idle();
		Dialog preview = ShadowDialog.getLatestDialog();
		// the front camera's preview is mirrored: one "turn it" is a quarter turn the other way
		preview.findViewById(R.id.btn_false_correct_orien).performClick();
		preview.findViewById(R.id.btn_true_correct_orien).performClick();
		idle();
		// The front camera saves 270; the back key stays at its default of 0.
		assertEquals(270, CamSharePref.getIntSharedPref(CamSharePref.CAM_PREVIEW_ADJUST_FRONT, activity, 0));
		assertEquals(0, CamSharePref.getIntSharedPref(CamSharePref.CAM_PREVIEW_ADJUST_BACK, activity, 0));

		// the hint is shown once a camera
		controller.pause().stop().destroy();
		controller = null;
		// Clears the dialog record, so the null check sees only what the second start shows.
		ShadowDialog.reset();
		start();
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aSinglePhotoIsSavedAndThePreviewComesBack() throws Exception {
		addCameras();
		// Opening without the launcher's extras starts the screen in its photo mode.
		open(new Intent(RuntimeEnvironment.getApplication(), ActivityCameraNew.class));
		dismissDialogs();
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		// what the camera view hands on from takePicture
		activity.handleTakePhoto(jpeg.toByteArray());
		View waitting = activity.findViewById(R.id.waittingcontainer);
		assertEquals(View.VISIBLE, waitting.getVisibility());
		for (int i = 0; i < 200 && waitting.getVisibility() != View.GONE; i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(View.GONE, waitting.getVisibility());
		// Exactly one non-empty photo must be in camera_photo_temp, and the screen must stay open.
		File[] photos = new File(FotobeautyEngineResource.getTempDirPath(activity), "camera_photo_temp").listFiles();
		assertEquals(1, photos.length);
		assertTrue(photos[0].length() > 0);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void noCameraShowsTheErrorAndOkCloses() throws Exception {
		// No cameras are registered, so the screen shows an error dialog whose surebutton closes
		// it.
		start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View ok = dialog.findViewById(R.id.surebutton);
		assertNotNull(ok);
		assertFalse(activity.isFinishing());
		ok.performClick();
		assertTrue(activity.isFinishing());
	}
}
