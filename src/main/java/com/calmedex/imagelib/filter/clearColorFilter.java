/*
 * Removes any color filter from the shared paint, so later draws are not tinted.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;

// 清除上一个颜色变换
class clearColorFilter extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {
		p.setColorFilter(null);
	}
}
