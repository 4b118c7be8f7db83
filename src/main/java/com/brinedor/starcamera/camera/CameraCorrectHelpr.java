/*
 * Walks the user through camera orientation calibration with a chain of undimmed, non-cancellable
 * dialogs. startCorrectOrientation shows an intro dialog whose button opens the preview dialog. In
 * the preview dialog each "false" press adds a quarter turn to a running offset reported to the
 * host through CamCorrectListener, and the "true" press reports the final offset.
 * correctPictureOrientation separately shows one captured bitmap in four tiles, three of them
 * rotated, lets the user pick the upright one, and stores the chosen degree through
 * CameraDataUtil. deleteAllDlg closes whichever of the three dialogs exist, and a static helper
 * shows the camera-not-found dialog.
 */
package com.brinedor.starcamera.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinedor.instavideo.R;

public class CameraCorrectHelpr {
	private String TAG="ActivityCameraSettingCorrectAllDlg";
	Context mContext;
	/**
	 * Chooses the quarter-turn step in the preview dialog and the degree mapping in the picture
	 * dialog, and selects which stored adjustment CameraDataUtil updates.
	 */
	private boolean isFrontFacing=true;
	/**
	 * Running preview rotation in degrees, reset to 0 each time the preview dialog opens and never
	 * wrapped into 0-359.
	 */
	private int mPreviewCorrectTemp=0;// for prev will not be save
	/**
	 * View id of the highlighted tile in the picture dialog, reset to the top-left tile whenever
	 * that dialog opens.
	 */
	private int correctPicSelectedItem;								// default select top left
	/**
	 * Degree chosen in the picture dialog and saved on confirm; recomputed on every tile click and
	 * kept on the instance between dialogs.
	 */
	private int pictureDegree;
	/**
	 * Implemented by the camera host: the preview dialog pushes trial offsets through
	 * setPreViewOriention and the confirmed offset through resetSmallPicSize.
	 */
	public interface CamCorrectListener{
		public void setPreViewOriention(int tmp);
		public void resetSmallPicSize(int tmp);
		public void restartCamera();
	}
	private CamCorrectListener mCallback;
	public CameraCorrectHelpr(Context context,boolean front,CamCorrectListener camSetCorrectDlgCallback){
		mContext = context;
		isFrontFacing=front;
		mCallback = camSetCorrectDlgCallback;
	}
	AlertDialog startCorrectDlg;
    public void startCorrectOrientation()
    {
    	// The dialog is shown before setContentView because AlertDialog installs its own layout
    	// when first shown, which would replace content set earlier.
    	startCorrectDlg = new AlertDialog.Builder(mContext).create();
    	startCorrectDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//除去背景遮罩效果
    	startCorrectDlg.setCanceledOnTouchOutside(false);
    	startCorrectDlg.show();
    	
		LayoutInflater inflater = LayoutInflater.from(mContext);
		
		View startCorrectOrienLayout =inflater.inflate(R.layout.view_camcorr_start,null );
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(  
	                ViewGroup.LayoutParams.FILL_PARENT,  
	                ViewGroup.LayoutParams.FILL_PARENT);   
	    Button btnStartCorrect = (Button)startCorrectOrienLayout.findViewById(R.id.btn_correct_orien);
	    btnStartCorrect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first leaves only the preview dialog on screen.
				startCorrectDlg.dismiss();
				correctPreviewOrientation();
			}
		});
    	startCorrectDlg.setContentView(startCorrectOrienLayout, params);  
    }
    
	AlertDialog correctSurfaceOriDlg;
    private void correctPreviewOrientation()
    {
    	correctSurfaceOriDlg = new AlertDialog.Builder(mContext).create();
    	correctSurfaceOriDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//除去背景遮罩效果
    	correctSurfaceOriDlg.setCanceledOnTouchOutside(false);
    	correctSurfaceOriDlg.show();
    	LayoutInflater inflater = LayoutInflater.from(mContext);
    	 
		LinearLayout correctSurfaceOriLayout =(LinearLayout)inflater.inflate(R.layout.view_camcorr_preori,null );
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(  
	                ViewGroup.LayoutParams.FILL_PARENT,  
	                ViewGroup.LayoutParams.FILL_PARENT);   
    	correctSurfaceOriDlg.setContentView(correctSurfaceOriLayout, params);
    	Button btnTrueCorrectOrien =(Button)correctSurfaceOriLayout.findViewById(R.id.btn_true_correct_orien);
    	// Each run starts from no offset, so presses from an earlier run do not carry over.
    	mPreviewCorrectTemp=0;
    	btnTrueCorrectOrien.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Reports the accumulated offset but leaves this dialog open; deleteAllDlg can
				// close it.
				mCallback.resetSmallPicSize(mPreviewCorrectTemp);
			}
		});
    	Button btnFalseCorrectOrien =(Button)correctSurfaceOriLayout.findViewById(R.id.btn_false_correct_orien);
    	btnFalseCorrectOrien.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Front cameras step by 270 and back cameras by 90 per press, and the sum is never
				// reduced, e.g. back-camera presses report 90, 180, 270, then 360 and 450.
				if(isFrontFacing){
					mPreviewCorrectTemp=mPreviewCorrectTemp+270;
					
				}else
					mPreviewCorrectTemp=mPreviewCorrectTemp+90;
					
				mCallback.setPreViewOriention(mPreviewCorrectTemp);
			}
		});
    	correctSurfaceOriDlg.show();
    }
    
	AlertDialog correctPictureOrienDlg;
    
    
    public void correctPictureOrientation(Bitmap bitmap)
    {
    	// Selection restarts at the top-left tile, the one whose bitmap copy is left unrotated.
    	correctPicSelectedItem=R.id.img_true_top_left;
    	correctPictureOrienDlg = new AlertDialog.Builder(mContext).create();
    	correctPictureOrienDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//除去背景遮罩效果
    	correctPictureOrienDlg.setCanceledOnTouchOutside(false); 
    	correctPictureOrienDlg.show();
    	// Content is set after show() for the same AlertDialog layout reason as in
    	// startCorrectOrientation.
    	correctPictureOrienDlg.setContentView(getCorrectPicOrienLayout(bitmap,correctPictureOrienDlg));
	}
    
    private View getCorrectPicOrienLayout(Bitmap bitmap,final AlertDialog tempDlg){
			LayoutInflater inflater = LayoutInflater.from(mContext);
			final View correctPictureOriLayout =inflater.inflate(R.layout.view_camcorr_ori,null );
			
			// The img_true_* views are the clickable tiles whose background marks the selection;
			// the img_correct_pic_orien_* views hold the bitmap copies.
			final ImageView mTopLeft=(ImageView)correctPictureOriLayout.findViewById(R.id.img_true_top_left);
			final  ImageView mTopRight=(ImageView)correctPictureOriLayout.findViewById(R.id.img_true_top_right);
			final ImageView mBottomLeft=(ImageView)correctPictureOriLayout.findViewById(R.id.img_true_bottom_left);
			final ImageView mBottomRight=(ImageView)correctPictureOriLayout.findViewById(R.id.img_true_bottom_right);
			
			final ImageView mPicTopLeft=(ImageView)correctPictureOriLayout.findViewById(R.id.img_correct_pic_orien_top_left);
			final ImageView mPicTopRight=(ImageView)correctPictureOriLayout.findViewById(R.id.img_correct_pic_orien_top_right);
			final ImageView mPicBottomLeft=(ImageView)correctPictureOriLayout.findViewById(R.id.img_correct_pic_orien_bottom_left);
			final ImageView mPicBottomRight=(ImageView)correctPictureOriLayout.findViewById(R.id.img_correct_pic_orien_bottom_right);
			
			Button mSureCorrectPicOrien=(Button)correctPictureOriLayout.findViewById(R.id.btn_sure_pic_orien);
			mSureCorrectPicOrien.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					tempDlg.dismiss();
					// Adds pictureDegree to the stored adjustment for this facing; if no tile was
					// clicked it still holds its earlier value, 0 on a new helper.
					CameraDataUtil.setPicAdjustDegree(pictureDegree, isFrontFacing);
					
				}
			});
			// All four tiles show the same Bitmap object; only the view rotation differs.
			mPicTopLeft.setImageBitmap(bitmap);
			mPicTopRight.setImageBitmap(bitmap);
			mPicBottomLeft.setImageBitmap(bitmap);
			mPicBottomRight.setImageBitmap(bitmap);
			
			// Pivots need measured widths and heights, which are 0 before layout, so the rotations
			// wait for a layout pass.
			correctPictureOriLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				
				@SuppressLint("NewApi")
				@Override  
				public void onGlobalLayout() {
					if(mPicBottomLeft!=null){
						FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)mPicBottomLeft.getLayoutParams();
						// RotateAnimation treats these pivots as pixels from the view's own
						// top-left, so with zero margins the pivot is the centre, e.g. a 200x150
						// image turns about (100, 75).
						int pivotX=params.leftMargin+mPicBottomLeft.getWidth()/2;
						int pivotY=params.topMargin+mPicBottomLeft.getHeight()/2;

						RotateAnimation animation=new RotateAnimation(0.0f, 180.0f,pivotX, pivotY);
					    // Zero duration with fillAfter applies the rotation at once and keeps it
					    // after the animation ends.
					    animation.setDuration(0);
					    animation.setRepeatCount(0);  
					    animation.setFillAfter(true);
					    mPicBottomLeft.startAnimation(animation);
					}
					
					if(mPicBottomRight!=null){
						FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)mPicBottomRight.getLayoutParams();
						int pivotX=params.leftMargin+mPicBottomRight.getWidth()/2;
						int pivotY=params.topMargin+mPicBottomRight.getHeight()/2;

						// Bottom-right copy turns 270 degrees, while bottom-left turns 180 and
						// top-right 90.
						RotateAnimation animation=new RotateAnimation(0.0f, 270.0f,pivotX, pivotY);
					    animation.setDuration(0);
					    animation.setRepeatCount(0);  
					    animation.setFillAfter(true);
					    mPicBottomRight.startAnimation(animation);
					}
					
					if(mPicBottomLeft!=null){
						FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)mPicTopRight.getLayoutParams();
						int pivotX=params.leftMargin+mPicTopRight.getWidth()/2;
						int pivotY=params.topMargin+mPicTopRight.getHeight()/2;
						
						RotateAnimation animation=new RotateAnimation(0.0f, 90.0f,pivotX, pivotY);
					    animation.setDuration(0);
					    animation.setRepeatCount(0);  
					    animation.setFillAfter(true);
					    mPicTopRight.startAnimation(animation);
					}
					
					 // Removing the listener after the first pass stops later layouts from
					 // restarting the rotations; API 16 renamed the removal method.
					 if (Build.VERSION.SDK_INT >= 16)  
				        {  
						 correctPictureOriLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this); 
				        }  
				        else  
				        {  
				        	correctPictureOriLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
				        }  
				}
			});
			OnClickListener mCorrectPicListener=new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Starts from the sensor orientation plus the stored adjustment, which stays
					// the result for the top-left tile and any other id.
					pictureDegree=CameraDataUtil.getPicDeltaDegree(isFrontFacing);
					
					try{
						// Tapping the already selected tile skips the highlight swap; otherwise
						// the old tile is cleared and the new one gets the highlight drawable.
						if(v.getId()!=correctPicSelectedItem){
							correctPictureOriLayout.findViewById(correctPicSelectedItem).setBackgroundColor(Color.TRANSPARENT);
							correctPictureOriLayout.findViewById(v.getId()).setBackgroundResource(R.drawable.img_correct_picture_orien);
							
							correctPicSelectedItem=v.getId();
						}
						
						switch (v.getId()) {
						case R.id.img_true_top_left:
							break;
						// For the back camera each choice matches its tile's rotation; for the
						// front camera 90 and 270 are swapped, e.g. tapping top-right (shown at
						// 90) yields 270.
						case R.id.img_true_top_right:
							if(isFrontFacing)
								pictureDegree=270;
							else 
								pictureDegree=90;
							break;
						case R.id.img_true_bottom_left:
							pictureDegree=180;
							break;
						case R.id.img_true_bottom_right:
							if(isFrontFacing)
								pictureDegree=90;
							else
								pictureDegree=270;
							break;
							
						default:
							break;
						}
					
					}
					catch(Exception e){
						// Any exception while updating the selection closes every calibration
						// dialog.
						e.getStackTrace();
						deleteAllDlg();
						e.printStackTrace();
					}
				}
			};
			
			mTopRight.setOnClickListener(mCorrectPicListener);
			mTopLeft.setOnClickListener(mCorrectPicListener);
			mBottomRight.setOnClickListener(mCorrectPicListener);
			mBottomLeft.setOnClickListener(mCorrectPicListener);
			
	    return correctPictureOriLayout;

    }
    
    /**
     * Each dialog field is set only once its step has been opened, so the null checks skip steps
     * never reached.
     */
    public void deleteAllDlg(){
    	if(startCorrectDlg!=null)
    	{
    		startCorrectDlg.dismiss();
    	}
    	if(correctSurfaceOriDlg!=null)
    	{
    		correctSurfaceOriDlg.dismiss();
    	}
    	if(correctPictureOrienDlg!=null)
    	{
    		correctPictureOrienDlg.dismiss();
    	}
    }
    
	
	/**
	 * The context must be an Activity, since confirming dismisses the dialog and then finishes
	 * that activity.
	 */
	public static void showNoFoundCameraDig(final Context context){
		final AlertDialog camErrorDlg = new AlertDialog.Builder(context).create();
		camErrorDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//除去背景遮罩效果
		camErrorDlg.setCanceledOnTouchOutside(false);
		camErrorDlg.show();
		LayoutInflater inflater = LayoutInflater.from(context);

		LinearLayout camErrorLayout =(LinearLayout)inflater.inflate(R.layout.view_hint_cam_noopen,null );
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(  
				ViewGroup.LayoutParams.FILL_PARENT,  
				ViewGroup.LayoutParams.FILL_PARENT);   
		camErrorDlg.setContentView(camErrorLayout, params);
		Button btnSureClose =(Button)camErrorLayout.findViewById(R.id.surebutton);
		btnSureClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				camErrorDlg.dismiss();
				((Activity) context).finish();
			}
		});
	}
    
}
