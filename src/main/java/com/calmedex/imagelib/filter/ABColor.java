/*
 * Filter step that screens the source over itself at half alpha, runs CxImage alterABColor on that
 * bitmap, and draws the result at the origin. Nothing is drawn when alterABColor returns false.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.calmedex.imagelib.cximage.CxImage;

class ABColor  extends commenProcess {

	@Override
	public void process(Canvas canvas, Paint p) {

		Bitmap scrBmp = getScreenedImage(sourceImage);
		CxImage img = new CxImage(scrBmp);
		if (img.alterABColor()) {
			Bitmap retBmp = img.getBitmap();
			canvas.drawBitmap(retBmp, 0.0f, 0.0f, p);
			scrBmp.recycle();
			retBmp.recycle();

			img.setBitmap(null); // 传空，把bmp和成员变量断开，方便gc回收。
		}
	}

	/**
	 * 获取一张 屏幕化的图
	 */
	public Bitmap getScreenedImage(Bitmap src) {
		// Same size as src; ARGB_8888 keeps the alpha channel.
		Bitmap ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(ret);
		Paint p = new Paint();
		c.drawBitmap(src, 0.0f, 0.0f, p);

		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
		// 127 of 255 is about half opacity, so the screened copy is blended in at roughly half
		// strength.
		p.setAlpha(127);

		c.drawBitmap(src, 0.0f, 0.0f, p);
		return ret;
	}
}
