/*
 * Queries the platform camera API about a camera by id without opening it.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.hardware.Camera;

/**
 * Facts about the device's cameras.
 */
public class CameraLoader {

	/**
	 * Whether the camera with this id faces the user.
	 */
	public static boolean isFrontCamera(int cameraId) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		// cameraId must be between 0 and Camera.getNumberOfCameras() - 1, or the platform call
		// throws.
		Camera.getCameraInfo(cameraId, info);
		return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
	}
}
