/*
 * Drives MusicListActivity the way a caller opens it for a result, with MusicServer serving the
 * online catalogue and every media source reporting two seconds. open launches the picker through
 * a bare producer activity and keeps the controller and activity in fields that tearDown winds
 * down. Helpers find the online and local fragments, build rows straight from the adapter, and
 * poll the main looper while background work runs. The tests cover the sectioned catalogue, the
 * source dialog, search and its empty hint, the guard on Use, and the result codes 1025 for an
 * online song and 1026 for a local one.
 */
package com.brinedor.instavideo.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.instavideo.MediaStoreTestProvider;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.application.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.MusicServer;

/**
 * The music picker as the producer opens it (for a result), against the stand-in music server.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

	/**
	 * The served file behind the first catalogue entry; the download test compares the saved audio
	 * with it byte for byte.
	 */
	private static final File SUNNY_WALK = new File(MusicServer.DATA, "music.example/songs/sunny_walk.mp3");

	/**
	 * open sets this and tearDown reads it; it stays null when a test never opens the picker, so
	 * tearDown checks for null before winding down.
	 */
	private ActivityController<MusicListActivity> controller;
	private MusicListActivity activity;

	@Before
	public void setUp() throws Exception {
		// The server must be running before open, because the tests wait for the online list to
		// fill without any further action.
		MusicServer.start();
		// the device's player: every source plays for two seconds
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				// Duration 2000 ms and no preparation delay, so any preview is prepared at once
				// and lasts two seconds.
				return new ShadowMediaPlayer.MediaInfo(2000, 0);
			}
		});
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** Opens the picker the way the producer's "select music" does. */
	private void open() {
		Activity producer = Robolectric.setupActivity(Activity.class);
		// The shadow records this launch with request code 1024, and the picker is then built from
		// that exact intent, just as a real producer would start it.
		producer.startActivityForResult(new Intent(producer, MusicListActivity.class), 1024);
		Intent started = shadowOf(producer).getNextStartedActivityForResult().intent;
		// setup runs create through resume and makes the activity visible, so the fragments have
		// views by the time open returns.
		controller = Robolectric.buildActivity(MusicListActivity.class, started).setup();
		activity = controller.get();
	}

	/**
	 * Returns the first attached fragment of the given class, or fails the test with an
	 * AssertionError naming the class.
	 */
	private <T extends Fragment> T fragment(Class<T> type) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * Runs the queued main-looper tasks and then checks done, up to 1000 times with 10 ms sleeps
	 * in between, so background work gets about ten seconds before the test fails.
	 */
	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	private ListView onlineList() {
		return (ListView) fragment(FragmentSearchOnlineMusic.class).getView().findViewById(R.id.listview);
	}

	private ListView localList() {
		return (ListView) fragment(FragmentLocalMucic.class).getView().findViewById(R.id.listview);
	}

	/** The row as the list shows it. */
	private static View row(ListView list, int position) {
		// Passing no convertView makes a fresh row from the adapter's current data, whether or not
		// the ListView has laid that row out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String header(View row) {
		// A row shows a section header only when its ly_title block is visible; this returns the
		// header text, or null for a row that continues a section.
		return row.findViewById(R.id.ly_title).getVisibility() == View.VISIBLE ? text(row, R.id.title) : null;
	}

	private void waitForCatalogue() throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return onlineList().getAdapter().getCount() > 0;
			}
		});
	}

	private void search(String word) throws Exception {
		// The progress bar is captured first so the wait can watch it go from VISIBLE, set at once
		// by the editor action, to GONE when the results arrive.
		final View progress = fragment(FragmentSearchOnlineMusic.class).getView().findViewById(R.id.progressbar);
		EditText box = (EditText) fragment(FragmentSearchOnlineMusic.class).getView().findViewById(R.id.etSearch);
		box.setText(word);
		// Sends the keyboard's search action directly, with no key events.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(View.VISIBLE, progress.getVisibility());
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return progress.getVisibility() == View.GONE;
			}
		});
	}

	private void clickTab(String title) {
		clickText(activity.findViewById(R.id.indicator), title);
	}

	/**
	 * Depth-first search for a TextView whose text equals title. It returns performClick's result,
	 * so a match whose click reports false lets the search go on to later siblings.
	 */
	private static boolean clickText(View view, String title) {
		if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickText(((ViewGroup) view).getChildAt(i), title)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The picker counts as done once it is finishing, and its result is read only after that.
	 */
	private void waitForResult() throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	@Test
	public void onlineTabListsTheServedCatalogueBySections() throws Exception {
		open();
		waitForCatalogue();

		ListView list = onlineList();
		// Three songs in two sections: rows 0 and 1 share Cheerful, so only row 0 shows that
		// header, and row 2 begins Calm.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Cheerful", header(row(list, 0)));
		assertEquals("Sunny Walk", text(row(list, 0), R.id.txt_title));
		assertEquals("Tone Trio", text(row(list, 0), R.id.txt_singer));
		assertEquals(null, header(row(list, 1)));
		assertEquals("City Lights", text(row(list, 1), R.id.txt_title));
		assertEquals("Calm", header(row(list, 2)));
		assertEquals("Quiet Lake", text(row(list, 2), R.id.txt_title));
	}

	@Test
	public void sourceButtonShowsTheSongsSupplierForTwoSeconds() throws Exception {
		open();
		waitForCatalogue();

		row(onlineList(), 2).findViewById(R.id.btn_explain).performClick(); // Quiet Lake
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Source: Lake Studio", shadowOf(dialog).getMessage().toString());
		// Moving the main looper's clock two seconds forward runs the delayed dismiss, so the
		// dialog closes with no user action.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void searchFindsAMatchingTitleAndShowsTheHintWhenNothingMatches() throws Exception {
		open();
		waitForCatalogue();
		View root = fragment(FragmentSearchOnlineMusic.class).getView();

		search("lake");
		ListView list = onlineList();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Quiet Lake", text(row(list, 0), R.id.txt_title));
		// Search results carry no section headers, although Quiet Lake heads its section in the
		// catalogue.
		assertEquals(null, header(row(list, 0)));
		// After a search the list title changes to the search-record text, and the no-result hint
		// stays hidden while something matches.
		assertEquals(activity.getString(R.string.search_record), text(root, R.id.title_text));
		assertEquals(View.GONE, root.findViewById(R.id.music_hint).getVisibility());

		search("nosuchsong");
		// The same list instance is reused; a search with no match empties it and shows
		// music_hint.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, root.findViewById(R.id.music_hint).getVisibility());
	}

	@Test
	public void useWithNothingSelectedAsksForASong() throws Exception {
		open();
		waitForCatalogue();

		activity.findViewById(R.id.btn_use).performClick();

		// With nothing picked, Use only shows a toast and the picker stays open.
		assertEquals(activity.getString(R.string.please_select_one_music), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void usingAnOnlineSongDownloadsItAndReturns1025() throws Exception {
		// Deleting the target first means the byte comparison below can pass only if this run
		// wrote the file.
		new File(Constants.AUDIO_NAME).delete();
		open();
		waitForCatalogue();

		row(onlineList(), 0).findViewById(R.id.music_cell).performClick(); // Sunny Walk: preview
		activity.findViewById(R.id.btn_use).performClick();
		// Use downloads the song first, so the test polls until the activity finishes instead of
		// asserting straight away.
		waitForResult();

		// 1025 marks an online pick; music_uri is the fixed Constants.AUDIO_NAME path, and that
		// file must hold exactly the served mp3.
		assertEquals(1025, shadowOf(activity).getResultCode());
		Intent data = shadowOf(activity).getResultIntent();
		assertEquals(Constants.AUDIO_NAME, data.getStringExtra("music_uri"));
		assertEquals("Sunny Walk", data.getStringExtra("music_name"));
		assertArrayEquals(Files.readAllBytes(SUNNY_WALK.toPath()), Files.readAllBytes(new File(Constants.AUDIO_NAME).toPath()));

		// opened again, the empty search box lists the song under "Recently used"
		controller.pause().stop().destroy();
		// The earlier instance was destroyed, so the new picker must read the history from
		// storage; no catalogue wait is needed before the history view.
		open();
		View root = fragment(FragmentSearchOnlineMusic.class).getView();
		root.findViewById(R.id.etSearch).performClick();
		assertEquals(activity.getString(R.string.history_record), text(root, R.id.title_text));
		assertEquals(1, onlineList().getAdapter().getCount());
		assertEquals("Sunny Walk", text(row(onlineList(), 0), R.id.txt_title));
	}

	@Test
	public void localTabListsTheDevicesSongAndReturns1026WithItsPath() throws Exception {
		// A real copy of the mp3 inside the app's files directory, so the path returned in the
		// result names an existing file.
		File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "home_tune.mp3");
		Files.copy(SUNNY_WALK.toPath(), song.toPath());
		// Installs the test media provider so this insert lands where the local fragment's query
		// reads.
		MediaStoreTestProvider.install();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.TITLE, "Home Tune");
		values.put(MediaStore.Audio.Media.ARTIST, "Me");
		values.put(MediaStore.Audio.Media.ALBUM, "Mine");
		values.put(MediaStore.Audio.Media.ALBUM_ID, 7);
		values.put(MediaStore.Audio.Media.DATA, song.getAbsolutePath());
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		open();
		// The tab is found by its label. The local fragment sets its adapter later, so the wait is
		// for any adapter at all.
		clickTab("Local");
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return localList().getAdapter() != null;
			}
		});

		ListView list = localList();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Home Tune", text(row(list, 0), R.id.txt_title));
		assertEquals("Me", text(row(list, 0), R.id.txt_singer));
		row(list, 0).findViewById(R.id.music_cell).performClick();
		activity.findViewById(R.id.btn_use).performClick();

		// Unlike the online case, a local pick finishes with no polling, and music_uri is the
		// song's own path rather than AUDIO_NAME.
		assertTrue(activity.isFinishing());
		assertEquals(1026, shadowOf(activity).getResultCode());
		assertEquals(song.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("music_uri"));
		assertEquals("Home Tune", shadowOf(activity).getResultIntent().getStringExtra("music_name"));
	}
}
