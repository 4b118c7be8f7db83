/*
 * Draws a progress ring centred in the view and fitted to its shorter side. A full track ring is
 * drawn in RING_COLOR, then a PROGRESS_COLOR arc whose sweep is the progress share of 360 degrees,
 * starting at twelve o'clock, then the whole-number percentage in the middle. setProgress clamps
 * the value and requests a redraw. onDraw recomputes all geometry from the current width and
 * height on every pass, so resizing needs no extra handling.
 */
package com.brinedor.instavideo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to its maximum (100), with
 * the percentage written in its middle.
 */
public class RoundProgressBar extends View {

	private static final int RING_COLOR = 0xFF555555;
	private static final int PROGRESS_COLOR = 0xFF33B5E5;
	private static final int TEXT_COLOR = 0xFFFFFFFF;

	/**
	 * There is no setter, so mMax stays 100 and the divisions in onDraw never divide by zero.
	 */
	private int mMax = 100;
	private int mProgress = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getMax() {
		return mMax;
	}

	/**
	 * May be called from any thread.
	 */
	public void setProgress(int progress) {
		// Keeps the value within 0..mMax; for example, 150 becomes 100 and -5 becomes 0.
		mProgress = Math.max(0, Math.min(progress, mMax));
		// postInvalidate queues the redraw onto the UI thread, which is why this may be called
		// from a worker thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The ring is a square of the shorter side, centred in the view; the stroke is 1/12 of
		// that side but never thinner than 2 px.
		int size = Math.min(getWidth(), getHeight());
		float stroke = Math.max(2f, size / 12f);
		float left = (getWidth() - size) / 2f + stroke / 2;
		float top = (getHeight() - size) / 2f + stroke / 2;
		// The oval is inset by half a stroke so the stroke stays inside the view; for a 240x300
		// view, size is 240, stroke is 20 and the oval is (10, 40, 230, 260).
		mOval.set(left, top, left + size - stroke, top + size - stroke);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(stroke);
		mPaint.setColor(RING_COLOR);
		canvas.drawArc(mOval, 0, 360, false, mPaint);
		mPaint.setColor(PROGRESS_COLOR);
		// -90 degrees is the top; a progress of 25 gives a 90-degree sweep.
		canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(TEXT_COLOR);
		mPaint.setTextSize(size / 4f);
		mPaint.setTextAlign(Paint.Align.CENTER);
		// Integer percentage; with mMax at 100 it equals the progress, so 37 is shown as "37%".
		String text = (mProgress * 100 / mMax) + "%";
		// ascent is negative and descent is positive, so subtracting half their sum puts the
		// middle of the glyphs on the view's vertical centre.
		float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
		canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
	}
}
