/*
 * Static helpers for removing single files and whole directory trees, and for closing streams
 * quietly. Failures are reported through return values or the log, never as exceptions.
 */
package com.brinedor.instavideo.utils;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File and folder removal by path, and closing of streams.
 */
public class FileUtil {

	/**
	 * Deletes the file at filePath; false when there was none or it could not be removed.
	 */
	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		// The isFile check makes a directory path, or a path with nothing at it, return false
		// without deleting anything.
		return file.isFile() && file.delete();
	}

	/**
	 * Deletes the folder at folderPath with everything under it (or the file at that path).
	 */
	public static boolean DeleteFolder(String folderPath) {
		return deleteRecursive(new File(folderPath));
	}

	/**
	 * Works depth-first because File.delete cannot remove a non-empty directory. The children's
	 * results are ignored, so the return value reflects only this entry, and it fails if any child
	 * remained.
	 */
	private static boolean deleteRecursive(File file) {
		if (!file.exists()) {
			return false;
		}
		// listFiles returns null for a plain file, so a file path goes straight to delete.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursive(child);
			}
		}
		return file.delete();
	}

	/**
	 * Closes closeable when there is one; a failure to close is only logged.
	 */
	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// The failure is only logged; the caller carries on as if the stream had closed.
				Log.e("FileUtil", "close failed: " + e.getMessage(), e);
			}
		}
	}
}
