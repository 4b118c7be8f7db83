/*
 * Registers an in-memory media provider under the "media" authority and inserts image paths into
 * it. It then checks that ThumbScanner lists only the rows that match the asked types and point at
 * an existing file, in insertion order. It also checks that, with no stored thumbnail, the scanner
 * builds a 100x100 one from the image itself.
 */
package com.calmedex.service.thumb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Images;

import com.calmedex.service.thumb.ThumbScannerInterface.ImageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThumbScannerTest {

	/** The media store's images table, in memory; it holds no thumbnails. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * A row's id is its 1-based position in this list, so id n maps to paths.get(n - 1).
		 */
		private final List<String> paths = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			paths.add(values.getAsString(Images.Media.DATA));
			// The first insert gets id 1, which the test reads back through parseId.
			return ContentUris.withAppendedId(uri, paths.size());
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			// Only the images table answers. Any other uri, such as a thumbnails table, gets an
			// empty cursor with the asked columns.
			for (int id = 1; id <= paths.size() && uri.equals(Images.Media.EXTERNAL_CONTENT_URI); id++) {
				// The selection text is ignored. With args present, args[0] is taken as the id,
				// and without args every row is returned.
				if (args == null || args[0].equals(String.valueOf(id))) { // selection "_id=?"
					Object[] row = new Object[projection.length];
					for (int i = 0; i < row.length; i++) {
						// The _ID column gets the id, and every other asked column gets the stored
						// path.
						row[i] = projection[i].equals(Images.Media._ID) ? (Object) id : paths.get(id - 1);
					}
					c.addRow(row);
				}
			}
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Activity activity;

	@Test
	public void findsStoredImagesOfTheAskedTypes() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Inserts get ids 1 to 4 in this order, so a.gif is 1 and b.JPG is 2.
		long gif = add("a.gif", true);
		long jpg = add("b.JPG", true);
		add("c.png", true); // type not asked for
		add("gone.gif", false); // file no longer there

		// b.JPG is expected to count as a jpg despite its upper-case extension.
		ThumbScanner scanner = new ThumbScanner(activity, Arrays.asList(ImageType.gif, ImageType.jpg));

		// c.png is dropped for its type and gone.gif because its file is missing, which leaves 2.
		assertEquals(2, scanner.count());
		assertEquals(gif, scanner.getImageId(0));
		assertEquals(jpg, scanner.getImageId(1));
		Bitmap thumb = scanner.getThumbItem(1); // no stored thumbnail: made from the image
		// The thumbnail is expected at 100x100 although the source image is 200x150.
		assertEquals(100, thumb.getWidth());
		assertEquals(100, thumb.getHeight());
	}

	private long add(String name, boolean writeFile) throws Exception {
		File f = new File(activity.getCacheDir(), name);
		if (writeFile) {
			FileOutputStream out = new FileOutputStream(f);
			// A blank 200x150 PNG is enough for the file to exist and decode.
			Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		ContentValues values = new ContentValues();
		values.put(Images.Media.DATA, f.getPath());
		return ContentUris.parseId(activity.getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values));
	}
}
