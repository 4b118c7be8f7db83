package com.calmedex.utility.io;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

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
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			return bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
