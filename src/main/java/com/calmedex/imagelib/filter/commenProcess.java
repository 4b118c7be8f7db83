/*
 * Keeps a step's inputs in public fields for subclasses to read, and offers greyScaler to them.
 */
package com.calmedex.imagelib.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Base of the filter steps: the inputs the chain hands each step, and a process that draws
 * nothing unless a step overrides it.
 */
class commenProcess implements baseProcess {

	// 原图
	public Bitmap sourceImage;
	// 画布当前的内容
	public Bitmap canvasBitmap;
	public Context context;

	@Override
	public void process(Canvas canvas, Paint p) {
	}

	/**
	 * A new grey copy of src; the caller recycles it.
	 */
	public Bitmap greyScaler(Bitmap src) {
		// The copy is always ARGB_8888 at src's size, whatever src's own config.
		Bitmap grey = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(grey);
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 makes the colour matrix replace each pixel's colour with its
		// luminance-weighted grey; alpha passes through.
		cm.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		c.drawBitmap(src, 0.0f, 0.0f, paint);
		return grey;
	}
}
