/*
 * Passes the frame to SAutoBgButton.applyStateLook each time its drawable state changes and each
 * time a background is set, so the look is redone from the frame's current state and background on
 * both paths.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brinedor.instavideo.ui.SAutoBgButton;

/**
 * A frame used as a button that shows its state on whatever background it has: darkened while
 * pressed, tinted while selected, faded (with its children) while disabled.
 */
public class SAutoBgFrameLayout extends FrameLayout {

	public SAutoBgFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SAutoBgFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawableStateChanged() {
		// The superclass call runs first, so the background has already taken the new state when
		// the look is applied.
		super.drawableStateChanged();
		applyStateLook();
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);
		// Setting a background does not change the drawable state, so without this call the new
		// drawable would wait for the next press or selection.
		applyStateLook();
	}

	private void applyStateLook() {
		SAutoBgButton.applyStateLook(this);
	}
}
