/*
 * Each test starts the producer through its static starters, called from a bare activity whose
 * shadow records the intent. setUp resets the process-wide template singletons, links Constants'
 * template folder to this test's files folder and makes every media player source last three
 * seconds. Helpers lay out the template strip by hand to reach its rows, click through download
 * dialogs, and poll the main looper until background work finishes. produce registers a record
 * duration and waits for the result player's intent. Real media made by ffmpeg and checked with
 * ffprobe shows which music ended up under the produced video.
 */
package com.brinedor.instavideo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.TestMedia;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.ActivityMediaPlayerTest;
import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.music.MusicListActivity;
import com.brinedor.instavideo.music.TProducePlayManager;
import com.brinedor.instavideo.template.mv.AlbumAdapter;
import com.brinedor.instavideo.template.mv.AlbumManager;
import com.brinedor.instavideo.template.pip.TemplateAdapter;
import com.brinedor.instavideo.template.pip.TemplateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import server.MusicServer;

/**
 * The producer, started as the PIP camera and the cut screen start it (startActivityForPIP, with the clip at
 * Constants.VIDEO_NAME) and as the photo picker starts it (startActivityForPicture, with the photo names), against
 * the stand-in template server; its recording is the engine stand-in's, its mix the app's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoProduceActivityTest {

	/**
	 * Null until a test starts the activity; tearDown relies on that to tell whether there is
	 * anything to close.
	 */
	private ActivityController<VideoProduceActivity> controller;
	private VideoProduceActivity activity;

	@Before
	public void setUp() throws Exception {
		MusicServer.start();
		// the device's player: every source plays for three seconds
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				// Duration 3000 ms and preparation delay 0, for every data source.
				return new ShadowMediaPlayer.MediaInfo(3000, 0);
			}
		});
		// The template strips and the lists of downloaded templates live as long as the process.
		TemplateAdapter.getInstance(RuntimeEnvironment.getApplication()).destroy();
		// Both adapters and both managers are cleared so that a test does not begin with what an
		// earlier test downloaded or selected.
		AlbumAdapter.getInstance(RuntimeEnvironment.getApplication()).destroy();
		TemplateManager.destory();
		AlbumManager.destory();
		// On a device the files folder is fixed for the process and Constants.TEMP_RES_DIR is it; Robolectric
		// gives each test a new one while Constants keeps the first test's. Templates are unzipped into this
		// test's folder and the models name them under Constants' folder: link the two.
		File templates = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Templates");
		templates.mkdirs();
		File named = new File(Constants.TEMP_RES_DIR, "Templates");
		// Canonical paths are compared, so nothing is linked when both already name the same
		// folder. Otherwise any old entry is deleted first, because createSymbolicLink fails on an
		// existing path.
		if (!named.getCanonicalFile().equals(templates.getCanonicalFile())) {
			named.getParentFile().mkdirs();
			Files.deleteIfExists(named.toPath());
			Files.createSymbolicLink(named.toPath(), templates.toPath());
		}
		// The producer's temp folder must exist before the mix writes into it.
		new File(Constants.PRODUCE_TEMP_DIR).mkdirs();
	}

	@After
	public void tearDown() {
		// While the screen is still running it is closed through its own close button, and the
		// looper is idled before the lifecycle is torn down.
		if (controller != null && !activity.isFinishing()) {
			activity.findViewById(R.id.close_produce_video).performClick();
			idle();
		}
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** The PIP camera's hand-over: the recorded clip at Constants.VIDEO_NAME, then startActivityForPIP. */
	private void startForPip() throws Exception {
		// A two-second 160x160 test picture, overwriting any clip an earlier test left at that
		// path.
		TestMedia.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x160:rate=25:duration=2", "-pix_fmt", "yuv420p", Constants.VIDEO_NAME);
		Activity camera = Robolectric.setupActivity(Activity.class);
		// Any activity can call the starter; its shadow records the intent, which start() then
		// builds.
		VideoProduceActivity.startActivityForPIP(camera);
		start(shadowOf(camera).getNextStartedActivity());
	}

	/** The photo picker's hand-over: the photos' names (in the swap folder), then startActivityForPicture. */
	private void startForPicture() throws Exception {
		String swap = InstaVideoApplication.getSwapPath();
		// One landscape red photo and one portrait blue photo, one frame each, placed in the swap
		// folder under the names passed below.
		TestMedia.ffmpeg("-f", "lavfi", "-i", "color=c=red:s=320x240", "-frames:v", "1", swap + "/photo1.jpg");
		TestMedia.ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=240x320", "-frames:v", "1", swap + "/photo2.jpg");
		Activity picker = Robolectric.setupActivity(Activity.class);
		// The photo names go in as a JSON array string.
		VideoProduceActivity.startActivityForPicture(picker, "[\"photo1.jpg\",\"photo2.jpg\"]");
		start(shadowOf(picker).getNextStartedActivity());
	}

	private void start(Intent intent) {
		assertEquals(VideoProduceActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, post-create, resume and visible in one call.
		controller = Robolectric.buildActivity(VideoProduceActivity.class, intent).setup();
		activity = controller.get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls up to 3000 times with 10 ms sleeps, about 30 s, and idles the main looper before each
	 * check so that work posted from background threads gets run. Fails the test if the condition
	 * never holds.
	 */
	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 3000; i++) {
			idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.title_tv)).getText().toString();
	}

	private RecyclerView strip() {
		// Measuring and laying out at a fixed 1080x250 px makes the RecyclerView bind holders for
		// the positions that fit, so findViewHolderForAdapterPosition can return them.
		RecyclerView strip = (RecyclerView) activity.findViewById(R.id.template);
		strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
		strip.layout(0, 0, 1080, 250);
		return strip;
	}

	private View row(int position) {
		// A position that did not fit in the layout has no holder, and this line then throws a
		// NullPointerException.
		return strip().findViewHolderForAdapterPosition(position).itemView;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Chooses a template that is not on the device and downloads it from the template server. */
	private void download(int position) throws Exception {
		row(position).findViewById(R.id.template_item).performClick();
		// Clicking a template that is not on the device must open a dialog; its download button is
		// pressed and the wait ends when the dialog closes.
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.download_templte).performClick();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !dialog.isShowing();
			}
		});
	}

	/** Presses "produce" and waits for the result player; returns the Intent that starts it. */
	private Intent produce(String recordDurationMs) throws Exception {
		// The recorded video's duration is read through MediaMetadataRetriever, so it is
		// registered for that path before produce is pressed.
		ShadowMediaMetadataRetriever.addMetadata(Constants.RECORD_VIDEO_NAME,
				MediaMetadataRetriever.METADATA_KEY_DURATION, recordDurationMs);
		activity.findViewById(R.id.produce_video).performClick();
		final List<Intent> started = new ArrayList<Intent>();
		// Started intents are taken one at a time; other activities are skipped, and the first one
		// for the result player ends the wait.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent next = shadowOf(activity).getNextStartedActivity();
				if (next != null && next.getComponent().getClassName().equals(ActivityMediaPlayerTest.class.getName())) {
					started.add(next);
				}
				return !started.isEmpty();
			}
		});
		return started.get(0);
	}

	/** Registers the real duration of a music file that the mix will read. */
	private static void registerMusicDuration(File music) throws Exception {
		// ffprobe prints the duration in seconds, for example "1.044898", which becomes 1045 ms.
		// That value is registered for Constants.AUDIO_NAME, the path the mix reads, and not for
		// the given file.
		String seconds = TestMedia.run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
				music.getPath()).get(0);
		ShadowMediaMetadataRetriever.addMetadata(Constants.AUDIO_NAME, MediaMetadataRetriever.METADATA_KEY_DURATION,
				String.valueOf(Math.round(Double.parseDouble(seconds) * 1000)));
	}

	@Test
	public void pipModeShowsThePipTemplatesAndPlaysTheFirst() throws Exception {
		startForPip();

		assertEquals(7, strip().getAdapter().getItemCount());
		assertEquals("Bubble", text(row(0), R.id.pic_type_tv));
		assertEquals("10''", text(row(0), R.id.template_time));
		// is_download is GONE for a template already present and VISIBLE for one still to fetch;
		// the download test below turns row 2 from VISIBLE to GONE.
		assertEquals(View.GONE, row(0).findViewById(R.id.is_download).getVisibility());
		assertEquals("Necklace", text(row(2), R.id.pic_type_tv));
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.is_download).getVisibility());
		assertEquals("Bubble", title());
		// The first template is applied on start, so its music is already playing after the first
		// idle.
		assertTrue(music().isPlaying());
	}

	@Test
	public void playClockCountsSecondsInAHalfHourZone() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// A zone whose offset is not a whole hour; finally restores the previous default so other
		// tests keep their zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			startForPip();
			final TextView clock = (TextView) activity.findViewById(R.id.play_back_time);
			waitFor(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					// Waits for the first change away from "00:00"; the next value shown must be
					// exactly one second.
					return !"00:00".equals(clock.getText().toString());
				}
			});
			assertEquals("00:01", clock.getText().toString());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void mvModeShowsTheAlbums() throws Exception {
		startForPicture();

		assertEquals(5, strip().getAdapter().getItemCount());
		assertEquals("Simplicity", text(row(0), R.id.pic_type_tv));
		assertEquals(View.GONE, row(0).findViewById(R.id.template_time).getVisibility());
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.is_download).getVisibility());
		assertEquals("Simplicity", title());
	}

	@Test
	public void touchOnTheScenePausesAndResumes() throws Exception {
		startForPip();
		View play = activity.findViewById(R.id.play);
		assertEquals(View.GONE, play.getVisibility());

		// Touches go to the root view so normal dispatch delivers them to whatever lies in the
		// middle of the scene.
		touch(activity.findViewById(R.id.template).getRootView());
		assertEquals(View.VISIBLE, play.getVisibility());
		assertFalse(music().isPlaying());

		touch(activity.findViewById(R.id.template).getRootView());
		assertEquals(View.GONE, play.getVisibility());
		assertTrue(music().isPlaying());
	}

	/** The player of the template's music. */
	private MediaPlayer music() throws Exception {
		// Reads the private field by reflection, so renaming mBackgroundMediaPlayer in
		// TProducePlayManager breaks this helper.
		Field player = TProducePlayManager.class.getDeclaredField("mBackgroundMediaPlayer");
		player.setAccessible(true);
		return (MediaPlayer) player.get(TProducePlayManager.getInstance(activity));
	}

	/** A finger down and up in the middle of the scene, which no bar covers. */
	private static void touch(View root) {
		long now = SystemClock.uptimeMillis();
		// Horizontal centre, a third of the way down; the up event follows 50 ms after the down at
		// the same point, so the pair reads as a tap.
		float x = root.getWidth() / 2f, y = root.getHeight() / 3f;
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void pipTemplateNotOnTheDeviceIsDownloadedUnzippedAndApplied() throws Exception {
		startForPip();

		download(2); // Necklace, template 104
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Templates/PIP/104");
		for (String name : new String[] { "pip_necklace_music.mp3", "pip_necklace_mask.mp4", "pip_necklace.mp4",
				"necklace_action.json" }) {
			assertTrue(name, new File(folder, name).isFile());
		}
		// Once unzipped, the downloaded zip no longer exists in the template cache folder.
		assertFalse(new File(TemplateManager.instance().getTemplateCacheDir(), "104.zip").exists());
		assertEquals("Necklace", title());
		assertEquals(View.GONE, row(2).findViewById(R.id.is_download).getVisibility());
		assertTrue(music().isPlaying());

		// its music is the one mixed under the produced video
		File music = new File(folder, "pip_necklace_music.mp3");
		registerMusicDuration(music);
		Intent player = produce("2000");
		assertEquals("pip", player.getStringExtra("VideoSource"));
		// The template's music bytes must equal the file at Constants.AUDIO_NAME, so the mix used
		// that music unchanged.
		assertArrayEquals(Files.readAllBytes(music.toPath()), Files.readAllBytes(new File(Constants.AUDIO_NAME).toPath()));
		assertTrue(new File(player.getStringExtra("movie_name")).isFile());
	}

	@Test
	public void albumNotOnTheDeviceIsDownloadedOnceAndApplied() throws Exception {
		startForPicture();

		download(2); // Travel Sketch, album 1003
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Templates/MV/1003/mv_music_1003.mp3").isFile());
		assertEquals("Travel Sketch", title());
		assertEquals(View.GONE, row(2).findViewById(R.id.is_download).getVisibility());

		row(0).findViewById(R.id.template_item).performClick();
		assertEquals("Simplicity", title());
		Dialog downloadDialog = ShadowDialog.getLatestDialog();
		row(2).findViewById(R.id.template_item).performClick();
		assertEquals("Travel Sketch", title());
		// Identity check: getLatestDialog still returns the first download's dialog, so choosing
		// the album again opened none.
		assertTrue(downloadDialog == ShadowDialog.getLatestDialog()); // no new dialog: the album is on the device
	}

	@Test
	public void localMusicFromThePickerIsMixedUnderTheProducedVideo() throws Exception {
		startForPicture();
		// a stereo song on the device (the templates' music is mono)
		File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
		TestMedia.ffmpeg("-f", "lavfi", "-i", "sine=frequency=300:duration=1", "-ac", "2", song.getPath());

		activity.findViewById(R.id.select_music).performClick();
		PickerRequest picker = new PickerRequest();
		assertEquals(MusicListActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(1024, picker.requestCode);
		// The activity is paused before the result arrives and resumed after it, the order in
		// which Android delivers onActivityResult ahead of onResume.
		controller.pause();
		// The local result carries the song's path as music_uri and its shown name as music_name.
		shadowOf(activity).receiveResult(picker.intent, VideoProduceActivity.SELECT_MUSIC_RESULT_LOCAL,
				new Intent().putExtra("music_uri", song.getPath()).putExtra("music_name", "My song"));
		controller.resume();
		idle();
		assertEquals("My song", title());

		registerMusicDuration(song);
		Intent player = produce("2000"); // two photos, a second each
		assertEquals("MV", player.getStringExtra("VideoSource"));
		assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(new File(Constants.AUDIO_NAME).toPath()));
		String movie = player.getStringExtra("movie_name");
		// ffprobe prints one CSV line per stream, "codec_type,duration", with video expected first
		// at 2 s within 0.1 s and audio second within 0.15 s.
		List<String> streams = TestMedia.run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration",
				"-of", "csv=p=0", movie);
		assertEquals(2, streams.size());
		assertTrue(streams.get(0), streams.get(0).startsWith("video,"));
		assertEquals(2.0, Double.parseDouble(streams.get(0).split(",")[1]), 0.1);
		assertTrue(streams.get(1), streams.get(1).startsWith("audio,"));
		assertEquals(2.0, Double.parseDouble(streams.get(1).split(",")[1]), 0.15);
		// The produced audio keeps the song's two channels.
		assertEquals(Arrays.asList("2"), TestMedia.run("/usr/bin/ffprobe", "-v", "error", "-select_streams", "a",
				"-show_entries", "stream=channels", "-of", "csv=p=0", movie));
	}

	@Test
	public void produceWithNoMusicShowsNoMusicError() throws Exception {
		startForPip();
		activity.findViewById(R.id.select_music).performClick();
		PickerRequest picker = new PickerRequest();
		// the picker's answer for a song of the device whose file is not known
		shadowOf(activity).receiveResult(picker.intent, VideoProduceActivity.SELECT_MUSIC_RESULT_LOCAL,
				new Intent().putExtra("music_name", "Nameless"));
		// The answer carries no music_uri, so the chosen song has no file for the mix.
		idle();

		activity.findViewById(R.id.produce_video).performClick();
		// The toast is shown asynchronously, so the looper is polled until one exists.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertEquals(activity.getString(R.string.no_music_error), ShadowToast.getTextOfLatestToast());
		// Drains every remaining started intent; none of them may be the result player.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			assertFalse(started.getComponent().getClassName().equals(ActivityMediaPlayerTest.class.getName()));
		}
	}

	/** The activity that the producer last started for a result. */
	private class PickerRequest {
		final Intent intent;
		final int requestCode;

		PickerRequest() {
			org.robolectric.shadows.ShadowActivity.IntentForResult forResult =
					shadowOf(activity).getNextStartedActivityForResult();
			intent = forResult.intent;
			requestCode = forResult.requestCode;
		}
	}
}
