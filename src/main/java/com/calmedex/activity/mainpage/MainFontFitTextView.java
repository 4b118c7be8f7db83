/*
 * Fits one line of text by starting at the maximum size in pixels and shrinking 1px at a time
 * until the measured text fits inside the padding; the fit reruns when the maximum, the text or
 * the width changes.
 */
package com.calmedex.activity.mainpage;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line label whose text takes the largest size up to its maximum (in sp) that fits its
 * width. Until a maximum is set the text keeps the size the layout gave it.
 */
public class MainFontFitTextView extends TextView {

	/**
	 * The loop stops once the size is at or below this, so a very long text ends near 8px and
	 * still overflows; a maximum just above it can end slightly below, e.g. 8.5px drops to 7.5px.
	 */
	private static final float MIN_FONT_SIZE_PX = 8f;

	private float mMaxFontSize;

	public MainFontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
	}

	public void setMaxFontSize(float maxFontSize) {
		mMaxFontSize = maxFontSize;
		refitText(getText().toString(), getWidth());
	}

	private void refitText(String text, int viewWidth) {
		// Also returns for calls from the TextView constructor, which can report text before any
		// maximum is set.
		if (mMaxFontSize <= 0) {
			return;
		}
		float maxPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mMaxFontSize,
				getResources().getDisplayMetrics());
		// A width of 0 before layout skips measuring and applies the full maximum; onSizeChanged
		// refits once the width is known.
		int available = viewWidth - getPaddingLeft() - getPaddingRight();
		float size = maxPx;
		if (available > 0) {
			TextPaint paint = new TextPaint(getPaint());
			paint.setTextSize(size);
			// E.g. a 20sp maximum at a scale of 2 starts at 40px and tries 39, 38 and so on until
			// the text fits.
			while (size > MIN_FONT_SIZE_PX && paint.measureText(text) > available) {
				size -= 1f;
				paint.setTextSize(size);
			}
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			refitText(getText().toString(), w);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refitText(text.toString(), getWidth());
	}
}
