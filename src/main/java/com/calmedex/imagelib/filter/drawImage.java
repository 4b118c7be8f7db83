/*
 * Loads the asset named imgName as a dithered ARGB_8888 bitmap, stretches it into rect or the
 * whole canvas, and recycles it. An IOException is printed and nothing is drawn.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

class drawImage extends commenProcess {

	public String imgName;
	public Rect rect;

	@Override
	public void process(Canvas canvas, Paint p) {
		try {
			InputStream is = context.getResources().getAssets().open(imgName);
			final BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inDither = true;
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
			// A null source rect takes the whole bitmap, which is scaled to fit the target
			// rectangle.
			canvas.drawBitmap(bmp, null, rect != null ? rect : new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), p);

			bmp.recycle();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
