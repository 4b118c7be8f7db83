/*
 * Stores a per-facing picture rotation adjustment in shared preferences, where the file name and
 * key are the same string, and adds it to the sensor orientation.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;

import com.brinedor.instavideo.application.InstaVideoApplication;

public class CameraDataUtil {
	private static String ACTIVITY_CAMERA_PICTURE_ADJUST_FRONT="PictureAdjustFront";
	private static String ACTIVITY_CAMERA_PICTURE_ADJUST_BACK="PictureAdjustBack";
	
	/**
	 * Only multiples of 90 are stored, added to the old value and wrapped, e.g. stored 270 plus
	 * 180 saves 90.
	 */
	public static void setPicAdjustDegree(int degree,boolean isFrontFacing){
		if(degree%90==0){
			String name=ACTIVITY_CAMERA_PICTURE_ADJUST_BACK;
			if(isFrontFacing)
				name=ACTIVITY_CAMERA_PICTURE_ADJUST_FRONT;
			SharedPreferences sp = InstaVideoApplication.context.getSharedPreferences(name, Context.MODE_APPEND);
			int ori = sp.getInt(name, 0); 
			sp.edit().putInt(name, (degree+ori)%360).commit();
			
		}
		
	}
	
	public static int getPicDeltaDegree(boolean isfront){
		
		 Camera.CameraInfo info = new Camera.CameraInfo();
		 int numCameras = Camera.getNumberOfCameras();
		 int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
		 if (isfront) mFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

		 // Stops at the first camera with the wanted facing; with no match, info holds the last
		 // camera queried.
		 for (int i = 0; i < numCameras; i++) {
		       Camera.getCameraInfo(i, info);
		       if (info.facing == mFacing) {
		           break;
		      }
		 }
		int ori = info.orientation; 
		String name=ACTIVITY_CAMERA_PICTURE_ADJUST_BACK;
		if(isfront)
			name=ACTIVITY_CAMERA_PICTURE_ADJUST_FRONT;
		SharedPreferences sp = InstaVideoApplication.context.getSharedPreferences(name, Context.MODE_APPEND);
		int adjustori = sp.getInt(name, 0); 
		// The sum is not wrapped, e.g. sensor 270 plus stored 180 returns 450.
		return ori+adjustori;
	}
	
}
