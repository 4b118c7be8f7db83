/*
 * Puts a LightingColorFilter on the shared paint: each RGB channel is scaled by mul's channel over
 * 255, then add's channel is added, capped at 255. For example, mul 0x808080 roughly halves each
 * color.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

// 设置颜色变化。
class setColorFilter extends commenProcess {
	
	// 颜色先乘以mul，再加上add。
	public int add;
	public int mul;

	@Override
	public void process(Canvas canvas, Paint p) {
		p.setColorFilter(new LightingColorFilter(mul, add));
	}

}
