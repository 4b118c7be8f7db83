/*
 * Reads image and thumbnail records from the external MediaStore through the content resolver.
 * Each single-value look-up goes through queryString, which binds the id as a selection argument,
 * takes the first row's one column and always closes its cursor.
 */
package com.calmedex.utility.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore.Images;

/**
 * MediaStore look-ups for images and their thumbnails.
 */
public class BitmapDBUtils {

	/**
	 * All images, with their _ID and DATA (file path) columns; the caller closes the cursor.
	 */
	public static Cursor queryImages(Context context) {
		// With no selection and no sort order, every image row comes back in the provider's
		// default order.
		return context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { Images.Media._ID, Images.Media.DATA }, null, null, null);
	}

	/**
	 * File path of the image, or null when the id is unknown.
	 */
	public static String queryImagePathById(Context context, int imageId) {
		return queryString(context, Images.Media.EXTERNAL_CONTENT_URI, Images.Media.DATA,
				Images.Media._ID + "=?", imageId);
	}

	/**
	 * Id of the image's thumbnail, or -1 when it has none.
	 */
	public static int queryThumbIdByImageId(Context context, int imageId) {
		String id = queryString(context, Images.Thumbnails.EXTERNAL_CONTENT_URI, Images.Thumbnails._ID,
				Images.Thumbnails.IMAGE_ID + "=?", imageId);
		return id == null ? -1 : Integer.parseInt(id);
	}

	/**
	 * The thumbnail's bitmap, or null when there is no such thumbnail or its file cannot be read.
	 */
	public static Bitmap queryThumbnailById(Context context, int thumbId) {
		String path = queryString(context, Images.Thumbnails.EXTERNAL_CONTENT_URI, Images.Thumbnails.DATA,
				Images.Thumbnails._ID + "=?", thumbId);
		return path == null ? null : BitmapFactory.decodeFile(path);
	}

	/**
	 * The full image, or null when it is unknown or unreadable.
	 */
	public static Bitmap queryImageById(Context context, int imageId) {
		String path = queryImagePathById(context, imageId);
		return path == null ? null : BitmapFactory.decodeFile(path);
	}

	/**
	 * bmp scaled down, aspect kept, to fit inside width x height; bmp itself when it already fits.
	 */
	public static Bitmap decodeBitmap(Bitmap bmp, int width, int height) {
		// The smaller ratio decides, so both sides fit; for example 4000x3000 into 1000x1000 gives
		// min(0.25, 0.333) = 0.25, which is 1000x750.
		float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
		// Images are never scaled up, and a scale of exactly 1 or more returns the same object.
		if (scale >= 1) {
			return bmp;
		}
		// Each side is rounded and kept at 1 pixel or more, because a very thin image could
		// otherwise round to zero width.
		return Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
				Math.max(1, Math.round(bmp.getHeight() * scale)), true);
	}

	private static String queryString(Context context, Uri uri, String column, String selection, int id) {
		Cursor c = context.getContentResolver().query(uri, new String[] { column }, selection,
				new String[] { String.valueOf(id) }, null);
		if (c == null) {
			return null;
		}
		try {
			// Only the first matching row counts, and no row gives null.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}
}
