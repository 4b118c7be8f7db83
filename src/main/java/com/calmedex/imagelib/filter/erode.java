/*
 * Erodes the source through CxImage with kernel size kSize and draws it at the origin. Any
 * exception is swallowed, so a failure draws nothing.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

class erode extends commenProcess {
	public long kSize; // 参数为kernelsize

	@Override
	public void process(Canvas canvas, Paint p) {
		try {
			CxImage img = new CxImage(sourceImage);
			img.erode(kSize);
			Bitmap retBmp = img.getBitmap();
			canvas.drawBitmap(retBmp, 0.0f, 0.0f, p);
		} catch (Exception e) {
		}
	}
}
