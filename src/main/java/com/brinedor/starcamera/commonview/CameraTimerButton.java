/*
 * Cycles a timer button through the off, 1, 2 and 5 states and shows a matching background
 * drawable; each click advances the state and returns it.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.brinedor.instavideo.R;

public class CameraTimerButton extends SAutoBgFrameLayout {
	/**
	 * Starts at TIME_NONE, matching the timer_off drawable that init applies.
	 */
	private EnumState.TimeState mState = EnumState.TimeState.TIME_NONE;
	EnumState.TimeState[] modes = EnumState.TimeState.values();
	int timeBmpId = R.drawable.btn_edit_timer_off;
	int viewW = 0;
	int viewH = 0;
	
	Paint mPaint = new Paint();

	public CameraTimerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CameraTimerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(2.0f);

		setBackgroundResource(timeBmpId);

	}

	// 点击后　修改背景图像　并返回正在进行的模式
	public EnumState.TimeState TimerClicked() {
		final int modeCount = modes.length;
		// Wraps by ordinal, so TIME_5 (ordinal 3) gives (3 + 1) % 4 = 0, which is TIME_NONE again.
		final int nextModeOrdinal = (mState.ordinal() + 1) % modeCount;
		mState = modes[nextModeOrdinal];
		setImage();
		return mState;
	}

	// 重新设置图像
	public void setImage() {

		// Rebuilds the background from mState, and TIME_NONE shares the off drawable with the
		// default branch.
		switch (mState) {
		case TIME_NONE:
			timeBmpId = R.drawable.btn_edit_timer_off;
			break;

		case TIME_1:
			timeBmpId = R.drawable.btn_edit_timer_1;
			break;

		case TIME_2:
			timeBmpId = R.drawable.btn_edit_timer_2;
			break;

		case TIME_5:
			timeBmpId = R.drawable.btn_edit_timer_5;
			break;
		default:
			timeBmpId = R.drawable.btn_edit_timer_off;
			break;
		}
		setBackgroundResource(timeBmpId);
	}
}
