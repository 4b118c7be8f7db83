/*
 * Blurs the source through CxImage with the radius field and draws it at the origin. The blur's
 * return value is not used, and any exception is swallowed so nothing is drawn.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

class gaussianBlur extends commenProcess {

	public float radius; // 半径

	@Override
	public void process(Canvas canvas, Paint p) {
		try {
			CxImage img = new CxImage(sourceImage);
			img.gaussianBlur(radius);
			Bitmap retBmp = img.getBitmap();
			canvas.drawBitmap(retBmp, 0.0f, 0.0f, p);
		} catch (Exception e) {

		}
	}

}
