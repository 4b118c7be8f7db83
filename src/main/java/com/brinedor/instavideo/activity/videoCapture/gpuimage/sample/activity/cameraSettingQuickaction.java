/*
 * Shows a camera-settings popup whose view is inflated once in the constructor and whose window
 * properties and position are applied only when showQuickAction runs. Taps on the orientation row
 * and changes to the two slide switches are forwarded to the caller's onQuickActionCallback.
 * setInitData sets the switch positions from saved state. hidenCorrectCam removes the orientation
 * row from the layout.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.SlideSwitch;

public class cameraSettingQuickaction extends PopupWindow{
	
	private RelativeLayout layout,mCorrectOrientation;
	private SlideSwitch mClickScreenCapture,mDelayCapture;
	private Context context;
	
	/**
	 * Set once in the constructor; each listener calls it directly, so a null callback would fail
	 * on the first user action.
	 */
	onQuickActionCallback mQuickActionCallback;
	public cameraSettingQuickaction(Context mContext,onQuickActionCallback callbacks)
	{
		super(mContext);
		mQuickActionCallback=callbacks;
		context=mContext;
		 // Inflated without a parent, so the popup holds this view only after setContentView in
		 // showQuickAction.
		 layout=(RelativeLayout)LayoutInflater.from(context).inflate(R.layout.activity_camera_setting_quickaction, null);   
		 mCorrectOrientation=(RelativeLayout)layout.findViewById(R.id.correct_camera_orientation);
		 
		 mCorrectOrientation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback runs before dismiss, so the caller can still act while the popup is
				// open.
				mQuickActionCallback.onCorrectOrientationCallback();
				dismiss();
			}
		});
		 mClickScreenCapture = (SlideSwitch) layout.findViewById(R.id.camera_setting_tap_screen);
		 mClickScreenCapture.setSlideListener(new SlideSwitch.SlideListener() {
			
			@Override
			public void open() {
				mQuickActionCallback.onClickScreenCaptureCallback(true);
			}
			
			@Override
			public void close() {
				mQuickActionCallback.onClickScreenCaptureCallback(false);
			}
		});
		 
		 
		 mDelayCapture=(SlideSwitch)layout.findViewById(R.id.camera_setting_delay_capture);
		 mDelayCapture.setSlideListener(new SlideSwitch.SlideListener() {
			
			@Override
			public void open() {
				mQuickActionCallback.onDelayCaptureCallback(true);
			}
			
			@Override
			public void close() {
				mQuickActionCallback.onDelayCaptureCallback(false);
			}
		}); 
		 
	}
	
	public void showQuickAction(int xpos,int ypos)
	{
		if(context!=null)
		{
			// PopupWindow needs a non-null background for outside touches to dismiss it.
			setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap) null));
			setHeight(LayoutParams.WRAP_CONTENT);
			// The width is fixed at 255 dp in pixels, and the height follows the content.
			setWidth(TCommUtil.dip2px(context, 255));
			// 设置PopupWindow外部区域是否可触摸
			setOutsideTouchable(true);

			// 设置PopupWindow是否能响应外部点击事件
			setFocusable(true);
			
			setAnimationStyle(R.style.PopupAnimation);
			
			setContentView(layout);
			// 显示PopupWindow
			View parent = (context instanceof Activity) ? ((Activity) context).getWindow().getDecorView() : layout;
			showAtLocation(
					parent, Gravity.TOP,xpos,ypos);
	
		}
	}
	
	
	
	public void quickactionDismiss()
	{
		dismiss();
	}
	
	public interface onQuickActionCallback
	{
		void onClickScreenCaptureCallback(boolean state);
		
		void onDelayCaptureCallback(boolean state);
		
		void onCorrectOrientationCallback();
	}
	
	/**
	 * The second argument to setState is false for both switches.
	 */
	public void setInitData(boolean isDelayCap,boolean isTapScreen,boolean isAutoblemish,boolean isAutobeauty,boolean isAutoeyebag,boolean isAutofaceLift)
	{
		mDelayCapture.setState(isDelayCap,false);
		mClickScreenCapture.setState(isTapScreen,false);
	}
	
	public void hidenCorrectCam()
	{
		mCorrectOrientation.setVisibility(View.GONE);
	}

}
