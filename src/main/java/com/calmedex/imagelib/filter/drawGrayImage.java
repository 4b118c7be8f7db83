/*
 * Draws the greyScaler output of the source at the origin, then recycles that temporary bitmap.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

// 画出灰度图效果。
class drawGrayImage extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {

		Bitmap gray = greyScaler(sourceImage);
		canvas.drawBitmap(gray, 0.0f, 0.0f, p);
		gray.recycle();
	}

	
	
}
