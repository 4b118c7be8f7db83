/*
 * Static helpers for the app's storage folders and for saving JPEGs. Gallery files go into
 * DCIM/InstaVideo and temporary files into the app cache, and every write goes through
 * TBitmapUtility at quality 95. File names carry System.currentTimeMillis so that successive saves
 * get distinct names. A file meant for the gallery must also be passed to scanPhotos before it
 * shows up there.
 */
package com.brinedor.instavideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.calmedex.utility.image.TBitmapUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the app keeps the photos and movies it shows in the gallery, and its temporary images.
 */
public class savePhotoTool {

	/**
	 * The gallery folder DCIM/InstaVideo, made when missing.
	 */
	public static File getShowImageFile() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "InstaVideo");
		// The mkdirs result is ignored; it is false when the folder already exists.
		dir.mkdirs();
		return dir;
	}

	/**
	 * The app's external cache folder (its internal one when there is no external storage).
	 */
	public static String getTempDirPath() {
		// Uses the application's static context, so no Context parameter is needed; the
		// application must already have set it.
		Context context = InstaVideoApplication.context;
		File dir = context.getExternalCacheDir();
		// getExternalCacheDir returns null when external storage is unavailable.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * Asks the media scanner to (re)read path, so the gallery shows a new file or drops a deleted
	 * one.
	 */
	public static void scanPhotos(String path, Context context) {
		// With null MIME types the scanner infers the type from the extension; there is no
		// completion callback. The application context keeps no Activity referenced.
		MediaScannerConnection.scanFile(context.getApplicationContext(), new String[] { path }, null, null);
	}

	/**
	 * Writes bitmap as a JPEG named by the time into the gallery folder.
	 */
	public static File savePhoto(Bitmap bitmap) {
		// Returns null when the write fails, because saveJpg does.
		return saveJpg(bitmap, new File(getShowImageFile(), "IMG_" + System.currentTimeMillis() + ".jpg"));
	}

	/**
	 * Writes bitmap as a JPEG into the temp folder, e.g. for sharing; null when it fails.
	 */
	public static File saveBitmpToTemp(Bitmap bitmap) {
		return saveJpg(bitmap, new File(getTempDirPath(), "temp_" + System.currentTimeMillis() + ".jpg"));
	}

	/**
	 * Writes each bitmap as a JPEG into dirPath and returns the paths in the same order; a bitmap
	 * that cannot be written is left out.
	 */
	public static List<String> getPathsBySavePhotos(ArrayList<Bitmap> bitmaps, String dirPath) {
		List<String> paths = new ArrayList<String>();
		// One timestamp is shared by the whole batch and the index keeps names apart:
		// photo_<stamp>_0.jpg, photo_<stamp>_1.jpg, and so on.
		long stamp = System.currentTimeMillis();
		for (int i = 0; i < bitmaps.size(); i++) {
			File file = saveJpg(bitmaps.get(i), new File(dirPath, "photo_" + stamp + "_" + i + ".jpg"));
			// Skipping a failed bitmap shifts the later entries, so positions in the result may
			// not match positions in bitmaps.
			if (file != null) {
				paths.add(file.getAbsolutePath());
			}
		}
		return paths;
	}

	private static File saveJpg(Bitmap bitmap, File file) {
		// Any non-null return from saveBitmapToFile counts as success; otherwise the result is
		// null.
		return TBitmapUtility.saveBitmapToFile(bitmap, file.getPath(), Bitmap.CompressFormat.JPEG, 95) != null
				? file : null;
	}
}
