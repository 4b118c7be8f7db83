package com.brinedor.instavideo.utils;

import java.io.File;

/**
 * File and folder removal by path.
 */
public class FileUtil {

	/**
	 * Deletes the file at filePath; false when there was none or it could not be removed.
	 */
	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		return file.isFile() && file.delete();
	}

	/**
	 * Deletes the folder at folderPath with everything under it (or the file at that path).
	 */
	public static boolean DeleteFolder(String folderPath) {
		return deleteRecursive(new File(folderPath));
	}

	private static boolean deleteRecursive(File file) {
		if (!file.exists()) {
			return false;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursive(child);
			}
		}
		return file.delete();
	}
}
