/*
 * Draws a still bitmap over a solid colored border. A rectangle grown by the four margins is
 * filled in borderColor, then the bitmap is drawn on top through the same matrix, so the uncovered
 * margin reads as a frame.
 */
package com.calmedex.imagelib.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;

public class TImageEleDecorator {
	public float width;
	public float height;
	public Bitmap bitmap;
	public Matrix transform = new Matrix();

    public float marginTop;
    public float marginBottom;
    public float marginLeft;
    public float marginRight;
    public int  borderColor;
    public int  alpha = 255;
	private Paint mPaint;

	/**
	 * The shared paint filters and dithers the bitmap so it stays smooth when scaled.
	 */
	public TImageEleDecorator()
	{
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
	}
	
	public void drawInCanvas(Canvas c) {
        // Set drawing quality so the border edge stays smooth
        c.setDrawFilter(new PaintFlagsDrawFilter(0, (Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG)));

		// Margins grow the local rectangle before the transform. For a width of 100 with left and
		// right margins of 10, the box spans -10 to 110.
		Path p = new Path();
		p.moveTo(0.0f-marginLeft, 0.0f-marginTop);
		p.lineTo(width+marginRight, 0.0f-marginTop);
		p.lineTo(width+marginRight, height+marginBottom);
		p.lineTo(0.0f-marginLeft, height+marginBottom);
		p.close();
		
		p.transform(transform);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(borderColor);
		
		c.drawPath(p, paint);
		
		// bitmap must be set before drawing.
		c.drawBitmap(bitmap, transform, mPaint);
	}
}
