/*
 * Robolectric tests of VideoCutActivity. Before each test, a 20 s clip is made with frames
 * registered in the shadow retriever every 2 s, and the activity is started with the clip's path
 * and duration. Handles are moved by synthetic touch events, and spanMs turns the two handle
 * margins into milliseconds at the strip's scale. The cut tests click the complete button and then
 * alternate real sleeps with main-looper idles while the "MediaComposer" worker runs. They check
 * the producer intent, the track durations of the output file, and the cancel and failure paths.
 */
package com.brinedor.instavideo.activity.videoCrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.TestMedia;
import com.brinedor.instavideo.activity.VideoProduceActivity;
import com.brinedor.instavideo.application.Constants;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoCutActivityTest {

	/**
	 * This must match both the 20 s given to TestMedia.clip and the "video_time" extra, because
	 * spanMs uses it as the whole strip's duration.
	 */
	private static final long VIDEO_MS = 20000;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String videoPath;

	/** A 20 s MP4 with sound, every frame a key frame; the frame retriever knows its strip frames. */
	@Before
	public void makeVideo() throws Exception {
		videoPath = TestMedia.clip(new File(tmp.getRoot(), "clip.mp4"), 20).getPath();
		// Frames at 2, 4 … 18 s give nine entries, with times in microseconds; the cut test waits
		// for nine strip children.
		for (int s = 2; s < 20; s += 2) {
			ShadowMediaMetadataRetriever.addFrame(videoPath, s * 1000000L,
					Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
		}
		// The output is removed first so that the cancel and failure tests can assert that no file
		// was left.
		new File(Constants.VIDEO_NAME).delete();
	}

	/** Started as the camera starts it with the picker's result. */
	private VideoCutActivity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutActivity.class);
		intent.putExtra("video_path", videoPath);
		intent.putExtra("video_time", VIDEO_MS);
		return Robolectric.buildActivity(VideoCutActivity.class, intent).setup().get();
	}

	/** A finger on the handle moving stepPx at a time, as many times as given. */
	private static void drag(View handle, int stepPx, int moves) {
		drag(handle, 0, stepPx, moves);
	}

	/** The same with the finger landing downX into the handle, which follows it. */
	private static void drag(View handle, int downX, int stepPx, int moves) {
		// Every event shares the same down time t, and event times step forward by one ms.
		long t = SystemClock.uptimeMillis();
		handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, downX, 5, 0));
		for (int i = 0; i < moves; i++) {
			// Every MOVE reports the same x relative to the handle, downX + stepPx. Because the
			// handle follows the finger, each move shifts it by stepPx again: 8 moves of 10 give
			// 80 px.
			handle.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, downX + stepPx, 5, 0));
		}
		handle.dispatchTouchEvent(MotionEvent.obtain(t, t + moves, MotionEvent.ACTION_UP, downX + stepPx, 5, 0));
		// Idling lets anything posted to the main looper run before margins are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The span between the handles in ms, at the strip's scale. */
	private static double spanMs(VideoCutActivity activity) {
		int strip = activity.findViewById(R.id.video_cut_relative).getLayoutParams().width;
		// For example, a 1000 px strip with margins 100 and 850 gives 750 × 20000 / 1000 = 15000
		// ms.
		return (activity.getRightSilderLeftMargin() - activity.getLeftSilderLeftMargin()) * (double) VIDEO_MS / strip;
	}

	/** Runs the main looper until the condition holds or ms have passed, then once more. */
	private static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		// The real sleep gives background threads time to work, and idle delivers what they
		// posted. A timeout ends the loop without failing, leaving the caller's assertions to
		// report it.
		while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// This final idle delivers anything posted between the last check and the exit.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether a composer's worker thread is still copying. */
	private static boolean composerRunning() {
		// Matches any live thread of that name, whoever started it.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("MediaComposer") && thread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void cutsTheSelectedSpanAndOpensTheProducer() throws Exception {
		VideoCutActivity activity = start();
		// Waits up to 100 × 20 ms = 2 s for the nine strip thumbnails to arrive.
		for (int i = 0; i < 100 && ((ViewGroup) activity.findViewById(R.id.video_linearlayout)).getChildCount() < 9; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(9, ((ViewGroup) activity.findViewById(R.id.video_linearlayout)).getChildCount());

		// Moves the left handle 80 px to the right, so the selected span is no longer the default.
		drag(activity.findViewById(R.id.left_silder), 10, 8);
		double span = spanMs(activity);
		activity.findViewById(R.id.complete_frame).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Finishing is the sign that the cut completed and the producer was started.
		waitFor(activity::isFinishing, 10000);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoProduceActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("PIP", next.getStringExtra("StartType"));
		assertTrue(activity.isFinishing());
		Movie movie = MovieCreator.build(Constants.VIDEO_NAME);
		assertEquals(2, movie.getTracks().size());
		for (Track track : movie.getTracks()) {
			double ms = 1000.0 * track.getDuration() / track.getTrackMetaData().getTimescale();
			// Each track's length in ms is duration / timescale × 1000 and must lie within 60 ms
			// of the span; the handler name tells which track failed.
			assertEquals(track.getHandler(), span, ms, 60);
			track.close();
		}
	}

	@Test
	public void cancellingTheCutOpensNothingAndLeavesNoFile() throws Exception {
		VideoCutActivity activity = start();
		activity.findViewById(R.id.complete_frame).performClick();
		// The cancel listener at once, while the cut still runs (Dialog.cancel() would deliver it only after
		// dismissing the window, and a cut that ends before the cancel opens the producer all the same).
		Dialog dialog = ShadowDialog.getLatestDialog();
		shadowOf(dialog).getOnCancelListener().onCancel(dialog);
		// A composer left running would finish the cut and open the producer.
		waitFor(() -> !composerRunning(), 10000);

		// Nothing was started, the activity stays open, and the partial output is gone.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		assertFalse(new File(Constants.VIDEO_NAME).exists());
	}

	@Test
	public void handlesKeepTheSpanBetweenFiveAndFifteenSeconds() {
		VideoCutActivity activity = start();
		View left = activity.findViewById(R.id.left_silder);
		View right = activity.findViewById(R.id.right_silder);
		double pxMs = (double) VIDEO_MS / activity.findViewById(R.id.video_cut_relative).getLayoutParams().width;
		// The default span is 15 s, with a tolerance of one pixel's worth of ms.
		assertEquals(15000, spanMs(activity), pxMs);

		drag(left, 10, 80); // into the right handle: pushes it to the end
		assertEquals(5000, spanMs(activity), pxMs);
		assertEquals(0, ((ViewGroup.MarginLayoutParams) right.getLayoutParams()).rightMargin);
		drag(left, -10, 80); // away from it: pulls it along at 15 s
		assertEquals(15000, spanMs(activity), pxMs);
		drag(right, -10, 80); // into the left handle: pushes it to the start
		assertEquals(5000, spanMs(activity), pxMs);
		assertEquals(0, activity.getLeftSilderLeftMargin());
		drag(right, 10, 80); // away from it: drags it along, at most 15 s, to the end
		// The span can drop below 15 s once the right handle reaches the end, so only a range is
		// asserted.
		assertTrue(spanMs(activity) > 10000 && spanMs(activity) < 15000 + pxMs);
		assertEquals(0, ((ViewGroup.MarginLayoutParams) right.getLayoutParams()).rightMargin);
	}

	@Test
	public void aFingerInsideTheHandleMovesItByHowFarTheFingerMoves() {
		VideoCutActivity activity = start();
		View left = activity.findViewById(R.id.left_silder);
		drag(left, 10, 8);
		assertEquals(80, activity.getLeftSilderLeftMargin());
		// The finger lands 20 px into the handle and moves to x 10, so each of the 5 moves shifts
		// the handle by -10: 80 - 50 = 30.
		drag(left, 20, -10, 5);
		assertEquals(30, activity.getLeftSilderLeftMargin());
	}

	@Test
	public void aCutThatFailsClosesTheProgressAndSaysSo() throws Exception {
		VideoCutActivity activity = start();
		// the picked video is gone from the storage before the cut
		assertTrue(new File(videoPath).delete());
		activity.findViewById(R.id.complete_frame).performClick();
		// Both conditions are required: the worker has ended and the progress dialog has been
		// closed.
		waitFor(() -> !composerRunning() && !ShadowDialog.getLatestDialog().isShowing(), 10000);

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The failure is reported with the video_produce_failed string as a toast.
		assertEquals(activity.getString(R.string.video_produce_failed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
