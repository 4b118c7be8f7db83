/*
 * Draws a progress ring that fills the view's bounds: a translucent white track, then a white arc
 * starting at the top. setProgress clamps the value and calls invalidate, so it must be called on
 * the UI thread.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to its maximum (100).
 */
public class CircleProgressBar extends View {

	private int mMaxProgress = 100;
	private int mProgress = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getMaxProgress() {
		return mMaxProgress;
	}

	public int getProgress() {
		return mProgress;
	}

	public void setProgress(int progress) {
		// Keeps the value within 0..mMaxProgress; there is no setter, so the maximum stays 100.
		mProgress = Math.max(0, Math.min(progress, mMaxProgress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is 1/12 of the shorter side but at least 2 px; a 200x100 view gives about 8.3
		// px.
		float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
		// The oval spans the full bounds, inset by half a stroke so the stroke stays inside; in a
		// non-square view the ring becomes an ellipse.
		mOval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(stroke);
		mPaint.setColor(0x66FFFFFF);
		canvas.drawArc(mOval, 0, 360, false, mPaint);
		mPaint.setColor(Color.WHITE);
		// A progress of 50 gives a 180-degree sweep, half the ring.
		canvas.drawArc(mOval, -90, 360f * mProgress / mMaxProgress, false, mPaint);
	}
}
