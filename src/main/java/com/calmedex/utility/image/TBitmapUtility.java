/*
 * Writes a bitmap to a path in the given format and quality, creating any missing parent folders
 * first, and signals any failure by returning null instead of throwing.
 */
package com.calmedex.utility.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap file helpers.
 */
public class TBitmapUtility {

	/**
	 * Compresses bitmap into filePath (making its folder when missing) and returns the path, or
	 * null when nothing could be written.
	 */
	public static String saveBitmapToFile(Bitmap bitmap, String filePath, Bitmap.CompressFormat format, int quality) {
		File file = new File(filePath);
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// A false from compress falls through to the null return, just as an IOException does.
			if (bitmap.compress(format, quality, out)) {
				return file.getAbsolutePath();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}
}
