/*
 * A draggable crop handle on a video timeline. Each instance is either the START or the END
 * handle, and its position is the left or right margin it has inside a RelativeLayout, measured in
 * pixels. The track length and the minimum and maximum crop spans are static, so both handles
 * share one set of bounds. On each move the handle works out a new margin and clamps it against
 * the other handle's margin, which it reads from the attached VideoCutActivity. It then pushes the
 * new margins, the shaded widths and the video position back through that activity.
 */
package com.brinedor.instavideo.activity.videoCrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class CustomSilder extends FrameLayout{
	public static final String TAG = CustomSilder.class.getSimpleName();
	public enum SilderType
	{
		START,
		END;
	}
	/**
	 * Selects which branch of onTouchEvent runs; with no type set, a drag moves neither margin.
	 */
	private SilderType type;

	private Context mContext;
	private boolean isDown = false;
	/**
	 * X of the last ACTION_DOWN, relative to this view; each move's step is measured from it.
	 */
	private float downX = 0;

	private static final int DEFAULT_BORDER_COLOR = 0xFF000000;
	/**
	 * Static, so shared by both handles: the smallest allowed span, in pixels, between the
	 * handles.
	 */
	private static int cropMinLength = 0;
	/**
	 * Static as well: the largest allowed span between the handles.
	 */
	private static int cropMaxLength = 0;
    /**
     * Total track width in pixels; right margins are derived as countLength minus a position.
     */
    private static int countLength = 0;
    private VideoCutActivity activity;

	public CustomSilder(Context context) {
		super(context);
	}



	public static void setCropMinLength(int cropMinLength) {
		CustomSilder.cropMinLength = cropMinLength;
	}

	public static void setCropMaxLength(int cropMaxLength) {
		CustomSilder.cropMaxLength = cropMaxLength;
	}

	/**
	 * Sets countLength, the track width, not cropMaxLength.
	 */
	public static void setMaxLength(int maxLength) {
		countLength = maxLength;
	}

	public CustomSilder(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

    public void onAttachedToActivity(VideoCutActivity activity)
    {
        this.activity = activity;
    }

	public void setType(SilderType type) {
		this.type = type;
	}

	public void setDrawable(int drawable)
    {
        this.setBackgroundResource(drawable);
    }

	/**
	 * The parent must be a RelativeLayout, otherwise the cast throws ClassCastException.
	 */
	public void setFirstLeftMargin(int dis)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
		params.leftMargin = dis;
		this.setLayoutParams(params);
	}

	/**
	 * Turns a position measured from the left into a right margin, treating negative positions as
	 * 0. With countLength 600, dis 450 gives rightMargin 150, and -20 gives 600.
	 */
	public void setFirstRightMargin(int dis)
	{
		int tempDis=dis;
		if(tempDis<0)
			tempDis=0;
		int rightDis = countLength -tempDis;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this
				.getLayoutParams();
		params.rightMargin = rightDis;
		this.setLayoutParams(params);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// x is the touch-down offset within the view, so step is measured from where the finger first touched
		float x = downX;
		// ACTION_DOWN only records the offset; ACTION_UP and any other action change nothing.
		switch ((event.getAction())) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX();
			downX = x;
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			// For example, a touch-down at 30 and a move to 75 give a step of 45 pixels to the
			// right.
			int step = (int) (event.getX() - x);
        // Until onAttachedToActivity runs, moves are consumed without moving anything.
        if(activity == null){
            return true;
		}

			if(step > 0)
			{
				if(type == SilderType.START)
                {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.getLayoutParams();
					int leftDis = params.leftMargin + step;
					int disStep = params.leftMargin;
					int nowStepCutMinDis = CustomSilder.cropMinLength;
					int nowStepCutRightDis = activity.getRightSilderLeftMargin();
					// The handles sit exactly cropMinLength apart, so the start handle pushes the
					// end handle right by the same step.
					if(disStep+CustomSilder.cropMinLength == nowStepCutRightDis)
					{
						int disRight = CustomSilder.countLength - nowStepCutRightDis - step;
						// With countLength 600, cropMinLength 100, left margin 400 and the right
						// handle at 500, a step of 120 gives disRight -20. Both handles are then
						// pinned, at 500 and at the track end.
						if(disRight <= 0 )
						{
							activity.updateVideoThread(CustomSilder.countLength - CustomSilder.cropMinLength);
							activity.setLeftSilderLeftMargin(CustomSilder.countLength - CustomSilder.cropMinLength);
							activity.setRightSilderRightMargin(0);

							activity.setLeftShareWidth(CustomSilder.countLength - CustomSilder.cropMinLength);
							activity.setRightShareWidth(0);
						}
						else
						{
							activity.updateVideoThread(leftDis);
							activity.setLeftSilderLeftMargin(leftDis);
							activity.setRightSilderRightMargin(disRight);

							activity.setLeftShareWidth(leftDis);
							activity.setRightShareWidth(disRight);
						}
					}
					else
					{
						// Otherwise the left margin is clamped to keep the minimum span. With
						// cropMinLength 100, the right handle at 400, left margin 250 and step 80,
						// leftDis is 330, and 430 exceeds 400, so leftDis becomes 300.
						if(leftDis+CustomSilder.cropMinLength > nowStepCutRightDis)
						{
							int stepTen = leftDis+CustomSilder.cropMinLength - nowStepCutRightDis;
							leftDis = nowStepCutRightDis - CustomSilder.cropMinLength;
							activity.updateVideoThread(leftDis);
							activity.setLeftSilderLeftMargin(leftDis);
							activity.setLeftShareWidth(leftDis);
						}
						else
						{
							leftDis = params.leftMargin + step;
							activity.updateVideoThread(leftDis);
							activity.setLeftSilderLeftMargin(leftDis);
							activity.setLeftShareWidth(leftDis);
						}
					}

					activity.setStartTime();
					activity.setPassTime();
					}
				else if(type == SilderType.END)
				{
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.getLayoutParams();
					int rightDis = params.rightMargin;
					int disStep = CustomSilder.countLength-rightDis;
					int nowStepCutMaxDis = CustomSilder.cropMaxLength;
					int nowStepRightDis = CustomSilder.countLength-(rightDis-step);
					int tempLeftDis = activity.getLeftSilderLeftMargin();
					// A right margin of 0 means the end handle is already at the track end, so a
					// rightward drag changes nothing.
					if(rightDis == 0)
						return true;
					if(rightDis<0)
					{
						activity.updateVideoThread(CustomSilder.countLength);
						activity.setRightSilderRightMargin(0);
						activity.setRightShareWidth(0);
						activity.setStartTime();
						activity.setPassTime();
						return true;
					}else
					{
						// The span is exactly cropMaxLength, so the end handle drags the start
						// handle right with it.
						if(disStep-CustomSilder.cropMaxLength == tempLeftDis)
						{
							int disLeft = tempLeftDis + step;
							rightDis = rightDis - step;
							activity.updateVideoThread(CustomSilder.countLength - rightDis);
							activity.setLeftSilderLeftMargin(disLeft);
							activity.setRightSilderRightMargin(rightDis);

							activity.setLeftShareWidth(disLeft);
							activity.setRightShareWidth(rightDis);
						}
						else
						{
							// Clamps the end so the span stays within cropMaxLength. With
							// countLength 600, cropMaxLength 300, left margin 100, rightDis 250
							// and step 80, the new end is 430, and 430 - 300 > 100, so rightDis
							// becomes 200.
							if(nowStepRightDis - CustomSilder.cropMaxLength > tempLeftDis)
							{
								int stepTen = nowStepRightDis - (tempLeftDis + CustomSilder.cropMaxLength);
								rightDis = CustomSilder.countLength - (tempLeftDis + CustomSilder.cropMaxLength);
								activity.updateVideoThread(CustomSilder.countLength - rightDis);
								activity.setRightSilderRightMargin(rightDis);
								activity.setRightShareWidth(rightDis);
							}
							else
							{
								rightDis = rightDis - step;
								activity.updateVideoThread(CustomSilder.countLength - rightDis);
								activity.setRightSilderRightMargin(rightDis);
								activity.setRightShareWidth(rightDis);
							}
						}
					}

				}
				// Runs after any rightward move that did not return early, so the START case
				// refreshes the times twice.
				activity.setStartTime();
				activity.setPassTime();
			}
			else if(step < 0)
			{
				if(type == SilderType.START)
				{
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.getLayoutParams();
					int leftDis = params.leftMargin + step;
					int disStep = params.leftMargin;
					int nowStepCutMaxDis = CustomSilder.cropMaxLength;
					int nowStepRightDis = activity.getRightSilderLeftMargin();
					// A new left margin of exactly 0 leaves everything unchanged.
					if(leftDis!=0)
					{
					// Past the start: clamp to 0, and keep the right handle within cropMaxLength.
					if(leftDis<0)
					{
						activity.updateVideoThread(0);
						activity.setLeftSilderLeftMargin(0);
						if(nowStepRightDis > CustomSilder.cropMaxLength)
						{
							activity.setRightSilderRightMargin(CustomSilder.countLength - CustomSilder.cropMaxLength);
							activity.setRightShareWidth(CustomSilder.countLength - CustomSilder.cropMaxLength);
						}
						activity.setStartTime();
						activity.setPassTime();
					}else
					{
						// The span is exactly cropMaxLength, so the right handle follows leftward.
						// With countLength 600, left margin 200, the right handle at 500 and step
						// -50, leftDis is 150 and disRight is 150.
						if(disStep+CustomSilder.cropMaxLength == nowStepRightDis)
						{
							int disRight = CustomSilder.countLength - nowStepRightDis - step;
							activity.updateVideoThread(leftDis);
							activity.setLeftSilderLeftMargin(leftDis);
							activity.setRightSilderRightMargin(disRight);

							activity.setLeftShareWidth(leftDis);
							activity.setRightShareWidth(disRight);
						}
						else
						{
							// Clamps the left margin so the span stays within cropMaxLength. With
							// cropMaxLength 300, the right handle at 450 and leftDis 120, 420 <
							// 450, so leftDis becomes 150.
							if(leftDis+CustomSilder.cropMaxLength < nowStepRightDis)
							{
								int stepTen = nowStepRightDis - (leftDis+CustomSilder.cropMaxLength);
								leftDis = nowStepRightDis - CustomSilder.cropMaxLength;
								activity.updateVideoThread(leftDis);
								activity.setLeftSilderLeftMargin(leftDis);
								activity.setLeftShareWidth(leftDis);
							}
							else
							{
								leftDis = params.leftMargin + step;
								activity.updateVideoThread(leftDis);
								activity.setLeftSilderLeftMargin(leftDis);
								activity.setLeftShareWidth(leftDis);
							}
						}
						activity.setStartTime();
						activity.setPassTime();
					}
					}
				}
				else if(type == SilderType.END)
				{
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.getLayoutParams();
					int rightDis = params.rightMargin;
					int disStep = CustomSilder.countLength-rightDis;
                    // Positive distance of the leftward move, so the right margin grows by it.
                    int moveDis = -step;
                    int movingRightDis = rightDis+moveDis;
					int nowStepRightDis = CustomSilder.countLength-movingRightDis;
                    int nowStepCutMinDis = CustomSilder.cropMinLength;
					int tempLeftDis = activity.getLeftSilderLeftMargin();

					// The span is exactly cropMinLength, so the end handle pushes the start handle
					// leftward by the same distance.
					if(disStep-CustomSilder.cropMinLength == tempLeftDis)
					{
						int disLeft = tempLeftDis - moveDis;
						// If the start handle would reach or pass 0, both handles pin to the track
						// start, with the end handle at cropMinLength.
						if(disLeft<=0)
						{
							activity.updateVideoThread(CustomSilder.cropMinLength);
							activity.setRightSilderRightMargin(CustomSilder.countLength - CustomSilder.cropMinLength);
							activity.setLeftSilderLeftMargin(0);

							activity.setRightShareWidth(CustomSilder.countLength - CustomSilder.cropMinLength);
							activity.setLeftShareWidth(0);
						}
						else
						{
							activity.updateVideoThread(CustomSilder.countLength - movingRightDis);
							activity.setLeftSilderLeftMargin(disLeft);
							activity.setRightSilderRightMargin(movingRightDis);

							activity.setLeftShareWidth(disLeft);
							activity.setRightShareWidth(movingRightDis);
						}
						activity.setStartTime();
						activity.setPassTime();
					}
					else
					{
						// Otherwise the end is clamped to keep the minimum span. With countLength
						// 600, cropMinLength 100, left margin 200, rightDis 200 and step -150, the
						// new end is 250. Since 250 - 100 < 200, rightDis becomes 300.
						if(nowStepRightDis- CustomSilder.cropMinLength < tempLeftDis)
						{
							int stepTen = tempLeftDis + CustomSilder.cropMinLength  - nowStepRightDis;
							rightDis = CustomSilder.countLength - (tempLeftDis + CustomSilder.cropMinLength);
							activity.updateVideoThread(CustomSilder.countLength - rightDis);
							activity.setRightSilderRightMargin(rightDis);
							activity.setRightShareWidth(rightDis);
						}
						else
						{
							activity.updateVideoThread(CustomSilder.countLength - movingRightDis);
							activity.setRightSilderRightMargin(movingRightDis);
							activity.setRightShareWidth(movingRightDis);
						}
					}
					activity.setStartTime();
					activity.setPassTime();
				}
			}
		}
		// Every action is consumed, so the rest of the gesture keeps coming to this handle.
		return true;
	}

}
