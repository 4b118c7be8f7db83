/*
 * Runs the photo pickers over four JPEGs written under the app's external files directory and
 * inserted into a test media store: one in "Download" and three in "Camera". setUp hands the
 * pickers the scanner service's binder, opens the MV picker with a count of 20, a resolution of
 * 960 and createMode, and waits until the album list fills. Tests then tap the album, grid
 * positions and the next button, and check the title, toasts, the swap directory, the started
 * intent or the "pathJson" result. Every wait polls a condition while idling the main looper,
 * because the lists and the saved files appear only later.
 */
package com.brinedor.instavideo.photoselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.instavideo.MediaStoreTestProvider;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.VideoProduceActivity;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.filter.FilterTool;
import com.brinedor.photoselector.MediaStoreScannerService;
import com.calmedex.imagerender.ImageGLSurfaceView;

import org.json.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The MV photo picker as the home screen's "picture" tile starts it (and in its other modes, and the single
 * picker), over photo files that the media store lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativePhotoSelectorActivityTest {

	private Application app;
	/**
	 * Index i here is also the file name img{i}.jpg and its colour step.
	 */
	private final List<File> photos = new ArrayList<File>();
	private PhotoSelectActivity activity;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		MediaStoreTestProvider.install();
		// Sizes are img0 800×600 in Download, then img1 1280×960, img2 960×1280 and img3 320×240
		// in Camera.
		addPhoto("Download", 800, 600);
		addPhoto("Camera", 1280, 960);
		addPhoto("Camera", 960, 1280);
		addPhoto("Camera", 320, 240);
		// Robolectric runs no bound service: hand the picker's fragments the scanner's binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaStoreScannerService.class),
				Robolectric.setupService(MediaStoreScannerService.class).onBind(null));

		Intent intent = new Intent(app, NativePhotoSelectorActivity.class);
		intent.putExtra("SelectedComposeInfoImageCount", 20);
		intent.putExtra("resolution", 960);
		intent.putExtra("createMode", true);
		open(NativePhotoSelectorActivity.class, intent);
	}

	private void open(Class<? extends PhotoSelectActivity> picker, Intent intent) throws Exception {
		activity = Robolectric.buildActivity(picker, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return albums().getAdapter().getCount() > 0;
			}
		});
	}

	private void addPhoto(String bucket, int width, int height) throws Exception {
		File dir = new File(app.getExternalFilesDir(null), bucket);
		dir.mkdirs();
		File file = new File(dir, "img" + photos.size() + ".jpg");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The red channel is 60·i (0, 60, 120, 180), so no two files are alike.
		bitmap.eraseColor(Color.rgb(60 * photos.size(), 120, 200));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ContentValues values = new ContentValues();
		values.put(Images.Media.DATA, file.getPath());
		// The id is the bucket name's hashCode, so the three Camera photos share one album.
		values.put(Images.Media.BUCKET_ID, bucket.hashCode());
		values.put(Images.Media.BUCKET_DISPLAY_NAME, bucket);
		app.getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
		photos.add(file);
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		// Fails with "timed out" if the condition is still false after 30 s.
		long end = System.currentTimeMillis() + 30000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void waitUntilFinishing() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	private ListView albums() {
		return (ListView) activity.getSupportFragmentManager().findFragmentByTag("collection").getView();
	}

	private GridView grid() {
		return (GridView) activity.getSupportFragmentManager().findFragmentByTag("files").getView();
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.photo_select_title)).getText().toString();
	}

	private void openCamera() {
		// The first album row is the one the tests open as Camera; the grid then lists three
		// photos.
		albums().performItemClick(albums().getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pick(int... positions) {
		for (int position : positions) {
			// The grid lists the newest photo first: position 0 is img3, 1 is img2 and 2 is img1.
			grid().performItemClick(null, position, 0);
		}
	}

	private void next() {
		activity.findViewById(R.id.next_btn).performClick();
	}

	@Test
	public void albumsAndTheirPhotosShow() {
		// Two albums, Download and Camera; the title counts the picks, starting at 0.
		assertEquals(2, albums().getAdapter().getCount());
		assertEquals("Pick at least 3 photos(0)", title());
		openCamera();
		assertTrue(grid().isShown());
		assertEquals(3, grid().getAdapter().getCount());
		assertEquals(photos.get(3).getPath(), ((MediaStoreScannerService.Photo) grid().getAdapter().getItem(0)).getPath());

		// The first back pops the back-stack entry that showed the grid, returning to the albums;
		// the second back finishes the picker.
		activity.findViewById(R.id.back_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(albums().isShown());
		assertFalse(grid().isShown());
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void titleCountsPicksAndRemovalsUpToTheMaximum() {
		openCamera();
		pick(0, 1);
		assertEquals("Pick at least 3 photos(2)", title());
		LinearLayout picked = (LinearLayout) activity.findViewById(R.id.photo_selected_list);
		assertEquals(2, picked.getChildCount());
		picked.getChildAt(0).performClick();
		assertEquals("Pick at least 3 photos(1)", title());
		assertEquals(1, picked.getChildCount());
		assertEquals(photos.get(2).getPath(), activity.getSelectedIdArrayList().get(0).getPath());

		// After the removal one photo is picked. The same photo can be added again, so 19 taps
		// reach the maximum of 20, and the twentieth is refused with the toast.
		for (int i = 0; i < 20; i++) {
			pick(2);
		}
		assertEquals("You can pick at most 20 photos", ShadowToast.getTextOfLatestToast());
		assertEquals("Pick at least 3 photos(20)", title());
	}

	@Test
	public void twoPhotosAreTooFew() {
		openCamera();
		pick(0, 1);
		next();
		// Next with fewer than the minimum shows a toast and neither starts the progress dialog
		// nor finishes.
		assertEquals("Please pick at least 3 photos", ShadowToast.getTextOfLatestToast());
		assertFalse(((NativePhotoSelectorActivity) activity).progressDialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void nextScalesSavesAndHandsThePhotosOnToTheProducer() throws Exception {
		final File swap = new File(InstaVideoApplication.getSwapPath());
		openCamera();
		pick(0, 1, 2);
		next();
		assertTrue(((NativePhotoSelectorActivity) activity).progressDialog.isShowing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return swap.list().length == 3;
			}
		});
		// The blur is GL, which does not run here: each wait of FilterTool times out and it hands
		// on no blurred names.
		waitUntilFinishing();
		assertFalse(((NativePhotoSelectorActivity) activity).progressDialog.isShowing());
		Intent produce = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoProduceActivity.class.getName(), produce.getComponent().getClassName());
		assertEquals("MV", produce.getStringExtra("StartType"));
		assertEquals("[]", produce.getStringExtra("allPathArray"));

		File[] saved = swap.listFiles();
		Arrays.sort(saved);
		// In name order, the saved files must be 320×240, 480×640 and 640×480: the small photo is
		// kept as is, and each 1280 by 960 photo is halved on each side.
		int[][] sizes = { { 320, 240 }, { 480, 640 }, { 640, 480 } };
		for (int i = 0; i < 3; i++) {
			Bitmap b = BitmapFactory.decodeFile(saved[i].getPath());
			assertEquals(sizes[i][0], b.getWidth());
			assertEquals(sizes[i][1], b.getHeight());
		}
	}

	@Test
	public void addPageModeFiltersThePagesAsPageInfoSaysAndReturnsThem() throws Exception {
		Intent intent = new Intent(app, NativePhotoSelectorActivity.class);
		intent.putExtra("SelectedComposeInfoImageCount", 3);
		// An empty filter list in pageInfo: each page comes back as a one-element array holding a
		// path to an existing file.
		intent.putExtra("pageInfo", "{\"filter\":[]}");
		open(NativePhotoSelectorActivity.class, intent);
		openCamera();
		pick(0, 1, 2);
		next();
		waitUntilFinishing();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		JSONArray pages = new JSONArray(shadowOf(activity).getResultIntent().getStringExtra("pathJson"));
		assertEquals(3, pages.length());
		for (int i = 0; i < 3; i++) {
			assertEquals(1, pages.getJSONArray(i).length());
			assertTrue(new File(pages.getJSONArray(i).getString(0)).isFile());
		}
	}

	@Test
	public void aBlurThatTimesOutKeepsNoImageOfTheEarlierPhoto() throws Exception {
		// a GL view that blurs the first photo (by handing it back) and never answers for the second
		ImageGLSurfaceView view = new ImageGLSurfaceView(activity) {
			private int requests;

			@Override
			public void fastProcessGaussianImage(Bitmap source, float radius, Handler handler) {
				// Only the first request answers, handing back the source bitmap as message 0.
				if (requests++ == 0) {
					handler.obtainMessage(0, source).sendToTarget();
				}
			}
		};
		new FilterTool(view).filterAllPages(new JSONArray(Arrays.asList(photos.get(0).getPath(),
				photos.get(1).getPath())).toString(), (NativePhotoSelectorActivity) activity);
		waitUntilFinishing();
		Intent produce = shadowOf(activity).getNextStartedActivity();
		// Only the first photo is passed on, and the swap directory holds just its _G copy and
		// nothing for the second.
		assertEquals("[\"img0.jpg\"]", produce.getStringExtra("allPathArray"));
		assertEquals(Arrays.asList("img0.jpg_G.jpg"), Arrays.asList(new File(InstaVideoApplication.getSwapPath()).list()));
	}

	@Test
	public void theSinglePickerFiltersItsPhotoAndReturnsBoth() throws Exception {
		Intent intent = new Intent(app, SinglePhotoSelectorActivity.class);
		// The result is the picked photo's path, then null where the filtered copy's path would
		// be.
		intent.putExtra("filterInfo", "{\"filterType\":\"Gaussian\"}");
		open(SinglePhotoSelectorActivity.class, intent);
		openCamera();
		pick(1);
		next();
		// the blur is GL, which does not run here: the filter's wait times out and there is no copy
		waitUntilFinishing();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		JSONArray result = new JSONArray(shadowOf(activity).getResultIntent().getStringExtra("pathJson"));
		assertEquals(2, result.length());
		assertEquals(photos.get(2).getPath(), result.getString(0));
		assertTrue(result.isNull(1));
	}

	@Test
	public void aPhotoThatCannotBeReadStopsTheCrop() throws Exception {
		openCamera();
		pick(0, 1, 2);
		// img1, at grid position 2, is deleted after it was picked. Once the progress dialog
		// hides, the picker stays open, starts nothing and leaves the swap directory empty.
		photos.get(1).delete();
		next();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !((NativePhotoSelectorActivity) activity).progressDialog.isShowing();
			}
		});
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, new File(InstaVideoApplication.getSwapPath()).list().length);
	}
}
