/*
 * Decodes a bitmap in two passes over byte arrays, the first reading only the picture's size and
 * the second decoding pixels at the sample size worked out from it.
 */
package com.brinedor.comlib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap decoding helpers.
 */
public class TBitmapUtility {

	/**
	 * Reads the picture size from boundsData and decodes imageData at the largest power-of-two
	 * reduction that still keeps both sides at least reqWidth x reqHeight. The camera passes the
	 * same JPEG bytes for both.
	 */
	public static Bitmap decodeSampledBitmapFromByteData(byte[] boundsData, byte[] imageData, int reqWidth,
			int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode returns no bitmap; it only fills outWidth and outHeight.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(boundsData, 0, boundsData.length, options);

		int inSampleSize = 1;
		// Side lengths are compared without regard to orientation, since the camera's picture is
		// rotated afterwards.
		final int srcLong = Math.max(options.outWidth, options.outHeight);
		final int srcShort = Math.min(options.outWidth, options.outHeight);
		final int reqLong = Math.max(reqWidth, reqHeight);
		final int reqShort = Math.min(reqWidth, reqHeight);
		// Halving goes on while the next halving still meets both sides. Example: a 4000x3000
		// source and a 1000x1000 request give 2 (2000x1500), because the next step would leave a
		// 750 short side.
		while (srcLong / (inSampleSize * 2) >= reqLong && srcShort / (inSampleSize * 2) >= reqShort) {
			inSampleSize *= 2;
		}

		// Reset so that the second pass decodes pixels instead of reading the size again.
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
	}
}
