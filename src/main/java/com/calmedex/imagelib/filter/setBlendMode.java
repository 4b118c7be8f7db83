/*
 * Sets a PorterDuff transfer mode from mode on the shared paint. It applies to every later draw
 * until another step replaces it.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

class setBlendMode extends commenProcess {

	public PorterDuff.Mode mode;

	@Override
	public void process(Canvas canvas, Paint p) {
		p.setXfermode(new PorterDuffXfermode(mode));
	}
}
