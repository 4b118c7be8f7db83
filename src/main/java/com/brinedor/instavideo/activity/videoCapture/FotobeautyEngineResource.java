/*
 * Static lookups that the beauty engine is sized by: processor count, total memory and the
 * temporary folder, the last two read through the application's context and savePhotoTool.
 */
package com.brinedor.instavideo.activity.videoCapture;

import android.app.ActivityManager;
import android.content.Context;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.utils.savePhotoTool;

/**
 * What the beauty engine's work is sized by: the device's cores and memory, and its folder for
 * temporary pictures.
 */
public class FotobeautyEngineResource {

	public static int getNumCores() {
		// Counts the processors available to the VM at the moment of the call, which can change
		// while the app runs.
		return Runtime.getRuntime().availableProcessors();
	}

	/**
	 * The device's total memory in MB.
	 */
	public static int getTotalRAM() {
		// Uses the application's static context, so it works without an activity but needs that
		// context to have been set.
		ActivityManager manager = (ActivityManager) InstaVideoApplication.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		manager.getMemoryInfo(info);
		// totalMem is in bytes and integer division drops the remainder: 3,221,225,472 bytes gives
		// 3072.
		return (int) (info.totalMem / (1024 * 1024));
	}

	public static String getTempDirPath(Context context) {
		// The folder comes from savePhotoTool, whatever context is passed.
		return savePhotoTool.getTempDirPath();
	}
}
