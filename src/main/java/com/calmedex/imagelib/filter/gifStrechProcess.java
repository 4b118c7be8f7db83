/*
 * Turns the source grey with greyScaler, runs CxImage edge with argument 2 on it, and when edge
 * succeeds draws the result and recycles the grey bitmap.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

class gifStrechProcess extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {
		Bitmap bwBmp = greyScaler(sourceImage);
		if (bwBmp != null) {
			CxImage img = new CxImage(bwBmp);
			if (img.edge(2)) {
				canvas.drawBitmap(img.getBitmap(), 0.0f, 0.0f, p);
				bwBmp.recycle();
			}
		}

	}
}
