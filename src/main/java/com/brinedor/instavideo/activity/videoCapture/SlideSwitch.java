/*
 * An on/off switch View holding one boolean state. setState changes that state, redraws and, when
 * asked, calls the listener; every completed tap goes through setState with notify on. onDraw
 * paints only from the current state and size.
 */
package com.brinedor.instavideo.activity.videoCapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a rounded track (coloured when on, grey when off) with a round knob at the
 * matching end. A tap flips it and tells the listener.
 */
public class SlideSwitch extends View {

	public interface SlideListener {
		public void open();

		public void close();
	}

	/**
	 * Colours are ARGB, all fully opaque.
	 */
	private static final int COLOR_ON = 0xFF4CD964;
	private static final int COLOR_OFF = 0xFFCCCCCC;
	private static final int COLOR_KNOB = 0xFFFFFFFF;

	private boolean mIsOpen = false;
	private SlideListener mListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();

	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSlideListener(SlideListener listener) {
		mListener = listener;
	}

	/**
	 * Sets the switch on or off; notify says whether the listener hears of it.
	 */
	public void setState(boolean isOpen, boolean notify) {
		// Setting the same state again still redraws and, with notify, calls the listener again.
		mIsOpen = isOpen;
		invalidate();
		if (notify && mListener != null) {
			if (isOpen) {
				mListener.open();
			} else {
				mListener.close();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true on the press claims the gesture, so the matching ACTION_UP is
			// delivered here.
			return true;
		case MotionEvent.ACTION_UP:
			// Each lift of the finger after a press flips the switch; moves in between go to the
			// default handling and do not drag the knob.
			setState(!mIsOpen, true);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// A corner radius of half the height gives the track semicircular ends.
		float radius = h / 2f;
		mRect.set(0, 0, w, h);
		mPaint.setColor(mIsOpen ? COLOR_ON : COLOR_OFF);
		canvas.drawRoundRect(mRect, radius, radius, mPaint);
		// The knob is inset from the track by at least 2 px: at h = 48 the inset is 4 and the knob
		// radius 20, and at h = 12 the inset is 2 and the knob radius 4.
		float knobRadius = radius - Math.max(2f, h / 12f);
		// The knob centre sits one radius in from the right end when on, and from the left end
		// when off.
		float cx = mIsOpen ? w - radius : radius;
		mPaint.setColor(COLOR_KNOB);
		canvas.drawCircle(cx, radius, knobRadius, mPaint);
	}
}
