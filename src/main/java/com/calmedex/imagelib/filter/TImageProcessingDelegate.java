/*
 * Callbacks for an image job: start, success with the bitmap and a name, or an error code.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;

/**
 * 总的处理委托
 */
public interface TImageProcessingDelegate {
	void imageDidProcessed(Bitmap sourImg , String imgResName);
	void imageProcessFailed(int errorCode);
	void imageStartProcessing();
	
}
