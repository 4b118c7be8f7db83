/*
 * Both store methods write into a folder resolved afresh on each call from the application's
 * static context, and both return the file's absolute path.
 */
package com.calmedex.utility.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.brinedor.instavideo.application.InstaVideoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps images under a name in the app's "keeper" folder of its external cache (its internal
 * cache without external storage), e.g. the picture handed to another app for sharing. A name
 * that is stored again replaces the earlier image.
 */
public class ImageKeeper {

	private static File getKeeperDir() {
		Context context = InstaVideoApplication.context;
		// getExternalCacheDir gives null when shared storage is not available.
		File root = context.getExternalCacheDir();
		if (root == null) {
			root = context.getCacheDir();
		}
		File dir = new File(root, "keeper");
		dir.mkdirs();
		return dir;
	}

	/**
	 * Stores bitmap as a JPEG under name and returns its path.
	 */
	public static String stPutJPG(String name, Bitmap bitmap) throws IOException {
		File file = new File(getKeeperDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		try {
			// compress reports failure by returning false; that becomes an IOException, so no path
			// is returned for a failed image.
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
				throw new IOException("JPEG encoding failed: " + name);
			}
		} finally {
			// The stream is closed in finally, so the file handle is released even when encoding
			// or writing throws.
			out.close();
		}
		return file.getAbsolutePath();
	}

	/**
	 * Stores already encoded JPEG bytes under name and returns its path.
	 */
	public static String stPutJPG(String name, byte[] jpgData) throws IOException {
		File file = new File(getKeeperDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(jpgData);
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}
}
