/*
 * Changes only the shared paint's alpha, 0 to 255, for later draw steps.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;

//只是改变paint里面的alpha值。
class setAlpha extends commenProcess {

	public int alpha;

	@Override
	public void process(Canvas canvas, Paint p) {
		p.setAlpha(alpha);
	}

}
