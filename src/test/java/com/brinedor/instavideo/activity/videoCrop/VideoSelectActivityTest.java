/*
 * Robolectric test of VideoSelectActivity. It inserts three video rows through the content
 * resolver after installing MediaStoreTestProvider, and registers metadata and one frame only for
 * the first clip. It then starts the activity and waits, via settle, for the background results to
 * reach the list. It checks that the app's cache recording is left out, that rows show titles,
 * mm:ss durations and a thumbnail only where a frame exists, and that tapping a row finishes with
 * its path and duration.
 */
package com.brinedor.instavideo.activity.videoCrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.instavideo.MediaStoreTestProvider;
import com.brinedor.instavideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {

	/**
	 * Only the title, path and duration vary; the other columns are fixed so that every row is a
	 * plain MP4 in the "Camera" album.
	 */
	private static void addVideo(String title, String path, long durationMs) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.TITLE, title);
		values.put(MediaStore.Video.Media.ALBUM, "Camera");
		values.put(MediaStore.Video.Media.ARTIST, "me");
		values.put(MediaStore.Video.Media.DISPLAY_NAME, title + ".mp4");
		values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		values.put(MediaStore.Video.Media.DATA, path);
		values.put(MediaStore.Video.Media.DURATION, durationMs);
		values.put(MediaStore.Video.Media.SIZE, 1024);
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Lets the loading and thumbnail threads hand their results to the main thread, until the list
	 * shows its rows and the first one its thumbnail (5 s at most).
	 */
	private static void settle(ListView list, int rows) throws InterruptedException {
		// 500 × 10 ms gives the 5 s limit. Reaching it ends the loop quietly, leaving the
		// assertions that follow to fail.
		for (int i = 0; i < 500 && (list.getChildCount() < rows
				|| ((ImageView) list.getChildAt(0).findViewById(R.id.img_icon)).getDrawable() == null); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void listsTheDeviceVideosAndReturnsTheTappedOne() throws Exception {
		// Installed before any insert is made.
		MediaStoreTestProvider.install();
		addVideo("beach", "/sdcard/DCIM/Camera/beach.mp4", 12500);
		addVideo("own", "/sdcard/Android/data/com.brinedor.instavideo/cache/record.mp4", 4000);
		addVideo("party", "/sdcard/DCIM/Camera/party.mp4", 65000);
		// The first video has a frame to show as its thumbnail, the other none.
		ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/Camera/beach.mp4",
				MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/Camera/beach.mp4",
				MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
		ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/Camera/beach.mp4",
				MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
		// 6250000 µs is half of the 12500 ms duration; it is the only frame registered, so the
		// first row's thumbnail must come from it.
		ShadowMediaMetadataRetriever.addFrame("/sdcard/DCIM/Camera/beach.mp4", 6250000,
				Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));

		VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list_view);
		settle(list, 2);

		// The app's own recording is not offered.
		assertEquals(2, list.getCount());
		View first = list.getChildAt(0);
		assertEquals("beach", ((TextView) first.findViewById(R.id.vedio_name_tv)).getText().toString());
		// 12500 ms shows as "00:12", with the half second dropped.
		assertEquals("00:12", ((TextView) first.findViewById(R.id.time_tv)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.img_icon)).getDrawable());
		View second = list.getChildAt(1);
		assertEquals("party", ((TextView) second.findViewById(R.id.vedio_name_tv)).getText().toString());
		// 65000 ms is 65 s, shown as "01:05".
		assertEquals("01:05", ((TextView) second.findViewById(R.id.time_tv)).getText().toString());
		assertNull(((ImageView) second.findViewById(R.id.img_icon)).getDrawable());

		// Position 1 is "party" once "own" is left out.
		shadowOf(list).performItemClick(1);

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("/sdcard/DCIM/Camera/party.mp4", result.getStringExtra("video_path"));
		// The duration comes back as a long extra, taken from the row's DURATION column.
		assertEquals(65000L, result.getLongExtra("video_time", 0));
	}
}
