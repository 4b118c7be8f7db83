/*
 * Draws a gray slider whose filled bar and 2 dp thumb show a value from 0 to 1, starting at 0.7.
 * onMeasure stores the size that both drawing and touch scale by. Touches store a clamped value
 * and report it to the listener, while setProgress clamps and stores a value without reporting it.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.brinedor.comlib.TCommUtil;

public class CameraFilterSeekBar extends ImageView {

	private FilterSeekBarListener mListener;

	private Paint mPaint;

	private int spacing;
	private int viewW, viewH;
	private Rect barRect;
	private Rect thumbRect;

	private float curValue = 0.7f;

	public CameraFilterSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CameraFilterSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setListener(FilterSeekBarListener listener) {
		mListener = listener;
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setColor(Color.GRAY);
		mPaint.setAntiAlias(true);
		spacing = TCommUtil.dip2px(getContext(), 8);
		barRect = new Rect();
		thumbRect = new Rect();
		int width = viewW - TCommUtil.dip2px(getContext(), 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewW = MeasureSpec.getSize(widthMeasureSpec);
		viewH = MeasureSpec.getSize(heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Scales over the width less the 2 dp thumb. At 300 px wide, density 1 and value 0.7, this
		// gives (int)(0.7 * 298) = 208: the bar spans 0 to 208, inset vertically by spacing, and
		// the thumb spans 208 to 210.
		int curSel = (int) (curValue * (viewW - TCommUtil.dip2px(
				getContext(), 2)));
		barRect.set(0, spacing, curSel, viewH - spacing);
		thumbRect.set(curSel, 0,
				curSel + TCommUtil.dip2px(getContext(), 2),
				viewH );
		canvas.drawRect(barRect, mPaint);
		canvas.drawRect(thumbRect, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int curSel = (int) event.getX();
		// Without a listener the stored value does not change, though the view still redraws.
		if (mListener != null) {
		  if(viewH != 0){
			// For example, x = 150 on a 300 px view gives 0.5; touches past either edge clamp to 0
			// or 1.
			float value = (float) curSel / (float) viewW;
			if (value < 0.0f) {
				value = 0.0f;
			} else if (value > 1.0f) {
				value = 1.0f;
			}
			curValue = value;
			mListener.setFilterValue(value);
		  }else{
			  mListener.setFilterValue(0.0f);
		  }
		}
		invalidate();
		return true;
	}

	public void setProgress(float progress) {
		if (progress > 1.0f) {
			curValue = 1.0f;
		} else if (progress < 0.0f) {
			curValue = 0.0f;
		} else {
			curValue = progress;
		}
		invalidate();
	}

	public interface FilterSeekBarListener {
		public void setFilterValue(float value);
	}
}
