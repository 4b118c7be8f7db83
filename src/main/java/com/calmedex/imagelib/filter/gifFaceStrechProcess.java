/*
 * Runs CxImage edge with argument 2 on the source and draws the result at the origin only when
 * edge reports success.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

class gifFaceStrechProcess extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {
		CxImage img = new CxImage(sourceImage);
		if (img.edge(2)) {
			canvas.drawBitmap(img.getBitmap(), 0.0f, 0.0f, p);

		}
	}

}
