package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame used as a button that shows its state on whatever background it has: darkened while
 * pressed, tinted while selected, faded (with its children) while disabled.
 */
public class SAutoBgFrameLayout extends FrameLayout {

	private static final int PRESSED_TINT = 0x55000000;
	private static final int SELECTED_TINT = 0x5533B5E5;
	private static final float DISABLED_ALPHA = 0.4f;

	public SAutoBgFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SAutoBgFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		applyStateLook();
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);
		applyStateLook();
	}

	private void applyStateLook() {
		Drawable bg = getBackground();
		if (bg != null) {
			if (isPressed()) {
				bg.setColorFilter(PRESSED_TINT, PorterDuff.Mode.SRC_ATOP);
			} else if (isSelected()) {
				bg.setColorFilter(SELECTED_TINT, PorterDuff.Mode.SRC_ATOP);
			} else {
				bg.clearColorFilter();
			}
		}
		setAlpha(isEnabled() ? 1f : DISABLED_ALPHA);
	}
}
