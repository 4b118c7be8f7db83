/*
 * Shows the button state by putting a colour filter over the existing background, so no per-state
 * drawables are needed, and fades the whole view while disabled. The look is reapplied whenever
 * the drawable state changes and whenever a new background is set, because a fresh drawable
 * carries no filter.
 */
package com.brinedor.instavideo.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A button that shows its state on whatever background it has: darkened while pressed, tinted
 * while selected, faded while disabled.
 */
public class SAutoBgButton extends Button {

	private static final int PRESSED_TINT = 0x55000000;
	private static final int SELECTED_TINT = 0x5533B5E5;
	private static final float DISABLED_ALPHA = 0.4f;

	public SAutoBgButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Runs after super so that isPressed, isSelected and isEnabled already hold the new state.
		applyStateLook();
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);
		applyStateLook();
	}

	private void applyStateLook() {
		applyStateLook(this);
	}

	/**
	 * Shows a view's pressed, selected and disabled states on its background; SAutoBgFrameLayout
	 * uses it too.
	 */
	public static void applyStateLook(View view) {
		Drawable bg = view.getBackground();
		if (bg != null) {
			// mutate gives this view its own drawable state, so the filter does not spread to
			// other views that share the same background resource.
			bg = bg.mutate();
			// Pressed takes precedence over selected; with neither state, the filter is removed.
			if (view.isPressed()) {
				bg.setColorFilter(PRESSED_TINT, PorterDuff.Mode.SRC_ATOP);
			} else if (view.isSelected()) {
				bg.setColorFilter(SELECTED_TINT, PorterDuff.Mode.SRC_ATOP);
			} else {
				bg.clearColorFilter();
			}
		}
		// Alpha applies to the whole view, text included, and is set even when there is no
		// background.
		view.setAlpha(view.isEnabled() ? 1f : DISABLED_ALPHA);
	}
}
