/*
 * Checks how a GifTransformPanel turns touches into changes to the transform of a 100x50
 * GifSprite. Each drag first draws the panel on a 300x300 canvas, then sends down, move and up
 * events. The result is read by mapping sprite-space points through makeTransform. The tests
 * expect the first drag after setSprite to pan, a drag from the bottom-right corner to scale about
 * the centre, and a drag from the top-right corner to rotate.
 */
package com.calmedex.imagelib.decorator.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.calmedex.imagelib.decorator.TGifEleDecorator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifTransformPanelTest {
	private GifSprite sprite;
	private GifTransformPanel panel;
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));

	@Before
	public void setUp() {
		TGifEleDecorator decorator = new TGifEleDecorator();
		decorator.width = 100;
		decorator.heigth = 50;
		decorator.isRepeatable = true;
		sprite = new GifSprite(decorator);
		panel = new GifTransformPanel(RuntimeEnvironment.getApplication());
		panel.setSprite(sprite);
	}

	@Test
	public void dragPansAndCornerHandleScales() {
		drag(50, 25, 80, 45); // the first touch after setSprite pans
		// Panning by (30,20) moves the sprite's origin from (0,0) to (30,20).
		assertMapped(0, 0, 30, 20);

		drag(130, 70, 180, 95); // scale handle (bottom-right) twice as far from the centre (80,45)
		// After the pan the bottom-right corner is (50,25) from the centre and the drag ends
		// (100,50) from it, so the scale is 2 about (80,45): 80+2*50=180 and 45+2*25=95.
		assertMapped(100, 50, 180, 95);
		// The same scale sends the origin to 80-2*50=-20 and 45-2*25=-5.
		assertMapped(0, 0, -20, -5);
	}

	@Test
	public void rotateHandleTurnsBothWays() {
		// This zero-length drag uses up the first-touch pan, so the next drag lands on a handle.
		drag(50, 25, 50, 25);
		// The handle starts (50,-25) from the centre and ends (25,50) from it, which is the same
		// length turned 90 degrees with y pointing down, so the scale stays 1.
		drag(100, 0, 75, 75); // rotate handle (top-right) a quarter turn clockwise about (50,25)
		assertMapped(100, 0, 75, 75);

		// After the first turn the handle sits at (75,75), so this drag starts on it.
		drag(75, 75, 100, 0); // and a quarter turn back
		assertMapped(100, 0, 100, 0);
	}

	@Test
	public void repeatableSpriteShowsThroughItsEndScene() {
		sprite.doVisibleCheck(30); // the default end scene
		assertTrue(sprite.isVisible);
		sprite.doVisibleCheck(31);
		assertFalse(sprite.isVisible);
	}

	private void drag(float x0, float y0, float x1, float y1) {
		panel.draw(canvas); // places the handles
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	private void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		panel.onTouchEvent(e);
		e.recycle();
	}

	private void assertMapped(float x, float y, float expectX, float expectY) {
		float[] pt = { x, y };
		sprite.makeTransform().mapPoints(pt);
		// A tolerance of half a pixel absorbs float error from the matrix.
		assertEquals(expectX, pt[0], 0.5f);
		assertEquals(expectY, pt[1], 0.5f);
	}
}
