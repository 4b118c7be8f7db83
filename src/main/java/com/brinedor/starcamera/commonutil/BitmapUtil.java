/*
 * Loads bitmaps from the app's assets or from a file path, returning null instead of throwing. It
 * also picks a per-image size cap for collage crops from the image count and the application's
 * low-memory flag.
 */
package com.brinedor.starcamera.commonutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brinedor.instavideo.application.InstaVideoApplication;

import java.io.InputStream;

public class BitmapUtil {

	public static Bitmap getBitmapByAssert(String path) {
		Bitmap bitmap = null;
		try {
			// Any failure while opening or decoding the asset falls to the catch and yields null.
			InputStream is = InstaVideoApplication.context.getAssets().open(
					path);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			bitmap = null;
		}
		return bitmap;
	}

	public static Bitmap getBitmapByFilePath(String pathString) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(pathString);
		} catch (Exception e) {
		}
		return bitmap;
	}

	public static int getMaxResolutionForCollageCrop(int count) {
		int maxResolution = 640;
		boolean only = !InstaVideoApplication.isLowMemoryDevice;
		// Larger collages get smaller caps. For example, count 3 gives 800, or 580 on a low-memory
		// device; counts outside 1 to 9 fall to 640 either way.
		switch (count) {
		case 1:
			maxResolution = only ? 1280 : 960;
			break;

		case 2:
			maxResolution = only ? 960 : 640;
			break;

		case 3:
			maxResolution = only ? 800 : 580;
			break;

		case 4:
			maxResolution = only ? 720 : 480;
			break;

		case 5:
			maxResolution = only ? 640 : 400;
			break;

		case 6:
			maxResolution = only ? 640 : 360;
			break;

		case 7:
			maxResolution = only ? 580 : 300;
			break;

		case 8:
			maxResolution = only ? 500 : 280;
			break;

		case 9:
			maxResolution = only ? 400 : 260;
			break;

		default:
			maxResolution = 640;
			break;
		}
		return maxResolution;
	}

}
