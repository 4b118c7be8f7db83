/*
 * Loads the asset imgRes, sizes it to match canvasBitmap, mixes it into canvasBitmap through
 * CxImage using op, and draws the result. If the asset cannot be read, nothing is drawn.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.calmedex.imagelib.cximage.CxImage;

import java.io.IOException;
import java.io.InputStream;

class imageComposite extends commenProcess {

	public String imgRes;

	public int op;

	@Override
	public void process(Canvas canvas, Paint p) {
		CxImage img = new CxImage(canvasBitmap);
		Bitmap dstImg = getImage();
		if (dstImg != null) {
			img.mix(dstImg, op);
			dstImg.recycle();
			canvas.drawBitmap(img.getBitmap(), 0.0f, 0.0f, p);
		}
	}

	private Bitmap getImage() {
		try {
			InputStream is = context.getResources().getAssets().open(imgRes);
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();

			// Compares pixel counts, not sizes, so a 200x100 asset on a 100x200 canvas is not
			// scaled. Only a different count is rescaled.
			if (bmp.getWidth() * bmp.getHeight() != canvasBitmap.getWidth()
					* canvasBitmap.getHeight()) {
				Bitmap dstBmp = Bitmap.createScaledBitmap(bmp,
						canvasBitmap.getWidth(), canvasBitmap.getHeight(), true);
				return dstBmp;
			}

			return bmp;

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only after an IOException; process then skips the mix and the draw.
		return null;
	}
}
