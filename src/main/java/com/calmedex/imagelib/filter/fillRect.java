/*
 * Fills rect with the paint's color, alpha and filters; the FILL style stays on the paint
 * afterwards.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class fillRect extends commenProcess {

	public Rect rect;

	@Override
	public void process(Canvas canvas, Paint p) {
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(rect, p);
	}
}
