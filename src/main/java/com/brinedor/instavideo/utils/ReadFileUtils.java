/*
 * Convenience layer over one shared FileCache whose directory is the "instapage" folder under the
 * app cache directory. Filenames become full paths under that folder. Serialized objects and
 * bitmaps go through the cache with a serializer, while plain strings are read and written
 * directly with FileUtils at the same paths. Empty or null filenames are rejected up front, giving
 * null, false or no write.
 */
package com.brinedor.instavideo.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.trinea.android.common.util.FileUtils;

import com.brinedor.instavideo.application.InstaVideoApplication;

public class ReadFileUtils {
	/**
	 * Built when the class is first loaded, so InstaVideoApplication.context must already be set
	 * by then.
	 */
	private static FileCache readCache = new FileCache(
			InstaVideoApplication.context, "instapage");
	private final static String TAG = "ReadFileUtils";

	public static String getRootPath() {
		return ReadFileUtils.readCache.getFileCacheAbsoutePath();
	}

	/**
	 * filename is null return null or fullpath
	 * 
	 * @param filename
	 */
	public static String getFileFullPath(String filename) {
		String fulPathString = null;
		// Example: "a.txt" gives <root>/a.txt, while null or "" gives null.
		if (!TextUtils.isEmpty(filename)) {
			String rootPath = getRootPath();
			fulPathString = rootPath + "/" + filename;
		} else {
			return null;
		}

		return fulPathString;
	}

	/**
	 * file path
	 * 
	 */
	public static boolean fileExist(String filepathString) {
		boolean exist = false;
		if (!TextUtils.isEmpty(filepathString)) {
			exist = FileUtils.isFileExist(filepathString);
		} else {
			return false;
		}
		return exist;
	}

	/**
	 * filename
	 * 
	 */
	public static boolean fileExistByName(String filename) {

		boolean exist = false;
		if (!TextUtils.isEmpty(filename)) {
			String fullPath = getFileFullPath(filename);
			exist = fileExist(fullPath);
		} else {
			return false;
		}
		return exist;
	}

	public static void saveSerializableDataToFile(Object object, String filename) {
		try {
			// A null object or an empty name is ignored silently, as is any exception from the
			// write.
			if (object != null && !TextUtils.isEmpty(filename)) {
				 readCache.put(filename, object, new ObjectSerializer());
			}
		} catch (Exception e) {
		}
	}

	public static Object readSerializableDataFromFile(String filename) {
		try {
			if (!TextUtils.isEmpty(filename)) {
				 // Returns null when the file is missing or reading fails.
				 return readCache.get(filename, new ObjectSerializer());
			}
		} catch (Exception e) {

		}
		return null;
	}

	public static String getStringFromFile(String filename) {
		String strContent = null;

		if (fileExistByName(filename)) {
			// Reads the whole file as UTF-8 text; a missing file or a null read gives null.
			StringBuilder content = FileUtils.readFile(getFileFullPath(filename), "UTF-8");
			if (content != null) {
				strContent = content.toString();
			}
		}
		return strContent;
	}

	public static void saveStringData(String strContent, String filename) {

		if (!TextUtils.isEmpty(filename)) {
			String filPathString = getFileFullPath(filename);
			// Writes to the same path that getStringFromFile reads from.
			FileUtils.writeFile(filPathString, strContent);
		}
	}

	@SuppressLint("DefaultLocale")
	public void saveBitmap(String filename, Bitmap soureBitmap) {

		if (TextUtils.isEmpty(filename)) {
			return;
		}
		String ext = FileUtils.getFileExtension(filename);

		// Only a "png" extension, in any case, uses BitmapSerializer; every other name, including
		// one without an extension, uses JPGBitmapSerializer. getBitmap chooses the same way, so a
		// file is read back with the serializer that wrote it.
		if (ext != null && ext.toLowerCase().equalsIgnoreCase("png")) {
			 readCache.put(filename, soureBitmap, new BitmapSerializer());
		} else {

			 readCache.put(filename, soureBitmap, new JPGBitmapSerializer());
		}
	}

	@SuppressLint("DefaultLocale")
	public Bitmap getBitmap(String filename) {
		Bitmap bitmap = null;
		Log.v(TAG, "ReadFileUtilsfilename : " + filename);
		if (!TextUtils.isEmpty(filename)) {
			if (fileExistByName(filename)) {

				String ext = FileUtils.getFileExtension(filename);
				if (ext != null && ext.toLowerCase().equalsIgnoreCase("png")) {

					 bitmap = (Bitmap) readCache.get(filename, new BitmapSerializer());
				} else {

					 bitmap = (Bitmap) readCache.get(filename, new JPGBitmapSerializer());
				}

				return bitmap;
			}
		} else {
			return null;
		}

		return bitmap;
	}
}
