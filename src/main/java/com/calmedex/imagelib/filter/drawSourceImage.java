/*
 * Stretches the whole source into rect, or into the full canvas when rect is null.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class drawSourceImage extends commenProcess {

	public Rect rect;

	@Override
	public void process(Canvas canvas, Paint p) {
		canvas.drawBitmap(sourceImage, null, rect != null ? rect : new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), p);
	}

}
