/*
 * Guides the user through orientation-correction dialogs for a front or back camera and stores the
 * picture correction in SharedPreferences. startCorrectOrientation shows an intro dialog whose
 * button opens the preview dialog, where each "false" press turns the preview through the callback
 * and the "true" press hands the total to resetSmallPicSize. correctPictureOrientation shows a
 * captured bitmap that the user turns in 90-degree steps. Confirming adds the matching degree to
 * the value stored for that facing, which getPictureDeltaDegree later adds to the sensor
 * orientation. deleteAllDlg closes whichever of the three dialogs has been created.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.application.InstaVideoApplication;

public class ActivityCameraSettingCorrectAllDlg {

	
	private String TAG = "ActivityCameraSettingCorrectAllDlg";
	private boolean isFrontFacing = true;
	/**
	 * mPreviewCorrectValue adds 90 per "false" press, while mPreviewCorrectTemp, the value sent to
	 * the callback, adds 270 for the front camera and 90 for the back; neither wraps at 360, so
	 * three front presses give 810.
	 */
	private int mPreviewCorrectValue = 0;
	private int mPreviewCorrectTemp = 0;
	Context mContext;
	/**
	 * The dialogs are kept in fields so deleteAllDlg can dismiss them; each stays null until its
	 * step has been shown.
	 */
	AlertDialog startCorrectDlg;
	AlertDialog correctSurfaceOriDlg;
	AlertDialog correctPictureOrienDlg;
	private camSetCorrectDlgCallback mCallback;
	
	/**
	 * Implemented by the caller: setPreViewOriention receives each new preview rotation, and
	 * resetSmallPicSize receives the total when the user confirms.
	 */
	public static interface camSetCorrectDlgCallback
	{
		public void restartCamera();
		public void resetSmallPicSize(int aspectRatio);
		public void setPreViewOriention(int olientRatio);
	}
	
	
	/**
	 * In the shown code only the two picture keys are read or written, and each serves both as the
	 * preferences file name and as the key inside it.
	 */
	private static String ACTIVITY_CAMERA_DEGREE_ADJUST = "ActivityCameraDegreeAdjust";
	private static String ACTIVITY_CAMERA_PREVIEW_ADJUST_FRONT = "PreviewAdjustFront";
	private static String ACTIVITY_CAMERA_PICTURE_ADJUST_FRONT = "PictureAdjustFront";
	private static String ACTIVITY_CAMERA_PREVIEW_ADJUST_BACK = "PreviewAdjustBack";
	private static String ACTIVITY_CAMERA_PICTURE_ADJUST_BACK = "PictureAdjustBack";
	
	/**
	 * front decides both the rotation step used in the dialogs and which preference key is read
	 * and written.
	 */
	public ActivityCameraSettingCorrectAllDlg(Context context,boolean front,camSetCorrectDlgCallback callback)
	{
		mContext = context;
		isFrontFacing = front;
		mCallback = callback;
	}
	
	public void startCorrectOrientation()
	{		
		// show() comes before setContentView because AlertDialog installs its own layout when
		// first shown; setting the view afterwards replaces it. This order repeats in every dialog
		// here.
		startCorrectDlg = new AlertDialog.Builder(mContext).create();
		// Clearing the dim flag leaves whatever is behind the dialog at full brightness.
		startCorrectDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		startCorrectDlg.setCanceledOnTouchOutside(false);
		startCorrectDlg.show(); 
		View startCorrectOrienLayout = LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_correct_orientation_start, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		Button btnStartCorrect = (Button)startCorrectOrienLayout.findViewById(R.id.btn_correct_orien);
		btnStartCorrect.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
				// The intro dialog is dismissed before the preview dialog opens, so only one
				// correction dialog is on screen at a time.
				startCorrectDlg.dismiss();
				correctPreviewOrientation();
			}
			
		});
		startCorrectDlg.setContentView(startCorrectOrienLayout, params);
		
	}
	
	private void correctPreviewOrientation()
	{
		correctSurfaceOriDlg = new AlertDialog.Builder(mContext).create();
		correctSurfaceOriDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		correctSurfaceOriDlg.setCanceledOnTouchOutside(false);
		correctSurfaceOriDlg.show(); 
		LinearLayout correctSurfaceOriLayout  = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_correct_preview_orientation, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);	
		correctSurfaceOriDlg.setContentView(correctSurfaceOriLayout, params);
		Button btnTrueCorrectOrien = (Button)correctSurfaceOriLayout.findViewById(R.id.btn_true_correct_orien);
		// The totals restart at 0 each time this dialog opens, so earlier rounds don't carry over.
		mPreviewCorrectValue = 0;
		mPreviewCorrectTemp = 0;
		
		btnTrueCorrectOrien.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{				
				// This leaves the dialog open; it closes through deleteAllDlg.
				mCallback.resetSmallPicSize(mPreviewCorrectTemp);
			}	
		});
		Button btnFalseCorrectOrien = (Button)correctSurfaceOriLayout.findViewById(R.id.btn_false_correct_orien);
		btnFalseCorrectOrien.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Example: two presses on the back camera send 90, then 180; on the front they
				// send 270, then 540, which is 180 modulo 360.
				mPreviewCorrectValue = mPreviewCorrectValue + 90;
				if(isFrontFacing)
				{					
					mPreviewCorrectTemp = mPreviewCorrectTemp + 270;
				}
				else
				{
					mPreviewCorrectTemp = mPreviewCorrectTemp + 90;
				}
				
				Log.d(TAG,"activitycameranew correctoriention two:" + mPreviewCorrectTemp + ",correctvalue:" + mPreviewCorrectValue);
				mCallback.setPreViewOriention(mPreviewCorrectTemp);
			}	
		});	
	
		correctSurfaceOriDlg.show(); 
	}
	
	/**
	 * The dialog is passed into the layout builder so the layout's confirm button can dismiss it.
	 */
	public void correctPictureOrientation(final Bitmap bitmap)
	{
		correctPictureOrienDlg = new AlertDialog.Builder(mContext).create();
		correctPictureOrienDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		correctPictureOrienDlg.setCanceledOnTouchOutside(false);
		correctPictureOrienDlg.show(); 
		correctPictureOrienDlg.setContentView(getCorrectPicOrienLayout(bitmap,correctPictureOrienDlg));
	}
	
	/**
	 * Builds the picture dialog's view: a rotate button that turns the preview and sets
	 * pictureDegree, and a confirm button that dismisses tempDlg and saves pictureDegree.
	 */
	private View getCorrectPicOrienLayout(final Bitmap bitmap,final AlertDialog tempDlg)
	{
		View correctPictureOriLayout = LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_correct_pic_orientation, null);
		final ImageView mRoImgView = (ImageView)correctPictureOriLayout.findViewById(R.id.rotateimageview);
		Button mBtnRotate = (Button)correctPictureOriLayout.findViewById(R.id.btn_rotate_pic_orien);
		Button mSureCorrectPicOrien = (Button)correctPictureOriLayout.findViewById(R.id.btn_sure_pic_orien);
		mSureCorrectPicOrien.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				tempDlg.dismiss();
				// Saves the selected degree, which setPictureAdjustDegree adds to the value
				// already stored rather than replacing it.
				setPictureAdjustDegree(pictureDegree);
			}
		});
		
		// The preview rotation restarts at 0 for each new picture dialog, and so does
		// pictureDegree.
		tempDegree = 0;;
		pictureDegree = 0;
		mBtnRotate.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// tempDegree cycles 90, 180, 270, 0. For the front camera, 90 and 270 are swapped
				// in pictureDegree; for example, one front press gives tempDegree 90 and
				// pictureDegree 270.
				tempDegree = (tempDegree + 90) % 360;
				switch(tempDegree)
				{
				case 0:
					pictureDegree = 0;
					break;
				case 90:
					if(isFrontFacing)
					{
						pictureDegree = 270;
					}
					else
					{
						pictureDegree = 90;
					}
					break;
				case 180:
					pictureDegree = 180;
					break;
				case 270:
					if(isFrontFacing)
					{
						pictureDegree = 90;
					}
					else
					{
						pictureDegree = 270;
					}
					break;
				}
				
				Matrix m = new Matrix(); 
				m.setRotate(tempDegree,(float)bitmap.getWidth()/2, (float)bitmap.getHeight()/2);  
				// Each press rotates the untouched source bitmap by the full tempDegree, so steps
				// don't build on one another, and the filter flag smooths the result.
				Matrix matrix=new Matrix();	
				int picHeight = bitmap.getHeight();
				int picWidth  = bitmap.getWidth();
				matrix.postRotate(tempDegree); 			
				Bitmap tempbitmap= Bitmap.createBitmap(bitmap,0,0,picWidth,picHeight,matrix,true);//创建旋转后的图片	
				mRoImgView.setImageBitmap(tempbitmap);
			}	
		});	
		// The first image shown is unrotated, matching tempDegree 0.
		mRoImgView.setImageBitmap(bitmap);
		return correctPictureOriLayout;
		
	}
	
	/**
	 * Shared by the rotate and confirm listeners; both are reset to 0 each time a picture dialog's
	 * layout is built.
	 */
	private int tempDegree;
	private int pictureDegree;
	private void setPictureAdjustDegree(int getDegree)
	{
		// Only multiples of 90 are stored, and the sum wraps at 360; for example, stored 270 plus
		// 180 gives 450 % 360 = 90.
		if(getDegree % 90 == 0)
		{
			String keyStr = ACTIVITY_CAMERA_PICTURE_ADJUST_BACK;
			if(isFrontFacing)
			{
				keyStr = ACTIVITY_CAMERA_PICTURE_ADJUST_FRONT;
			}				
			SharedPreferences prefs = mContext.getSharedPreferences(keyStr, Context.MODE_APPEND);	
			int ori = prefs.getInt(keyStr, 0);
			prefs.edit().putInt(keyStr, (getDegree + ori) % 360).commit();
		}
	}
	
	/**
	 * Finds the first camera with the requested facing and returns its sensor orientation plus the
	 * stored correction, without wrapping; for example, 270 + 90 returns 360. If no camera
	 * matches, info holds the last camera checked and cameraId stays 0.
	 */
	public static int getPictureDeltaDegree(boolean isfront,Context context)
	{
		CameraInfo info = new CameraInfo();	
		int numCameras = Camera.getNumberOfCameras();
		int cameraId = 0;
		int cameraFacing = isfront ? CameraInfo.CAMERA_FACING_FRONT : CameraInfo.CAMERA_FACING_BACK;
		for (int i = 0; i < numCameras; i++) 
		{
	        Camera.getCameraInfo(i, info);
	        if (info.facing == cameraFacing) 
	        {
	        	cameraId = i;       
	            break;
	        }
	     }
		
		int ori  = info.orientation;
		{
			String keyStr = ACTIVITY_CAMERA_PICTURE_ADJUST_BACK;
			if(CameraLoader.isFrontCamera(cameraId))
			{
				keyStr = ACTIVITY_CAMERA_PICTURE_ADJUST_FRONT;
			}				
			SharedPreferences prefs = context.getSharedPreferences(keyStr, Context.MODE_APPEND);	
			int adjustori = prefs.getInt(keyStr, 0);
			return adjustori + ori;
		}
	}
	
	/**
	 * Each dialog is checked for null because it only exists once its step has been opened.
	 */
	public void deleteAllDlg()
	{
		if(startCorrectDlg != null)
		{
			startCorrectDlg.dismiss();
		}
		if(correctSurfaceOriDlg != null)
		{
			correctSurfaceOriDlg.dismiss();
		}
		if(correctPictureOrienDlg != null)
		{
			correctPictureOrienDlg.dismiss();
		}
	}
	
	/**
	 * Shows a hint dialog with the camerrorContainer section hidden; its button dismisses the
	 * dialog and then notifies dlglistener when one was given.
	 */
	public static void showNoFoundCameraDig(Context ctx,final CameraNotFoundDlg.dlgFinishListener dlglistener)
	{
		final AlertDialog camErrorDlg = new AlertDialog.Builder(ctx).create();
		camErrorDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		camErrorDlg.setCanceledOnTouchOutside(false);
		camErrorDlg.show(); 
		LinearLayout camErrorLayout  = (LinearLayout)LayoutInflater.from(ctx).inflate(R.layout.hint_dialog_view, null);
		LinearLayout errorLayout = (LinearLayout)camErrorLayout.findViewById(R.id.camerrorContainer);
		errorLayout.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);	
		camErrorDlg.setContentView(camErrorLayout, params);
		Button btnSureClose = (Button)camErrorLayout.findViewById(R.id.surebutton);
		btnSureClose.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				camErrorDlg.dismiss();
				if(dlglistener != null)
				{
					dlglistener.dlgFinishClicked();
				}
			}
		});
	}
	/**
	 * Adds one button for a SecurityInfo entry and stores the entry as the button's tag. The
	 * height is 30 dp converted to pixels, and weight 1 shares the container's space among such
	 * buttons.
	 */
	@SuppressLint("NewApi")
	private static void addSecurityBtn(Context ctx,CameraNoPermissionHelper.SecurityInfo info,LinearLayout container)
	{
		String text = info.Name;
		Button btn = new Button(ctx);
		btn.setTag(info);
		btn.setTextSize(14);
		btn.setText(text);
		btn.setGravity(Gravity.CENTER);
		btn.setTextColor(InstaVideoApplication.context.getResources().getColor(R.color.color_truegray));
		btn.setBackgroundResource(R.drawable.bg_btn_cameraerror);
		LinearLayout.LayoutParams lnparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lnparams.height = TCommUtil.dip2px(InstaVideoApplication.context, 30);
		lnparams.width  = LayoutParams.MATCH_PARENT;
		lnparams.weight = 1;
		container.addView(btn,lnparams);
	}
}
