/*
 * Checks for a null path or bitmap, then saves a PNG through TBitmapUtility and turns its
 * null-on-failure result into false.
 */
package com.calmedex.utility.io;

import android.graphics.Bitmap;

import com.calmedex.utility.image.TBitmapUtility;

/**
 * File helpers for the GIF frame cache.
 */
public class FileUtility {

	/**
	 * Writes bmp to path as PNG; false when there is no path or bitmap, or the write fails.
	 */
	public static boolean savePngImage(Bitmap bmp, String path) {
		if (path == null || bmp == null) {
			return false;
		}
		return TBitmapUtility.saveBitmapToFile(bmp, path, Bitmap.CompressFormat.PNG, 100) != null;
	}
}
