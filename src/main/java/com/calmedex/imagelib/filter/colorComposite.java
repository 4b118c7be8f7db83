/*
 * Fills a bitmap the size of canvasBitmap with one opaque color, mixes it into canvasBitmap
 * through CxImage using op, and draws the result at the origin. It works on canvasBitmap, not
 * sourceImage, so earlier steps affect the outcome.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

// 颜色合成，可以是复合，柔光，叠加等操作
class colorComposite extends commenProcess {

	public float alpha;
	public int blue;
	public int green;
	public int op;
	public int red;

	@Override
	public void process(Canvas canvas, Paint p) {
		CxImage img = new CxImage(canvasBitmap);

		Bitmap clrImg = getColorBitmap();
		img.mix(clrImg, op);

		clrImg.recycle();

		canvas.drawBitmap(img.getBitmap(), 0.0f, 0.0f, p);

	}

	private Bitmap getColorBitmap() {
		Bitmap ret = Bitmap.createBitmap(canvasBitmap.getWidth(),
				canvasBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(ret);
		// Each channel takes 0 to 255; drawRGB fills with full opacity.
		c.drawRGB(red, green, blue);

		return ret;
	}

}
