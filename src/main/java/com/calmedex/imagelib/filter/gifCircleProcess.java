/*
 * Applies CxImage fisheye with argument 0.0001 to the source and draws the result at the origin
 * only when fisheye reports success.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

class gifCircleProcess extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {
		CxImage img = new CxImage(sourceImage);
		if (img.fisheye(0.0001f)) {
			canvas.drawBitmap(img.getBitmap(), 0.0f, 0.0f, p);
		}
	}
}
