package com.brinedor.starcamera.camera;

import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CamSharePref;
import com.brinedor.instavideo.application.InstaVideoApplication;

/**
 * The filter camera's settings, without a Context: the same store as the PIP camera's CamSharePref
 * (same file, same keys), so the preview rotation corrected there applies to this camera too.
 */
public class CameraSharePref {
	public static final String CAM_PREVIEW_ADJUST_FRONT = CamSharePref.CAM_PREVIEW_ADJUST_FRONT;
	public static final String CAM_PREVIEW_ADJUST_BACK = CamSharePref.CAM_PREVIEW_ADJUST_BACK;
	/** Cleared once the first start's camera sizes have been reported. */
	public static final String FIRST_RUN = "FirstRun";
	/** The share target used last. */
	public static final String RECENT_SHARE = "RecentShare";

	public static int getIntSharedPref(String key, int defValue) {
		return CamSharePref.getIntSharedPref(key, InstaVideoApplication.context, defValue);
	}

	public static boolean getBoolSharedPref(String key, boolean defValue) {
		return CamSharePref.getBoolSharedPref(key, InstaVideoApplication.context, defValue);
	}

	public static void setBoolSharedPref(String key, boolean value) {
		CamSharePref.setBoolSharedPref(key, InstaVideoApplication.context, value);
	}

	public static void setStrSharedPref(String key, String value) {
		CamSharePref.setStrSharedPref(key, InstaVideoApplication.context, value);
	}

	public static String getStrSharedPref(String key, String defValue) {
		return CamSharePref.getStrSharedPref(key, InstaVideoApplication.context, defValue);
	}
}
