/*
 * Draws the greyScaler output of the source, then draws it again in SCREEN mode so it brightens
 * against itself, and recycles it. The SCREEN mode stays on the shared paint for later steps.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

class blurBlack extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {
		
		Bitmap greyBmp = greyScaler(sourceImage);

		canvas.drawBitmap(greyBmp, 0.0f, 0.0f, p);

		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));		
		canvas.drawBitmap(greyBmp, 0.0f, 0.0f, p);
		
		greyBmp.recycle();		
	}
}
