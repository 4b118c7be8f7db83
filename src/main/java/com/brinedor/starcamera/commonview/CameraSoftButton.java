/*
 * Cycles a button through four softness levels and shows a background drawable for each; each
 * click advances the state and returns it.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.brinedor.instavideo.R;

public class CameraSoftButton extends SAutoBgFrameLayout {
	/**
	 * Starts at SOFT_1 to match the l1 drawable that init applies.
	 */
	private EnumState.CamSoftState mState = EnumState.CamSoftState.SOFT_1;
	EnumState.CamSoftState[] modes = EnumState.CamSoftState.values();
	int timeBmpId = R.drawable.btn_edit_beauty_l1;
	int viewW = 0;
	int viewH = 0;
	
	Paint mPaint = new Paint();

	public CameraSoftButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CameraSoftButton(Context context, AttributeSet attrs, int defStyle) {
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
	public EnumState.CamSoftState TimerClicked() {
		final int modeCount = modes.length;
		// Wraps by ordinal, so SOFT_3 (ordinal 3) gives (3 + 1) % 4 = 0, which is SOFT_NONE again.
		final int nextModeOrdinal = (mState.ordinal() + 1) % modeCount;
		mState = modes[nextModeOrdinal];
		setImage();
		return mState;
	}

	// 重新设置图像
	public void setImage() {

		// Maps each state to its drawable and applies it; TimerClicked calls this after each state
		// change so the background matches.
		switch (mState) {
		case SOFT_NONE:
			timeBmpId = R.drawable.btn_edit_beauty;
			break;

		case SOFT_1:
			timeBmpId = R.drawable.btn_edit_beauty_l1;
			break;

		case SOFT_2:
			timeBmpId = R.drawable.btn_edit_beauty_l2;
			break;

		case SOFT_3:
			timeBmpId = R.drawable.btn_edit_beauty_l3;
			break;

		default:
			timeBmpId = R.drawable.btn_edit_beauty;
			break;
		}
		setBackgroundResource(timeBmpId);
	}
}
