/*
 * Runs three filter steps through process(canvas, paint), which draws into the given canvas.
 * gaussianBlur is tried with radius 1 on a sharp black/white split. drawSourceImage and drawImage
 * are given no target rect and are expected to stretch their image over the whole canvas. Those
 * two tests run under native graphics, so Canvas drawing produces real pixels that can be read
 * back.
 */
package com.calmedex.imagelib.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FilterStepTest {

	@Test
	public void gaussianBlurSoftensOnlyNearTheEdge() {
		// Columns 0 to 3 are black and 4 to 7 are white, so the only edge lies between x=3 and
		// x=4.
		Bitmap source = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 2; y++) {
				source.setPixel(x, y, x < 4 ? Color.BLACK : Color.WHITE);
			}
		}
		gaussianBlur step = new gaussianBlur();
		step.radius = 1;
		step.sourceImage = source;
		Bitmap out = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
		step.process(new Canvas(out), new Paint());

		// A radius of 1 reaches only the next column, so x=0, three columns from the edge, must
		// stay pure black.
		assertEquals(Color.BLACK, out.getPixel(0, 0));
		int nearEdge = Color.red(out.getPixel(3, 0));
		// x=3 mixes one white neighbour with two black pixels, so its red is expected to be above
		// 0 but below half.
		assertTrue(nearEdge > 0 && nearEdge < 128);
		assertEquals(Color.WHITE, out.getPixel(7, 0));
		assertEquals(Color.BLACK, source.getPixel(3, 0)); // the source is left as it was
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawSourceImageWithNoRectFillsTheCanvas() {
		Bitmap source = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		drawSourceImage step = new drawSourceImage();
		step.sourceImage = source;
		Bitmap out = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		step.process(new Canvas(out), new Paint());

		// The source is 2x2, so a red pixel at the canvas's far corner (7,7) shows it was
		// stretched to cover the whole 8x8 canvas.
		assertEquals(Color.RED, out.getPixel(7, 7));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawImageWithNoRectFillsTheCanvas() throws Exception {
		drawImage step = new drawImage();
		step.context = RuntimeEnvironment.getApplication();
		step.imgName = "fotobeauty/filter/07_nn.png";
		Bitmap out = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		step.process(new Canvas(out), new Paint());

		// The expected colour is the asset's own bottom-right pixel, decoded directly and not
		// through the step.
		Bitmap image = BitmapFactory.decodeStream(step.context.getAssets().open(step.imgName));
		assertEquals(image.getPixel(image.getWidth() - 1, image.getHeight() - 1), out.getPixel(7, 7));
	}
}
