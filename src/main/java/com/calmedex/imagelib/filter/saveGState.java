/*
 * Its process step does nothing; canvas and paint are left untouched.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;

class saveGState extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {

	}
}
