/*
 * Blurs the source with CxImage gaussianBlur at 2.0 and draws it at the origin, only if the blur
 * succeeds.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

class blurLight extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {
		CxImage img = new CxImage(sourceImage);
		if (img.gaussianBlur(2.0f)) {
			canvas.drawBitmap(img.getBitmap(), 0.0f, 0.0f, p);
		}
	}
}
