/*
 * Runs a GL camera screen that takes photos and records video, either as one continuous clip or as
 * a series of short segments that are later joined into one file. Click and touch listeners change
 * the capture state held by the inherited mCameraSurfaceView, and changeCaptureBarState then
 * redraws the toolbar to match that state. For segments, updateRecoredState switches between
 * startSeparateRecord and finishRecord. Each segment adds a file name to mMovieNameList and, once
 * stopped, a duration to mMovieTimeList, while two Timers drive the progress bar and the time
 * label through MovieHandler. onSeparateRecordFinish merges the segments and opens the producer
 * screen. Photos arrive in handleTakePhoto, where they are decoded, rotated, mirrored for the
 * front camera, scaled and saved asynchronously.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import static jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.*;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.brinedor.beautyengine.BeautyUtility;
import com.brinedor.comlib.TBitmapUtility;
import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.HomeActivity;
import com.brinedor.instavideo.activity.VideoProduceActivity;
import com.brinedor.instavideo.activity.videoCapture.FotobeautyEngineResource;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CameraActivityTool.firstOpenCamCallBack;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CameraFilterScrollView.cameraFilterListener;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CameraImageKeeper.SaveImageListener;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CameraNotFoundDlg.dlgFinishListener;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.cameraSettingQuickaction.onQuickActionCallback;
import com.brinedor.instavideo.activity.videoCapture.other.MovieHandler;
import com.brinedor.instavideo.activity.videoCapture.other.SeperateMovieBar;
import com.brinedor.instavideo.activity.videoCapture.other.SeperateMovieBar.MovieBarState;
import com.brinedor.instavideo.activity.videoCrop.VideoCutActivity;
import com.brinedor.instavideo.activity.videoCrop.VideoSelectActivity;
import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.enumtype.RecordState;
import com.brinedor.instavideo.template.pip.TemplateAdapter;
import com.brinedor.instavideo.ui.CustomStyleDialog;
import com.brinedor.instavideo.utils.MP4MovieUtil;
import com.brinedor.instavideo.utils.savePhotoTool;
import com.calmedex.imagerender.ImageGLFilterMapping;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumPreviewRatio;
import jp.co.cyberagent.android.gpuimage.grafika.CameraCaptureActivity;
import jp.co.cyberagent.android.gpuimage.grafika.CameraCaptureActivity.EnumRecordResult;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

/**
 * The activity also acts as the camera callback for its surface view, so open failures, camera
 * switches, flash setup and taken pictures all come back through the overrides below, often on a
 * non-UI thread.
 */
public class ActivityCameraNew extends CameraCaptureActivity implements
		CameraGLSurfaceView.ICameraOperateCallback {
	/**
	 * Request code for the video picker; onActivityResult matches it to pass the chosen video on
	 * to the cutting screen.
	 */
	private static final int PICK_VIDEO_REQUEST = 0x400;
	/**
	 * Compared against differences of System.nanoTime, so 500,000,000 ns is half a second. A
	 * continuous clip shorter than this is reported as too short, and a segment shorter than this
	 * is thrown away by finishRecord.
	 */
	private static final long MINUM_MOVIE_TIME = 500000000;
	/**
	 * Milliseconds into the template at which the start-point marker is drawn; once the bar passes
	 * it, the save button appears.
	 */
	private static final int FIRST_POINT_TIME = 3000;
	public static final int SELECT_PHOTO_FROM_GALLERY = 1243;
	public static final int START_CAMERA_FROM_THREE = 1244;
	public static final String StartCameraFromShortCutStr = "StartCameraFromShortCut";
	public static final String TAG = "ActivityCameraNew";
	/**
	 * Intent extra key that carries an EnumCameraCaptureState. The static starters at the end of
	 * the class write it, and initData reads it to choose the first mode.
	 */
	public static final String CameraCaptureStateStr = "capture_state";
	static {
		// Loads the native beauty library once, when the class is initialized, before any instance
		// reaches onCreate.
		try {
			System.loadLibrary("fotobeautyengine");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set at the end of onCreate to the most recently created instance; nothing in this class
	 * clears it.
	 */
	public static ActivityCameraNew mInstance = null;

	// 摄像头操作
	private BeautyCameraGLSurfaceView mSurfaceView;
	private SeekBar mSeekbarAutoWhitening;
	private FrameLayout mNoTouchContainer;
	private ImageView mTouchFocus;
	/**
	 * System.nanoTime taken when a segment starts; finishRecord measures the segment's length
	 * against it.
	 */
	private long mStartSeperateMovieTime = 0;
	/**
	 * System.nanoTime taken when a continuous clip starts; stopContinuousRecord measures the clip
	 * against MINUM_MOVIE_TIME with it.
	 */
	private long mStartContinuousMovieTime = 0;
	private RecyclerView mTemplate;
	private RecyclerView.LayoutManager mLayoutManager = null;
	/**
	 * A name is added when a segment starts, and only later does mMovieTimeList get that segment's
	 * seconds, so the two lists line up by index for completed segments. The delete button removes
	 * the last entry of each.
	 */
	private ArrayList<String> mMovieNameList = new ArrayList<String>(); // 每次短视频文件名，合成时用
	private ArrayList<Integer> mMovieTimeList = new ArrayList<Integer>(); // 每次短视频时间
	/**
	 * One entry per photo taken in continuous-photo mode, holding its file URI, the filter
	 * resource id and the soften level active at the moment of capture.
	 */
	private ArrayList<contiCapEditItem> photoInfoList = new ArrayList<contiCapEditItem>();
	/**
	 * Holds the picture size of the first continuous-mode photo; any later photo with a different
	 * size sets hasTwoPicSize.
	 */
	private ArrayList<Camera.Size> takePicSizeList = new ArrayList<Camera.Size>();
	// controls

	private View mViewSwitchCam;

	private TextView mLabelPicCount;// 拍照数
	private TextView mBtnFromLibrary;
	private TextView labelFiltername;

	private ImageView mBtnFlash;
	private ImageView mBtnSwitch;
	private ImageView mBtnCamSetting;
	private ImageView mBtnBack;

	private ImageButton mBtnContinousRecord;
	private ImageButton mBtnCapture; // 拍照
	private ImageButton mBtnSeperateRecord; // 逐帧
	private ImageButton mBtnSaveSeperateMovie; // 保存视频
	private ImageButton mBtnChangeScale; // 切换摄像预览比例
	private ImageButton mBtnChangeMovieState;

	private FrameLayout mNextContainer;

	private Button mBtnFilterSel;

	private SeperateMovieBar mMovieBar;
	private MovieHandler mMovieHandler;
	private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
	private Handler mHandler = new Handler();
	/**
	 * Number of continuous-mode photos taken, shown in mLabelPicCount.
	 */
	private int photoCount = 0;
	/**
	 * For the back camera, an index into getFlashLightList. For the front camera it is 0, 1 or 2,
	 * which setBtnFlashImage draws as auto, off and on, and onPrepareTakePhoto reads to decide on
	 * the screen fill light.
	 */
	private int flashFlag = 0;
	/**
	 * Whole seconds recorded so far across all segments, advanced by MovieTimeTimerTask and shown
	 * through formatTime.
	 */
	private int nMovieTime = 0;
	/**
	 * Copy of nMovieTime taken when a segment starts. It gives that segment's length on stop, and
	 * the value to roll back to when the segment fails.
	 */
	private int mMovieStartTime = 0;

	private FrameLayout btnDeletEMovie;
	private FrameLayout imgBackFrame;
	private ImageButton btnDelMovie;

	private View fillLightView;

	private int mScreenWidth;
	private int mScreenHeight;

	private int mCurFilterFlagres;// 当前的滤镜资源ID
	private String mCurFilterName;// 当前的滤镜名
	/**
	 * Set in initData: false only when the intent asks for STATE_CONTINUOUS_PHOTO, and true for
	 * every other state.
	 */
	private boolean mIsOneCapture;// 是否是单次拍摄，否则是连拍

	/**
	 * Output path. It holds the continuous clip or the merged segments, and exitActivity returns
	 * it to the caller as the "VideoURI" extra.
	 */
	private String mStrMovieName;
	/**
	 * Path of the segment currently being recorded; onSeparateRecordFail deletes it and removes it
	 * from mMovieNameList.
	 */
	private String mSeperateMovieName;
	/**
	 * The "output" extra from the launching intent. A START_CAMERA_FROM_THREE result closes this
	 * screen only when this is non-null.
	 */
	private Uri mThreeSquareUri;
	private GestureDetector mGesture;
	/**
	 * Cleared on the first window focus so that the filter swipe tip is scheduled only once per
	 * instance.
	 */
	private boolean canShowTip = true;
	private boolean isShowingFilter = false;
	/**
	 * Fraction of a second counted by MovieTimeTimerTask. It is zeroed when a segment is deleted,
	 * so a partial second does not carry into the next segment.
	 */
	private float mCurRecordTime;
	private boolean mResumeFlag = true;
	private Timer mMovieBarTimer;
	private MovieBarTimerTask mMovieBarTimerTask;
	private Timer mMovieTimeTimer;
	private MovieTimeTimerTask mMovieTimeTimerTask;
	/**
	 * Set when the bar reaches its end on its own; onEncodeFinished then merges the segments at
	 * once, instead of waiting for the save button.
	 */
	private boolean mIsSeperateRecordEndOfMoive = false;
	private boolean mSeperateRecordPrepare = false;
	private boolean mStartCameraFromShortCut = false;
	private boolean mVideoTooShort = false;
	private TemplateAdapter mAdapter;
	/**
	 * First tap on the delete button sets this and marks the last segment; the second tap clears
	 * it and deletes that segment.
	 */
	private boolean mPrepareDelMovie = false;
	/**
	 * Template length in seconds. It sets the bar timer period and, times 1000, the total time
	 * passed to restStartPointPos.
	 */
	private int mCurrentTemplateTime;
	/**
	 * With at least one recorded segment the user must confirm leaving; otherwise the screen
	 * closes at once.
	 */
	private View.OnClickListener mBtnBackOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mMovieBar.getRecordSize() != 0) {
				popDialog();
			} else {
				exitActivity();
			}
		}
	};

	/**
	 * Returns mStrMovieName to the caller only when it is non-empty; with an empty name the screen
	 * finishes without setting a result.
	 */
	public void exitActivity() {
		if (!TextUtils.isEmpty(mStrMovieName)) {
			Intent intent = new Intent();
			intent.putExtra("VideoURI", mStrMovieName);
			setResult(RESULT_OK, intent);
		}
		finish();
	};

	/**
	 * Each run steps the segment progress bar. Runs happen on a Timer thread, so the work is
	 * passed to mMovieHandler as MSG_CAPTURE_ING to get back onto the UI thread.
	 */
	class MovieBarTimerTask extends TimerTask {
		@Override
		public void run() {
			mMovieHandler.sendEmptyMessage(MovieHandler.MSG_CAPTURE_ING);
		}
	}

	/**
	 * Adds 1/60 on each tick. After 60 ticks, nMovieTime goes up by one second and MSG_SHOW_MOVIE_TIME
	 * refreshes the time label. The unit only matches real seconds when the period is 16 ms, as in
	 * startSeparateRecord. With a 1000 ms period, as in startContinuousRecord, one counted second
	 * takes 60 real seconds.
	 */
	class MovieTimeTimerTask extends TimerTask {
		@Override
		public void run() {
			mCurRecordTime += 1.0f / 60.0f;
			if (mCurRecordTime >= 1.0f) {
				mCurRecordTime = 0f;
				nMovieTime++;
				mMovieHandler.sendEmptyMessage(MovieHandler.MSG_SHOW_MOVIE_TIME);
			}
		}
	}

	MovieHandler.MovieHandlderListener movieListener = new MovieHandler.MovieHandlderListener() {
		@Override
		public void captureIng() {
			// Advances the bar one step and keeps the light marker at its leading edge. When the
			// bar passes startPointPos, the start marker is hidden and saving is offered.
			mMovieBar.processCapturing();
			setLightMargin(mMovieBar.getCurPos());
			if (startPointPos <= mMovieBar.getCurPos()) {
				startPoint.setVisibility(View.GONE);
				mBtnSaveSeperateMovie.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void showMovieTime() {
			String strTime = formatTime(nMovieTime);
			mTvMovieTime.setText(strTime);
			mTvMovieTime.invalidate();
		}

		@Override
		public void endOfMovie() {
			Log.e(TAG, "ActivityCameraNew:::::endOfMovie:::::");
			mIsSeperateRecordEndOfMoive = true;
			updateRecoredState(RecordState.STOP_RESCORED);
		}
	};

	/**
	 * Does nothing, but while the overlay is visible during a countdown or a save, its click
	 * handler takes taps meant for the controls beneath it.
	 */
	private OnClickListener mNoTouchListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	private OnSeekBarChangeListener mSeekBarChangeListener = new OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Progress is scaled to 0..1, so the default 70 gives 0.7. The value also goes to
			// mCurFilterLevel, which each continuous-mode photo records.
			mCameraSurfaceView.setSoftenLevel(progress / 100.0f);
			mCurFilterLevel = progress / 100.0f;
		}
	};

	/**
	 * Shared by the preview and the segment record button. The record button toggles only on
	 * ACTION_DOWN, so one press toggles once; returning true consumes every event, so neither view
	 * gets click events.
	 */
	private OnTouchListener mTouchTakeListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v.getId() == R.id.cameraPreview_surfaceView) {
				mGesture.onTouchEvent(event);
			}
			if (v.getId() == R.id.button_seperate_record) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (recordState == RecordState.STOP_RESCORED) {
						updateRecoredState(RecordState.START_RECORED);
					} else if (recordState == RecordState.START_RECORED) {
						updateRecoredState(RecordState.STOP_RESCORED);
					}
				}
			}
			return true;
		}
	};// 屏幕触屏拍照事件和触屏事件瞄准
	private OnClickListener mFromLibraryListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Opens the video picker; the result comes back to onActivityResult under
			// PICK_VIDEO_REQUEST.
			Intent videoIntent = new Intent(ActivityCameraNew.this,
					VideoSelectActivity.class);
			startActivityForResult(videoIntent, PICK_VIDEO_REQUEST);
		}
	};

	private cameraFilterListener mCamFilterListener = new cameraFilterListener() {
		@Override
		public void setFilterName(String filterpath, int filterflag,
				String filterName) {
			// The filter name fades in over the preview. The black-and-white filter runs at full
			// strength 1, and every other filter runs at 0.7.
			startFilterAnim(filterName);
			mCurFilterName = filterName;
			mCurFilterFlagres = filterflag;
			if (filterName.equalsIgnoreCase(getResources().getString(
					R.string.bw))) {
				mCameraSurfaceView.setFilterLevel(1);
			} else {
				mCameraSurfaceView.setFilterLevel(0.7f);
			}
			mCameraSurfaceView.setFilterType(ImageGLFilterMapping
					.getGPUFilterTypeByName(ActivityCameraNew.this, filterName));
			Log.e(TAG, "filterpath=" + filterpath + ", filterName="
					+ filterName);
		}
	};
	private OnClickListener mChangeSurfaceScaleListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.e(TAG, "mChangeSurfaceScaleListener");
			// Toggles between 4:3 and 1:1: 4:3 becomes 1:1 and anything else becomes 4:3, with the
			// button image changed to match. The choice is saved under the "PreviewRatio" key that
			// initCaptureParam reads.
			EnumPreviewRatio eRatio = mCameraSurfaceView.getPreviewRatio();
			if (eRatio == EnumPreviewRatio.Ratio_four2three) {
				mBtnChangeScale.setBackgroundResource(R.drawable.btn_video_sq);
				eRatio = EnumPreviewRatio.Ratio_one2one;
			} else {
				mBtnChangeScale
						.setBackgroundResource(R.drawable.btn_video_portrait);
				eRatio = EnumPreviewRatio.Ratio_four2three;
			}
			mCameraSurfaceView.setPreviewRatio(eRatio);
			savePreviewRatio(eRatio, "PreviewRatio");
		}
	};
	private OnClickListener mChangeRecordStateListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.e(TAG, "mChangeRecordStateListener");
		}
	};
	private OnClickListener mSaveSeperateMovieListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.e(TAG, "mSaveSeperateMovieListener");
			onSeparateRecordFinish();
		}
	};
	private OnClickListener mDelMovieListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Works in two taps. The first tap puts the bar in STATE_PREPARE_DELETE. The second
			// tap deletes the last segment, but only if the bar is still in that state.
			mPrepareDelMovie = !mPrepareDelMovie;
			if (!mPrepareDelMovie) {
				if (mMovieBar.getBarState() == MovieBarState.STATE_PREPARE_DELETE) {
					mMovieBar.deleteMovie();
					mMovieBar
							.setBarState(MovieBarState.STATE_CAPTURING);
					setLightMargin(mMovieBar.getCurPos());
					// Once the bar falls back before the start marker, the marker shows again and
					// the save button hides, the reverse of what captureIng does.
					if (startPointPos > mMovieBar.getCurPos()) {
						startPoint.setVisibility(View.VISIBLE);
						mBtnSaveSeperateMovie.setVisibility(View.GONE);
					}
					mCurRecordTime = 0f;
					// Worked example: segments a (2 s) and b (3 s) with nMovieTime 5. Deleting b
					// removes its file and entries and sets nMovieTime to 5 - 3 = 2, shown as
					// 00:02.
					if (mMovieNameList.size() > 1) {
						String strFileName = mMovieNameList.get(mMovieNameList
								.size() - 1);
						File file = new File(strFileName);
						deleteFile(file);
						nMovieTime = nMovieTime
								- mMovieTimeList.get(mMovieTimeList.size() - 1);
						String strTime = formatTime(nMovieTime);
						mTvMovieTime.setText(strTime);
						mTvMovieTime.invalidate();
						mMovieNameList.remove(mMovieNameList.size() - 1);
						mMovieTimeList.remove(mMovieTimeList.size() - 1);
					} else {
						// With one segment left, deleting it returns the screen to the
						// pre-recording state and resets the counter to zero.
						String strFileName = mMovieNameList.get(0);
						File file = new File(strFileName);
						deleteFile(file);
						mMovieNameList.remove(0);
						mMovieTimeList.remove(0);
						nMovieTime = 0;
						mCameraSurfaceView
								.setCaptureState(EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
						changeCaptureBarState(EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
						// Cleared here as well, so the next tap starts a new two-tap delete
						// instead of finishing one.
						mPrepareDelMovie = false;
					}
				}
			} else {
				mMovieBar
						.setBarState(MovieBarState.STATE_PREPARE_DELETE);
			}
		}
	};
	private OnClickListener mFlashListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// With a back camera that reports flash modes, the index cycles through them; with 3
			// modes it goes 0, 1, 2, 0. A front camera in a photo state cycles 0..2 for the screen
			// fill light. Any other case ignores the tap.
			if (mCameraSurfaceView.getFlashLightList().size() != 0
					&& !mCameraSurfaceView.isFrontFacing()) {
				flashFlag++;
				flashFlag = flashFlag
						% mCameraSurfaceView.getFlashLightList().size();
				setBtnFlashImage(flashFlag);
			} else {
				if (mCameraSurfaceView.getCaptureState() == EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO
						|| mCameraSurfaceView.getCaptureState() == EnumCameraCaptureState.STATE_TAKE_PHOTO) {
					if (mCameraSurfaceView.isFrontFacing()) {
						flashFlag++;
						flashFlag = flashFlag % 3;
						setBtnFlashImage(flashFlag);
					}
				}
			}
		}
	};
	private OnClickListener mNextStepListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
		}

	};// 下一步
	private OnClickListener mTakePhotoListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// isDelayTake comes from the settings; when it is set, the shot waits for the
			// three-second countdown.
			if (isDelayTake) {
				delayTakePhoto();
			} else {
				takePhoto();
			}

		}

	};
	private OnClickListener mSwitchCamListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The cover view stays visible until switchCameraFinish hides it.
			mViewSwitchCam.setVisibility(View.VISIBLE);
			setLightShowAndHide();
			switchCamera();
			correctCaptureBar();

			if (mCameraSurfaceView.isFrontFacing()) {
				// Each camera has its own saved rotation correction. The correction is added to
				// the display orientation, and only exact multiples of 90 map to a rotation; for
				// example 90 + 270 = 360, which is 0 mod 360, so NORMAL.
				displayRotation = CamSharePref.getIntSharedPref(
						CamSharePref.CAM_PREVIEW_ADJUST_FRONT,
						ActivityCameraNew.this, 0);
			} else {
				displayRotation = CamSharePref.getIntSharedPref(
						CamSharePref.CAM_PREVIEW_ADJUST_BACK,
						ActivityCameraNew.this, 0);
			}
			displayRotation += getCameraDisplayOrientation();

			Rotation rotation = Rotation.NORMAL;
			switch (displayRotation % 360) {
			case 90:
				rotation = Rotation.ROTATION_90;
				break;
			case 180:
				rotation = Rotation.ROTATION_180;
				break;
			case 270:
				rotation = Rotation.ROTATION_270;
				break;
			}
			mCameraSurfaceView.setRotation(rotation,
					mCameraSurfaceView.isFrontFacing(), false);
			mCameraSurfaceView.setIsTakingPhoto(false);
			// The new camera may be starting for the first time, so the orientation hint check
			// runs again for it.
			firstOpenCamHelp();
		}
	};

	private OnClickListener mCamSettingListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// The quick action bar is shown at the left edge, just below the settings icon.
			int xPos = 0;
			int yPos = mBtnCamSetting.getBottom();

			cameraSettingQuickaction quickbar = new cameraSettingQuickaction(
					ActivityCameraNew.this,
					new onQuickActionCallback() {

						@Override
						public void onDelayCaptureCallback(boolean newDelayStatus) {

							// The delay and tap-to-shoot choices take effect at once through the
							// fields and are also saved, so initData restores them on the next
							// launch.
							isDelayTake = newDelayStatus;

							CamSharePref.setBoolSharedPref(
									CamSharePref.CAM_SETTING_DELAY_TAKE,
									ActivityCameraNew.this, newDelayStatus);
						}

						@Override
						public void onClickScreenCaptureCallback(
								boolean newScreenTapStatus) {

							isTouchTake = newScreenTapStatus;

							CamSharePref.setBoolSharedPref(
									CamSharePref.CAM_SETTING_TOUCH_TAKE,
									ActivityCameraNew.this, newScreenTapStatus);

						}

						@Override
						public void onCorrectOrientationCallback() {
							openCorrectCameraView();
						}
					});

			// Default values when nothing is saved: delay and tap-to-shoot off; blemish, beauty
			// and eye-bag on.
			boolean isDelayCap = CamSharePref
					.getBoolSharedPref(CamSharePref.CAM_SETTING_DELAY_TAKE,
							ActivityCameraNew.this, false);

			boolean isTapScreen = CamSharePref
					.getBoolSharedPref(CamSharePref.CAM_SETTING_TOUCH_TAKE,
							ActivityCameraNew.this, false);

			boolean isAutoblemish = CamSharePref.getBoolSharedPref(
					CamSharePref.AUTO_BLEMISH_ON, ActivityCameraNew.this, true);

			boolean isAutobeauty = CamSharePref.getBoolSharedPref(
					CamSharePref.AUTO_BEAUTY_ON, ActivityCameraNew.this, true);

			boolean isAutoEyebag = CamSharePref.getBoolSharedPref(
					CamSharePref.AUTO_EYEBAG_ON, ActivityCameraNew.this, true);

			quickbar.setInitData(isDelayCap, isTapScreen, isAutoblemish,
					isAutobeauty, isAutoEyebag, mIsOneCapture);

			quickbar.showQuickAction(xPos, yPos);

		}
	};

	// 点击切换滤镜列表
	private OnClickListener mSelFilterListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// isShowingFilter is flipped after the animation starts, so it always holds the panel
			// state the last tap asked for. The button is tinted while the panel is open.
			if (isShowingFilter) {
				closeFilterTab();
				mBtnFilterSel.getBackground().clearColorFilter();
			} else {
				showFilterTab();
				mBtnFilterSel
						.getBackground()
						.setColorFilter(
								getResources().getColor(
										R.color.unselected_bg),
								PorterDuff.Mode.SRC_IN);
			}
			isShowingFilter = !isShowingFilter;

		}
	};
	private OnClickListener mContinuousRecordListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.e(TAG, "continousRecordListener");
			// The button only starts from the prepare state and only stops from the recording
			// state; taps in any other capture state do nothing.
			if (v.getId() == R.id.button_continous_record) {
				if (mCameraSurfaceView.getCaptureState() == EnumCameraCaptureState.STATE_CONTINOUS_RECORD) {
					stopContinuousRecord();
				} else if (mCameraSurfaceView.getCaptureState() == EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD) {
					startContinuousRecord();
				}
			}
		}
	};
	private Button mBtnNext;
	private ImageView FaceRectview;
	private TextView mTvMovieTime;
	private ImageView mDelayImg;
	/**
	 * Countdown step for delayTakePhoto; 1 to 3 show the digits, 4 takes the photo and 5 hides the
	 * image.
	 */
	private int counter = 1;

	private FrameLayout surfaceContainer, mTakingBar, mTitleBar;// 滑动区域包裹

	private FrameLayout mCameratoolContianer;// 滑动滤镜选择界

	private FrameLayout mTemplateFrame;

	private LinearLayout mCameraAutoWhitening;

	/**
	 * Adds fixed space to the right of every item except the last, so the row has gaps between
	 * items but none at its end.
	 */
	private class DividerItemDecoration extends RecyclerView.ItemDecoration {

		private int mHorizontalSpace = 0;

		public DividerItemDecoration(int space) {
			mHorizontalSpace = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
				RecyclerView parent, RecyclerView.State state) {
			int curPosition = parent.getChildPosition(view);
			int itemCount = parent.getAdapter().getItemCount();
			if (curPosition < itemCount - 1) {
				outRect.right = mHorizontalSpace;
			}
		}
	}

	private void init() {
		// The order matters: screen width must be known before restStartPointPos divides by it,
		// and the views must be found before initData and the marker placement use them.
		initScreenSize();
		initView();
		initData();
		restStartPointPos(mCurrentTemplateTime * 1000, FIRST_POINT_TIME);
		correctCaptureBar();
		playForAnimation();
	}

	private void initScreenSize() {
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// Raw pixel size of the default display; restStartPointPos uses the width to place the
		// start marker.
		mScreenWidth = display.getWidth();
		mScreenHeight = display.getHeight();
	}

	private void initView() {
		mMovieHandler = new MovieHandler();
		mMovieHandler.setListener(movieListener);

		mGesture = new GestureDetector(ActivityCameraNew.this, mGestureListener);
		mSurfaceView = (BeautyCameraGLSurfaceView) findViewById(R.id.cameraPreview_surfaceView);
		mSurfaceView.setCameraCallBack(this);

		mSurfaceView.setOnTouchListener(mTouchTakeListener);
		mSeekbarAutoWhitening = (SeekBar) findViewById(R.id.seekbar_auto_whitening);
		// Set before the listener is attached, so the starting value 70 does not call
		// setSoftenLevel; it matches the 0.7 default of mCurFilterLevel.
		mSeekbarAutoWhitening.setProgress(70);
		mSeekbarAutoWhitening.setOnSeekBarChangeListener(mSeekBarChangeListener);
		mNoTouchContainer = (FrameLayout) this
				.findViewById(R.id.refect_touch_container);
		mNoTouchContainer.setOnClickListener(mNoTouchListener);

		mViewSwitchCam = findViewById(R.id.view_switchcam_use);
		mViewSwitchCam.setVisibility(View.GONE);
		mBtnFromLibrary = (TextView) findViewById(R.id.button_from_library);
		mBtnFromLibrary.setOnClickListener(mFromLibraryListener);

		mFilterScroll = (CameraFilterScrollView) findViewById(R.id.cam_filter);
		mFilterScroll.setListener(mCamFilterListener);
		mBtnFilterSel = (Button) findViewById(R.id.button_filter_change);
		mBtnFilterSel.setOnClickListener(mSelFilterListener);
		if (mBtnFilterSel.getBackground() != null) {
			mBtnFilterSel.getBackground().clearColorFilter();
		}

		fillLightView = findViewById(R.id.view_filllight_use);
		fillLightView.setVisibility(View.INVISIBLE);

		mBtnCamSetting = (ImageView) this.findViewById(R.id.img_setting_camera);
		mBtnCamSetting.setOnClickListener(mCamSettingListener);
		mBtnSwitch = (ImageView) this.findViewById(R.id.img_switch_camera);
		mBtnSwitch.setOnClickListener(mSwitchCamListener);
		mNextContainer = (FrameLayout) this
				.findViewById(R.id.next_step_container);
		mNextContainer.setVisibility((View.INVISIBLE));

		mLabelPicCount = (TextView) this.findViewById(R.id.photo_count_label);
		mLabelPicCount.setText("0");
		mBtnCapture = (ImageButton) findViewById(R.id.button_capture);
		mBtnCapture.setOnClickListener(mTakePhotoListener);
		mBtnNext = (Button) this.findViewById(R.id.next_step_button);
		mBtnNext.setOnClickListener(mNextStepListener);
		mBtnFlash = (ImageView) this.findViewById(R.id.img_flash_camera);
		mBtnFlash.setOnClickListener(mFlashListener);
		mBtnSeperateRecord = (ImageButton) findViewById(R.id.button_seperate_record);
		mBtnSeperateRecord.setOnTouchListener(mTouchTakeListener);
		lightPotin = (ImageView) findViewById(R.id.light_potin);
		startPoint = (ImageView) findViewById(R.id.start_point);
		btnDelMovie = (ImageButton) findViewById(R.id.button_delete_movie);
		btnDeletEMovie = (FrameLayout) findViewById(R.id.btn_delete_movie_frame);
		btnDeletEMovie.setOnClickListener(mDelMovieListener);
		mBtnSaveSeperateMovie = (ImageButton) findViewById(R.id.button_save_movie);
		mBtnSaveSeperateMovie.setOnClickListener(mSaveSeperateMovieListener);
		mBtnChangeMovieState = (ImageButton) findViewById(R.id.button_movie_state);
		mBtnChangeMovieState.setOnClickListener(mChangeRecordStateListener);
		mBtnChangeScale = (ImageButton) findViewById(R.id.button_change_scale);
		mBtnChangeScale.setOnClickListener(mChangeSurfaceScaleListener);
		mMovieBar = (SeperateMovieBar) findViewById(R.id.moviebar);
		mMovieBar.setMovieHandler(mMovieHandler);

		mViewTipFinger = (ImageView) this.findViewById(R.id.tip_finger);
		mViewTipFinger.setVisibility(View.GONE);

		mBtnBack = (ImageView) this.findViewById(R.id.img_back_camera);
		imgBackFrame = (FrameLayout) findViewById(R.id.img_back_frame);
		imgBackFrame.setOnClickListener(mBtnBackOnClickListener);
		mBtnContinousRecord = (ImageButton) findViewById(R.id.button_continous_record);
		mBtnContinousRecord.setOnClickListener(mContinuousRecordListener);
		mTvMovieTime = (TextView) findViewById(R.id.tv_movie_time);

		mDelayImg = (ImageView) findViewById(R.id.delay_image_view);

		surfaceContainer = (FrameLayout) findViewById(R.id.cameraPreview_afl);
		FaceRectview = (ImageView) findViewById(R.id.find_face_rect);
		mTouchFocus = (ImageView) findViewById(R.id.img_touch_focus);
		mTakingBar = (FrameLayout) findViewById(R.id.capturePhoto_toolbar);
		mTitleBar = (FrameLayout) findViewById(R.id.camera_preview_container);
		labelFiltername = (TextView) findViewById(R.id.label_filter_name);
		mCameratoolContianer = (FrameLayout) findViewById(R.id.mcameratoolcontianer);
		mCameratoolContianer.setVisibility(View.GONE);

		mTemplate = (RecyclerView) findViewById(R.id.template);
		mTemplate.setHasFixedSize(true);
		mTemplate.addItemDecoration(new DividerItemDecoration(10));
		mLayoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false);
		mTemplate.setLayoutManager(mLayoutManager);
		mAdapter = TemplateAdapter.getInstance(this);
		// The template's length is read before init calls restStartPointPos, so the start marker
		// matches the selected template.
		mCurrentTemplateTime = mAdapter.getCurrentModel().templateTime;
		mTemplate.setAdapter(mAdapter);
		mTemplateFrame = (FrameLayout) findViewById(R.id.template_frame);
		mCameraAutoWhitening = (LinearLayout) findViewById(R.id.camera_auto_whitening);
	}

	private void initData() {
		mStrMovieName = Constants.VIDEO_NAME;
		isDelayTake = CamSharePref.getBoolSharedPref(
				CamSharePref.CAM_SETTING_DELAY_TAKE, this, false);
		isTouchTake = CamSharePref.getBoolSharedPref(
				CamSharePref.CAM_SETTING_TOUCH_TAKE, this, false);
		mCurFilterFlagres = R.string.origin;
		mCurFilterName = getResources().getString(R.string.origin);

		try {

			boolean isOpenSoft = true;
			// Gives the surface view to the base class; the rest of this class works through the
			// inherited mCameraSurfaceView.
			super.layoutcreated(mSurfaceView, ActivityCameraNew.this,
					isOpenSoft);
			float softLevel;
			// isOpenSoft is fixed to true here, so 0.7 is the value that gets stored.
			if (isOpenSoft)
				softLevel = 0.7f;
			else
				softLevel = 0.0f;

			CamSharePref.setFloatSharedPref(CamSharePref.PHOTO_AUTO_BLEND,
					this, softLevel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Photo mode is used unless the intent carries a capture state under
		// CameraCaptureStateStr.
		EnumCameraCaptureState eState = EnumCameraCaptureState.STATE_TAKE_PHOTO;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.get(CameraCaptureStateStr) != null) {
				eState = (EnumCameraCaptureState) bundle
						.get(CameraCaptureStateStr);
			}
			mStartCameraFromShortCut = bundle.getBoolean(
					StartCameraFromShortCutStr, false);
			mThreeSquareUri = (Uri) bundle.getParcelable("output");
		}
		initCaptureParam(mScreenWidth, mScreenHeight, eState,
				"PreviewRatio");
		if (eState == EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO) {
			mIsOneCapture = false;
		} else {
			mIsOneCapture = true;
		}
		EnumPreviewRatio eRatio = mCameraSurfaceView.getPreviewRatio();
		// A 4:3 ratio is replaced with 1:1 at startup and the result is saved back under the same
		// key, so a 4:3 choice lasts only until the next launch.
		if (eRatio == EnumPreviewRatio.Ratio_four2three) {
			mBtnChangeScale.setBackgroundResource(R.drawable.btn_video_sq);
			eRatio = EnumPreviewRatio.Ratio_one2one;
		}
		mCameraSurfaceView.setPreviewRatio(eRatio);
		savePreviewRatio(eRatio, "PreviewRatio");
	}

	/**
	 * rate is milliseconds per pixel. Both operands are int, so the division truncates before the
	 * float is stored. Example: total 15000 and width 1080 give rate 13, so FIRST_POINT_TIME 3000
	 * puts the marker at 3000 / 13 = 230 px.
	 */
	public void restStartPointPos(int totalRecordTime, int firstPosTime) {
		/** 设置初始点的位置 **/
		float rate = totalRecordTime / mScreenWidth;
		startPointPos = (int) (firstPosTime / rate);
		android.widget.FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) startPoint
				.getLayoutParams();
		params.leftMargin = startPointPos;
		startPoint.setLayoutParams(params);
	}

	private void unRegisterLightListener() {
		// Guards against an unregister when no light sensor was found and no listener was created.
		if (mLightListener != null && mLightSensor != null) {
			mSensorManager.unregisterListener(mLightListener, mLightSensor);
		}
	}

	private void showCamFilterTip() {
		// The tip keeps appearing on each new instance until a fling on the preview sets
		// CAM_TIP_FILTER_SLIDER.
		boolean isHidden = CamSharePref.getBoolSharedPref(
				CamSharePref.CAM_TIP_FILTER_SLIDER, ActivityCameraNew.this,
				false);
		if (!isHidden) {
			mViewTipFinger.setVisibility(View.VISIBLE);
			// assign the anim reource file
			Animation anim = AnimationUtils.loadAnimation(this,
					R.anim.cam_tip_slider_to_left);

			// set event listener
			anim.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					// Plays the same slide a second time when the first one ends, and hides the
					// finger only after the second.
					Animation anim = AnimationUtils.loadAnimation(
							ActivityCameraNew.this,
							R.anim.cam_tip_slider_to_left);
					anim.setAnimationListener(new AnimationListener() {

						@Override
						public void onAnimationStart(Animation arg0) {
						}

						@Override
						public void onAnimationRepeat(Animation arg0) {
						}

						@Override
						public void onAnimationEnd(Animation arg0) {
							mViewTipFinger.setVisibility(View.GONE);
						}
					});
					mViewTipFinger.setAnimation(anim);
				}
			});
			// apply the animation to the layout
			mViewTipFinger.setAnimation(anim);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, and init needs the inflated
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_camera_new_main);
		init();
		mInstance = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called for its side effect of preparing the shared adapter again after a return to this
		// screen.
		TemplateAdapter.getInstance(this);
		deleteTmp(this);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// A value of -1 hands brightness back to the system, undoing the full brightness set for
		// the front fill light.
		lp.screenBrightness = -1;
		getWindow().setAttributes(lp);
		// Registered on every resume and removed in onPause, so the light reading is only live
		// while the screen is in front.
		registerLightListener();
		fillLightView.setVisibility(View.INVISIBLE);

		if (mCameraSurfaceView.isFrontFacing()) {
			displayRotation = CamSharePref.getIntSharedPref(
					CamSharePref.CAM_PREVIEW_ADJUST_FRONT, this, 0);
		} else {
			displayRotation = CamSharePref.getIntSharedPref(
					CamSharePref.CAM_PREVIEW_ADJUST_BACK, this, 0);
		}

		displayRotation += getCameraDisplayOrientation();

		Rotation rotation = Rotation.NORMAL;
		switch (displayRotation % 360) {
		case 90:
			rotation = Rotation.ROTATION_90;
			break;
		case 180:
			rotation = Rotation.ROTATION_180;
			break;
		case 270:
			rotation = Rotation.ROTATION_270;
			break;
		}

		mResumeFlag = true;

		mCameraSurfaceView.setRotation(rotation,
				mCameraSurfaceView.isFrontFacing(), false);

		setBtnFlashImage(flashFlag);

		mCameraSurfaceView.setIsTakingPhoto(false);
		mCameraSurfaceView.setSoftenLevel(0.0f);
		mNoTouchContainer.setVisibility(View.INVISIBLE);

		startFilterAnim(mCurFilterName);
		firstOpenCamHelp();

		// Clears the segment flags so an encoder callback from before the pause does not trigger a
		// merge.
		resetVideoRecordState();
	}

	@Override
	protected void onPause() {
		Log.e(TAG, "onPause -- releasing camera");
		mResumeFlag = false;
		// An active segment is ended as if the user had stopped it, which cancels its timers.
		if (recordState == RecordState.START_RECORED) {
			updateRecoredState(RecordState.STOP_RESCORED);
		}
		// A running continuous clip has its timer cleared and the screen returns to the prepare
		// state, so after resume the record button starts a new clip.
		EnumCameraCaptureState eState = mCameraSurfaceView.getCaptureState();
		if (eState == EnumCameraCaptureState.STATE_CONTINOUS_RECORD) {
			releaseMovieTimer();
			eState = EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD;
			mCameraSurfaceView.setCaptureState(eState);
			changeCaptureBarState(eState);
		}
		super.onPause();
		unRegisterLightListener();
		Log.e(TAG, "onPause complete");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Segments that were never merged are deleted here; the merged output at mStrMovieName is
		// not touched.
		if (mMovieNameList != null && mMovieNameList.size() > 0) {
			for (String strFileName : mMovieNameList) {
				try {
					File tempFile = new File(strFileName);
					deleteFile(tempFile);
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		TemplateAdapter.getInstance(this).destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case PICK_VIDEO_REQUEST:
			if (resultCode == RESULT_OK) {
				// Passes on the picked video's path and duration; the duration defaults to 0 when
				// the extra is missing. A null data intent ends up in the catch block.
				Intent cropIntent = new Intent(this, VideoCutActivity.class);
				try {
					cropIntent.putExtra("video_path",
							data.getStringExtra("video_path"));
					cropIntent.putExtra("video_time",
							data.getLongExtra("video_time", 0));
					startActivity(cropIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case START_CAMERA_FROM_THREE:
			// The screen closes only when it was started with an "output" URI and the result
			// carries data.
			if (mThreeSquareUri != null && data != null) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				});
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. While a segment is recording it does nothing, and
		// getRepeatCount() == 0 makes a held key act only once.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (recordState== RecordState.STOP_RESCORED) {
				if (mMovieBar.getRecordSize() != 0) {
					popDialog();
				} else {
					// 视频捕捉模块退出时返回正常，如果
					// 离开时没有录制的文件则返回空
					exitActivity();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (canShowTip) {
			canShowTip = false;
			// Runs 300 ms later on a Timer thread, so the tip is posted back to the UI thread
			// before it touches views.
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showCamFilterTip();
						}
					});
				}
			};

			Timer timer = new Timer();
			timer.schedule(task, 300);
		}
	}

	@Override
	protected void onEncodeFinished(boolean bEncodeFailed) {
		// Recording is allowed again once the encoder is done. A merge started by endOfMovie waits
		// until now, so the last segment file is complete.
		mRecordingEnabled = true;
		if (!mAudioPermissionDeny) {
			mSeperateRecordPrepare = true;
			if (mIsSeperateRecordEndOfMoive)
				onSeparateRecordFinish();
			mIsSeperateRecordEndOfMoive = false;
		} else {
			// The denial flag is used once, so the encoder callback after an audio failure does
			// not merge anything.
			mAudioPermissionDeny = false;
		}
	}

	@Override
	protected void onAudioRecordFailedCallback() {
		// The failed recording is stopped, its file removed, the gallery told, and the user sent
		// home.
		mAudioPermissionDeny = true;
		releaseMovieTimer();
		Toast.makeText(getApplicationContext(),
				R.string.record_fail_toast, Toast.LENGTH_SHORT).show();
		File file = new File(mStrMovieName);
		deleteFile(file);
		savePhotoTool.scanPhotos(mStrMovieName, this);
		mRecordingEnabled = true;
		backToHome();
	}

	@Override
	public void onInitCamFlashModeFinished() {
		// Touches views, so it is posted to the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setBtnFlashImage(flashFlag);
			}
		});
	}

	@Override
	public void onCameraOpenFailed(String flag, Exception exception) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog's button ends the activity, since nothing on this screen can run
				// without a camera.
				ActivityCameraSettingCorrectAllDlg.showNoFoundCameraDig(
						ActivityCameraNew.this, new dlgFinishListener() {
							@Override
							public void dlgFinishClicked() {
								ActivityCameraNew.this.finish();
							}
						});
			}
		});
	}

	@Override
	public void switchCameraFinish() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mViewSwitchCam.setVisibility(View.GONE);
			}
		});
		// Runs on the calling thread, while hiding the cover view is posted to the UI thread.
		mCameraSurfaceView.setIsSwitchCamera(false);
	}

	@Override
	public void onPrepareTakePhoto(final boolean isFrontFacing) {
		// A front camera has no flash, so the screen is lit instead: always for flag 2, for flag 0
		// only when the light reading is under 20, and never for flag 1. Example: flag 0 with a
		// reading of 12 lights the screen.
		if (isFrontFacing) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (flashFlag == 2) {
						fillLightView.setVisibility(View.VISIBLE);
						WindowManager.LayoutParams layout = getWindow().getAttributes();
						layout.screenBrightness = 1f;
						getWindow().setAttributes(layout);
					} else if (flashFlag == 0) {
						if (mLightQuantity < 20) {
							fillLightView.setVisibility(View.VISIBLE);
							WindowManager.LayoutParams layout = getWindow().getAttributes();
							layout.screenBrightness = 1f;
							getWindow().setAttributes(layout);
						} else {
							fillLightView.setVisibility(View.INVISIBLE);
						}
					} else {
						fillLightView.setVisibility(View.INVISIBLE);
					}

				}
			});
		}
	}

	private boolean stopSeparateRecord() {
		stopRecording();
		// The bar timer and the time timer are cancelled and set to null so that a second stop
		// skips them.
		if (null != mMovieBarTimer) {
			mMovieBarTimer.cancel();
			mMovieBarTimer = null;
		}
		if (null != mMovieTimeTimer) {
			mMovieTimeTimer.cancel();
			mMovieTimeTimer = null;
			// The duration is only recorded when a time timer was running. Example: stopping at
			// nMovieTime 7 with mMovieStartTime 4 adds 3.
			mMovieTimeList.add(nMovieTime - mMovieStartTime);
		}
		mMovieBar.stopCapture();
		return true;
	}

	private void onSeparateRecordFail() {
		File file = new File(mSeperateMovieName);
		deleteFile(file);
		// The name is removed before the size check, so the check counts only the segments that
		// remain.
		mMovieNameList.remove(mSeperateMovieName);
		if (mMovieNameList.size() < 1) {
			mCameraSurfaceView
					.setCaptureState(EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
			changeCaptureBarState(EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
		} else {
			mCameraSurfaceView
					.setCaptureState(EnumCameraCaptureState.STATE_SEPERATE_RECORD);
			changeCaptureBarState(EnumCameraCaptureState.STATE_SEPERATE_RECORD);
		}
		try {
			stopRecording();

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != mMovieBarTimer) {
			mMovieBarTimer.cancel();
			mMovieBarTimer = null;
		}
		if (null != mMovieTimeTimer) {
			mMovieTimeTimer.cancel();
			mMovieTimeTimer = null;
			// Rolls the counter back to where the segment started, dropping the seconds it had
			// counted.
			nMovieTime = mMovieStartTime;
		}
		mMovieBar.stopCapture();
		// Removes the failed segment's piece from the bar after capture has stopped.
		mMovieBar.deleteMovie();
	}

	/**
	 * 使用摄像头开始录制逐帧
	 */
	private boolean startSeparateRecord() {
		mStartSeperateMovieTime = System.nanoTime();
		String strFileName = CameraActivityTool.getShowImageFile(this)
				.toString() + "/" + getVideoFileName();
		String strBaseName = strFileName;
		int nSuffix = 1;
		// Names carry a timestamp to the second, so two segments started in the same second would
		// clash. The second gets -1 before .mp4, the third -2, and so on.
		while (mMovieNameList.contains(strFileName)) {
			strFileName = strBaseName.replace(".mp4", "-" + nSuffix++ + ".mp4");
		}
		if (strFileName == mSeperateMovieName) {
			deleteFile(mSeperateMovieName);
		}
		mSeperateMovieName = strFileName;
		EnumRecordResult eResult = startRecording(strFileName);
		// On failure, nothing has been added to the lists or the bar yet, so they stay as they
		// were.
		if (eResult != EnumRecordResult.RESULT_SUCCESS) {
			if (eResult == EnumRecordResult.RESULT_FAIL_PERMISSION_DENY) {
				Toast.makeText(ActivityCameraNew.this,
						R.string.record_fail_toast, Toast.LENGTH_SHORT).show();
			}
			return false;
		}
		EnumCameraCaptureState eState = mCameraSurfaceView.getCaptureState();
		if (eState != EnumCameraCaptureState.STATE_SEPERATE_RECORD) {
			eState = EnumCameraCaptureState.STATE_SEPERATE_RECORD;
			changeCaptureBarState(eState);
		}
		// The name is added only after recording has started, so a failed start leaves no entry to
		// clean up.
		mMovieNameList.add(strFileName);
		mMovieBar.setBarState(MovieBarState.STATE_CAPTURING);
		mMovieBar.startCapture();
		mMovieBarTimer = new Timer();
		mMovieBarTimerTask = new MovieBarTimerTask();
		// Period = template ms / bar width in pixels, so the bar moves one step per tick and fills
		// in the template's length. Example: 15 s on a 1000 px bar gives 15 ms.
		mMovieBarTimer.schedule(mMovieBarTimerTask, 0, mCurrentTemplateTime
				* 1000 / mMovieBar.getBarWidth());
		mMovieStartTime = nMovieTime;
		mMovieTimeTimer = new Timer();
		mMovieTimeTimerTask = new MovieTimeTimerTask();
		mMovieTimeTimer.schedule(mMovieTimeTimerTask, 0, 16);
		return true;
	}

	private void startContinuousRecord() {
		File file = new File(CameraActivityTool.getShowImageFile(this)
				.toString(), getVideoFileName());
		mStrMovieName = file.toString();
		mStartContinuousMovieTime = System.nanoTime();
		mVideoTooShort = false;
		EnumRecordResult eResult = startRecording(mStrMovieName);
		// Only the permission failure shows a message; any other failure leaves the screen in its
		// current state.
		switch (eResult) {
		case RESULT_SUCCESS:
			mCameraSurfaceView
					.setCaptureState(EnumCameraCaptureState.STATE_CONTINOUS_RECORD);
			changeCaptureBarState(EnumCameraCaptureState.STATE_CONTINOUS_RECORD);
			mMovieTimeTimer = new Timer();
			mMovieTimeTimerTask = new MovieTimeTimerTask();
			// Ticks every 1000 ms.
			mMovieTimeTimer.schedule(mMovieTimeTimerTask, 0, 1000);
			break;
		case RESULT_FAIL_PERMISSION_DENY:
			Toast.makeText(ActivityCameraNew.this,
					R.string.record_fail_toast, Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private void releaseMovieTimer() {
		if (null != mMovieTimeTimer) {
			mMovieTimeTimer.cancel();
			mMovieTimeTimer = null;
		}

		// The task is cancelled as well as the timer, so a scheduled tick that is still pending
		// cannot change nMovieTime after the reset below.
		if (null != mMovieTimeTimerTask) {
			mMovieTimeTimerTask.cancel();
			mMovieTimeTimerTask = null;
		}
		nMovieTime = 0;
		mTvMovieTime.setText("00:00");
	}

	private void stopContinuousRecord() {
		// A clip shorter than half a second is stopped and reported, and the code below the else,
		// which resets the timer and state, does not run.
		if (System.nanoTime() - mStartContinuousMovieTime < MINUM_MOVIE_TIME) {
			mVideoTooShort = true;
			stopRecording();
			Toast.makeText(ActivityCameraNew.this, R.string.video_too_short,
					Toast.LENGTH_SHORT).show();
		} else {
			stopRecording();
			releaseMovieTimer();
			mCameraSurfaceView
					.setCaptureState(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
			changeCaptureBarState(EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
			// The finished clip path is handed to savePhotoTool.scanPhotos.
			savePhotoTool.scanPhotos(mStrMovieName, this);
		}
	}

	private void deleteFile(File file) {
		// Files are deleted directly. Directories are emptied depth-first and then removed. A path
		// that does not exist is ignored.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			file.delete();
		}
	}

	/**
	 * Joins all segments into mStrMovieName, deletes the segments, resets the bar and opens the
	 * producer screen. A merge failure is shown, and the segments are kept for another try.
	 */
	private void onSeparateRecordFinish() {
		try {
			MP4MovieUtil.mergeMovie(mMovieNameList, mStrMovieName);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(ActivityCameraNew.this,
					R.string.video_produce_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// Each segment file is deleted only after the merge has succeeded.
		for (String strFileName : mMovieNameList) {
			File tempFile = new File(strFileName);
			deleteFile(tempFile);
		}
		mMovieNameList.clear();
		mMovieBar.clear();
		setLightMargin(mMovieBar.getCurPos());
		// After clear the bar is back at its start, so the start marker returns and the save
		// button hides.
		if (startPointPos > mMovieBar.getCurPos()) {
			startPoint.setVisibility(View.VISIBLE);
			mBtnSaveSeperateMovie.setVisibility(View.GONE);
		}
		mCameraSurfaceView
				.setCaptureState(EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
		changeCaptureBarState(EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
		FlurryAgent.logEvent("PIP Camera Finish");
		nextActivity();
	}

	/**
	 * Timestamp to the second, used in recording file names.
	 */
	private static final SimpleDateFormat mDateTimeFormat = new SimpleDateFormat(
			"yyyyMMdd-HHmmss", Locale.US);

	private static final String getDateTimeString() {
		GregorianCalendar now = new GregorianCalendar();
		return mDateTimeFormat.format(now.getTime());
	}

	/**
	 * Each name is a fixed prefix, the timestamp and ".mp4"; startSeparateRecord relies on the
	 * ".mp4" ending when it adds suffixes.
	 */
	private static final String getVideoFileName() {
		return "FOTORUS-" + getDateTimeString() + ".mp4";
	}

	private void startFilterAnim(String name) {
		labelFiltername.setText(name);
		// Fades the label in over one second and out over the next, then makes it invisible. Both
		// filter names and the template duration use it.
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(1000);
		anim.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				labelFiltername.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				AlphaAnimation anim = new AlphaAnimation(1, 0);
				anim.setDuration(1000);
				anim.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						labelFiltername.setVisibility(View.INVISIBLE);
					}
				});
				labelFiltername.startAnimation(anim);
			}
		});
		labelFiltername.startAnimation(anim);
	}

	private void delayTakePhoto() {
		// The overlay blocks taps during the countdown; canTouchTake hides it again after the
		// shot.
		mNoTouchContainer.setVisibility(View.VISIBLE);
		mDelayImg.setVisibility(View.VISIBLE);
		counter = 1;
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// Ticks every second, starting at once: 3, 2, 1, then the shot, then the image
				// hides. After step 5 counter is 6 and no more ticks are posted.
				switch (counter) {
				case 1:
					mDelayImg.setBackgroundResource(R.drawable.gr_counter3);
					break;
				case 2:
					mDelayImg.setBackgroundResource(R.drawable.gr_counter2);
					break;
				case 3:
					mDelayImg.setBackgroundResource(R.drawable.gr_counter1);
					break;
				case 4:
					takePhoto();
					break;
				default:
					mDelayImg.setVisibility(View.INVISIBLE);
					break;
				}
				counter++;
				if (counter <= 5) {
					mHandler.postDelayed(this, 1000);
				}
			}
		};
		mHandler.post(runnable);
	}

	private void resetVideoRecordState() {
		mSeperateRecordPrepare = false;
		mIsSeperateRecordEndOfMoive = false;
	}

	private void firstOpenCamHelp() {
		// The facing is passed so the first-launch hint check is done per camera.
		int facing = mCameraSurfaceView.isFrontFacing() ? Camera.CameraInfo.CAMERA_FACING_FRONT
				: Camera.CameraInfo.CAMERA_FACING_BACK;
		CameraActivityTool mFirsthelp = new CameraActivityTool(facing, this,
				new firstOpenCamCallBack() {
					@Override
					public void startCorrectView() {
						openCorrectCameraView();
					}
				});

		// If it is the first start, the correction hint is shown and the start is marked as done,
		// so the hint appears once.
		if (mFirsthelp.isFirstStartCamera(3)) {
			mFirsthelp.startCorrectHint();
			mFirsthelp.setNotFirstStartCamera(3);
		}
	}

	private void setBtnFlashImage(int flashIndex) {

		ArrayList<String> flashLightList = mCameraSurfaceView
				.getFlashLightList();
		// The front camera only changes the icon; the flag is read later by onPrepareTakePhoto.
		if (mCameraSurfaceView.isFrontFacing()) {
			switch (flashIndex) {
			case 0:
				mBtnFlash.setImageResource(R.drawable.btn_flash_auto);
				break;
			case 1:
				mBtnFlash.setImageResource(R.drawable.btn_flashoff);
				break;
			case 2:
				mBtnFlash.setImageResource(R.drawable.btn_flashon);
				break;
			}
		} else {
			// An index past the list leaves the icon and the mode unchanged. Torch mode uses the
			// same icon as flash on.
			if (flashIndex < flashLightList.size()) {
				mBtnFlash.setVisibility(View.VISIBLE);
				if (flashLightList.get(flashIndex)
						.equals(Parameters.FLASH_MODE_AUTO)) {
					mBtnFlash.setImageResource(R.drawable.btn_flash_auto);
					mCameraSurfaceView
							.setCameraFlashlight(Parameters.FLASH_MODE_AUTO);
				}
				if (flashLightList.get(flashIndex).equals(
						Parameters.FLASH_MODE_OFF)) {
					mBtnFlash.setImageResource(R.drawable.btn_flashoff);
					mCameraSurfaceView
							.setCameraFlashlight(Parameters.FLASH_MODE_OFF);
				}
				if (flashLightList.get(flashIndex)
						.equals(Parameters.FLASH_MODE_ON)) {
					mBtnFlash.setImageResource(R.drawable.btn_flashon);
					mCameraSurfaceView
							.setCameraFlashlight(Parameters.FLASH_MODE_ON);
				}
				if (flashLightList.get(flashIndex).equals(
						Parameters.FLASH_MODE_TORCH)) {
					mBtnFlash.setImageResource(R.drawable.btn_flashon);
					mCameraSurfaceView
							.setCameraFlashlight(Parameters.FLASH_MODE_TORCH);
				}
			}
		}
		setLightShowAndHide();
	}

	private void takePhoto() {
		// Ignores a second request while a photo is still being taken.
		if (!mCameraSurfaceView.getIsTakingPhoto()) {
			// isFillLight is inherited; when it is set, the screen is lit for the shot.
			if (isFillLight) {
				fillLightView.setVisibility(View.VISIBLE);
			}
			mCameraSurfaceView.takePhoto();

		}
	}

	private int getMaxPicSize(int cpunum, int ramnum) {
		// Longest side in pixels for saved photos. One core gives 300 below a RAM value of 300,
		// and 640 otherwise. More cores give 800 below 900, 960 below 1200, and 1280 otherwise.
		// Example: 4 cores and 1000 give 960.
		int maxsize = 0;
		if (cpunum == 1) {
			if (ramnum < 300)
				maxsize = 300;
			else if (ramnum < 600)
				maxsize = 640;
			else
				maxsize = 640;
		} else {
			if (ramnum < 900)
				maxsize = 800;
			else if (ramnum < 1200)
				maxsize = 960;
			else
				maxsize = 1280;
		}
		return maxsize;
	}

	@Override
	public void handleTakePhoto(final byte[] data) {
		// The fill light is hidden as soon as the picture data arrives.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fillLightView.setVisibility(View.INVISIBLE);
			}
		});

		int cpunum = FotobeautyEngineResource.getNumCores();
		int ramnum = FotobeautyEngineResource.getTotalRAM();
		final int maxsize = getMaxPicSize(cpunum, ramnum);
		File pictureFile = null;
		try {
			pictureFile = CameraActivityTool.getOutputMediaFile(mIsOneCapture,
					getApplicationContext());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// With no output file, the user is told, the preview restarts and taps work again.
		if (pictureFile == null) {
			Toast.makeText(getApplicationContext(), "no sdcard!",
					Toast.LENGTH_SHORT).show();
			resetCamSetting();
			canTouchTake();
		} else {
			String selectedImageUri = Uri.fromFile(pictureFile).toString();
			final boolean isFrontFacing = mCameraSurfaceView.isFrontFacing();
			if (mIsOneCapture) {
				// Decoded at reduced size, rotated by the saved correction and mirrored for the
				// front camera, then scaled so the height equals maxsize. Example: 1280x960 with
				// maxsize 960 gives 1280x960.
				Bitmap realImage = TBitmapUtility
						.decodeSampledBitmapFromByteData(data, data, maxsize,
								maxsize);
				Matrix mtx = new Matrix();
				mtx.postRotate(ActivityCameraSettingCorrectAllDlg
						.getPictureDeltaDegree(isFrontFacing,
								ActivityCameraNew.this));
				if (isFrontFacing) {
					mtx.postScale(-1, 1); // 镜像水平翻转
				}
				realImage = Bitmap.createBitmap(realImage, 0, 0,
						realImage.getWidth(), realImage.getHeight(), mtx, true);
				realImage = Bitmap.createScaledBitmap(realImage,
						(int) (maxsize * ((float) realImage.getWidth() / (float) realImage.getHeight())),
						maxsize, true);
				// The preview is held until the save is done; savedOne restarts it whether the
				// save works or fails.
				mCameraSurfaceView.stopPreview();

				if (isFrontFacing) {
					CamSharePref.getBoolSharedPref(
							CamSharePref.NEED_SAVE_PIC_ONE,
							InstaVideoApplication.context, true);
				} else {
					CamSharePref.getBoolSharedPref(
							CamSharePref.NEED_SAVE_PIC_CONTI,
							InstaVideoApplication.context, false);
				}
				showWaittingDialog();
				// The photo is written like a continuous one; the preview comes back once it is.
				final Runnable savedOne = new Runnable() {
					@Override
					public void run() {
						hideWaittingDialog();
						resetCamSetting();
						canTouchTake();
					}
				};
				CameraImageKeeper.instance().saveInstaBeautySrcBitmapAsync(realImage,
						pictureFile.getAbsolutePath(), new SaveImageListener() {
							@Override
							public void saveImageFinished() {
								runOnUiThread(savedOne);
							}

							@Override
							public void saveImageFailed() {
								runOnUiThread(savedOne);
							}
						});
			} else {
				// In continuous mode, the screen takes taps and restarts the preview at once, and
				// the heavy decode and save move to the thread pool, so shots can follow each
				// other.
				canTouchTake();
				mNextContainer.setVisibility((View.VISIBLE));
				photoCount++;
				// The first photo's size is the reference; a later photo with a different size
				// sets hasTwoPicSize.
				if (takePicSizeList.size() == 0) {
					takePicSizeList.add(mCameraSurfaceView.getTakePicSize());
				} else {
					if (!mCameraSurfaceView.getTakePicSize().equals(
							takePicSizeList.get(0))) {
						hasTwoPicSize = true;
					}
				}
				mLabelPicCount.setText(String.valueOf(photoCount));
				contiCapEditItem iteminfo = new contiCapEditItem();
				iteminfo.urlStr = selectedImageUri;
				iteminfo.filterFlag = mCurFilterFlagres;
				iteminfo.softLevel = mCurFilterLevel;
				photoInfoList.add(iteminfo);

				resetCamSetting();

				final String strPicPath = pictureFile.getAbsolutePath();

				cachedThreadPool.execute(new Runnable() {
					@Override
					public void run() {
						try {
							Bitmap realImage = TBitmapUtility
									.decodeSampledBitmapFromByteData(data,
											data, maxsize, maxsize);
							Matrix mtx = new Matrix();
							mtx.postRotate(ActivityCameraSettingCorrectAllDlg
									.getPictureDeltaDegree(isFrontFacing,
											ActivityCameraNew.this));
							if (isFrontFacing) {
								mtx.postScale(-1, 1); // 镜像水平翻转
							}
							realImage = Bitmap.createBitmap(realImage, 0, 0,
									realImage.getWidth(),
									realImage.getHeight(), mtx, true);
							realImage = Bitmap
									.createScaledBitmap(
											realImage,
											(int) (maxsize * ((float) realImage
													.getWidth() / (float) realImage
													.getHeight())), maxsize,
											true);

							CameraImageKeeper.instance()
									.saveInstaBeautySrcBitmapAsync(realImage,
											strPicPath,
											new SaveImageListener() {

												@Override
												public void saveImageFinished() {
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
														}
													});
												}

												@Override
												public void saveImageFailed() {
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															// On failure the preview and taps are reset, in case
															// the camera had stopped.
															resetCamSetting();
															canTouchTake();
														}
													});
												}
											});
						} catch (Exception e) {
							e.printStackTrace();
							ActivityCameraNew.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									resetCamSetting();
									canTouchTake();
								}
							});
						}
					}
				});
			}
		}
	}

	private void showWaittingDialog() {
		findViewById(R.id.waittingcontainer).setVisibility(View.VISIBLE);
	}

	private void hideWaittingDialog() {
		findViewById(R.id.waittingcontainer).setVisibility(View.GONE);
	}

	private GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE getFilterTypeByID(int resID) {
		// Maps a filter name resource id to a beauty LUT filter type; an id not listed returns
		// null.
		GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE enumType = null;
		switch (resID) {
		case R.string.Light:
			enumType = BEAUTYCAM_FILTER_LUT_LIANGBAI;
			break;
		case R.string.morning:
			enumType = BEAUTYCAM_FILTER_LUT_XIAOQINGXIN;
			break;
		case R.string.Fresh:
			enumType = BEAUTYCAM_FILTER_LUT_QINGXIN;
			break;
		case R.string.haze:
			enumType = BEAUTYCAM_FILTER_LUT_MENGLONG;
			break;
		case R.string.serene:
			enumType = BEAUTYCAM_FILTER_LUT_JINGMI;
			break;
		case R.string.Warm:
			enumType = BEAUTYCAM_FILTER_LUT_LUANFENG;
			break;
		case R.string.sweet:
			enumType = BEAUTYCAM_FILTER_LUT_TIANMI;
			break;
		case R.string.crisp:
			enumType = BEAUTYCAM_FILTER_LUT_QINGSHUANG;
			break;
		case R.string.Summer:
			enumType = BEAUTYCAM_FILTER_LUT_XIARI;
			break;
		case R.string.BW:
			enumType = BEAUTYCAM_FILTER_LUT_HEIBAI;
			break;
		case R.string.pole:
			enumType = BEAUTYCAM_FILTER_LUT_LIANGLI;
			break;
		case R.string.ab_color:
			enumType = BEAUTYCAM_FILTER_LUT_ABAO;
			break;
		}
		return enumType;
	}

	private void canTouchTake() {
		// Clears the taking flag and hides the blocking overlay, so the user can take the next
		// shot.
		mCameraSurfaceView.setIsTakingPhoto(false);
		mNoTouchContainer.setVisibility(View.INVISIBLE);
	}

	private void resetCamSetting() {
		// With no camera left there is nothing to preview, so the screen closes.
		if (mCameraSurfaceView.getCamera() == null) {
			finish();
		} else {
			mCameraSurfaceView.startPreview();
			fillLightView.setVisibility(View.INVISIBLE);
		}

	}

	private void stopCamPreview() {
		mCameraSurfaceView.setIsTakingPhoto(false);
		mNoTouchContainer.setVisibility(View.VISIBLE);
		mDelayImg.setVisibility(View.INVISIBLE);
	}

	private static void deleteTmp(Context ctx) {
		// Deletes only the direct children of the temp folder; a subfolder that is not empty
		// survives, because File.delete does not remove non-empty directories.
		try {
			File dir = new File(
					FotobeautyEngineResource.getTempDirPath(ctx)
							+ "/camera_photo_temp");
			if (dir.exists() && dir.isDirectory()) {
				String[] children = dir.list();
				for (int i = 0; i < children.length; i++) {
					new File(dir, children[i]).delete();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public int getCameraDisplayOrientation() {
		// Combines the sensor mount angle with the screen rotation. Front: (orientation + degrees)
		// % 360, so 270 and 90 give 0. Back: (orientation - degrees + 360) % 360, so 90 and 0 give
		// 90.
		Camera.CameraInfo info = mCameraSurfaceView.getCameraInfo();
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		int result;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
		} else { // back-facing
			result = (info.orientation - degrees + 360) % 360;
		}
		return result;
	}

	private void setCamAutofocus() {
		if (mCameraSurfaceView.getCamera() == null) {
			finish();
		} else {
			try {
				// The focus ring stops blinking when focus completes, whether or not it succeeded,
				// or at once if autoFocus throws.
				mCameraSurfaceView.getCamera().autoFocus(
						new Camera.AutoFocusCallback() {
							@Override
							public void onAutoFocus(boolean success, Camera camera) {
								mTouchFocus.setVisibility(View.INVISIBLE);
								mTouchFocus.clearAnimation();
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
				mTouchFocus.setVisibility(View.INVISIBLE);
				mTouchFocus.clearAnimation();
			}
		}
	}

	private ActivityCameraSettingCorrectAllDlg dlg;

	private void openCorrectCameraView() {

		// Only one correction dialog exists at a time; an old one is removed before a new one is
		// built.
		if (dlg != null) {
			dlg.deleteAllDlg();
			dlg = null;
		}
		final boolean isFrontFacing = mCameraSurfaceView.isFrontFacing();

		dlg = new ActivityCameraSettingCorrectAllDlg(
				ActivityCameraNew.this,
				isFrontFacing,
				new ActivityCameraSettingCorrectAllDlg.camSetCorrectDlgCallback() {
					@Override
					public void setPreViewOriention(int mPreviewCorrectTemp) {
						// Preview rotation = display orientation + saved adjustment + the trial
						// value, reduced mod 360. Only 90, 180 and 270 change the rotation.
						FaceRectview.setVisibility(View.INVISIBLE);
						int oriToSet;
						if (isFrontFacing) {
							oriToSet = (getCameraDisplayOrientation()
									+ CamSharePref.getIntSharedPref(
											CamSharePref.CAM_PREVIEW_ADJUST_FRONT,
											ActivityCameraNew.this, 0) + mPreviewCorrectTemp % 360) % 360;
						} else {
							oriToSet = (getCameraDisplayOrientation()
									+ CamSharePref.getIntSharedPref(
											CamSharePref.CAM_PREVIEW_ADJUST_BACK,
											ActivityCameraNew.this, 0) + mPreviewCorrectTemp) % 360;
						}
						displayRotation = oriToSet % 360;

						Rotation rotation = Rotation.NORMAL;
						switch (displayRotation) {
						case 90:
							rotation = Rotation.ROTATION_90;
							break;
						case 180:
							rotation = Rotation.ROTATION_180;
							break;
						case 270:
							rotation = Rotation.ROTATION_270;
							break;
						}

						mCameraSurfaceView.setRotation(rotation,
								isFrontFacing, false);

					}

					public void restartCamera() {
						if (mCameraSurfaceView.getCamera() != null) {
							mCameraSurfaceView.restartCamera();
						}
					}

					@SuppressWarnings("unused")
					@Override
					public void resetSmallPicSize(final int mPreviewCorrectTemp) {
						/** 如果是前置摄像头 **/
						if (isFrontFacing) {
							// The trial adjustment is added to the saved value and stored back, so
							// corrections add up across runs.
							final int oriention = (CamSharePref
									.getIntSharedPref(
											CamSharePref.CAM_PREVIEW_ADJUST_FRONT,
											ActivityCameraNew.this, 0) + mPreviewCorrectTemp % 360) % 360;
							CamSharePref.setIntSharedPref(
									CamSharePref.CAM_PREVIEW_ADJUST_FRONT,
									ActivityCameraNew.this, oriention);

							Log.d("ActivityCameraNew",
									"activitycameranew displayRotation front:"
											+ oriention);
						} else {
							final int oriention = (CamSharePref
									.getIntSharedPref(
											CamSharePref.CAM_PREVIEW_ADJUST_BACK,
											ActivityCameraNew.this, 0) + mPreviewCorrectTemp) % 360;
							CamSharePref.setIntSharedPref(
									CamSharePref.CAM_PREVIEW_ADJUST_BACK,
									ActivityCameraNew.this, oriention);
							Log.d("ActivityCameraNew",
									"activitycameranew displayRotation back:"
											+ oriention);
						}

						/** 给系统减压，开始对当前图像拍一张小图便于核对是否符合标准 **/
						try {

							PictureCallback pictureCallback = new PictureCallback() {

								@Override
								public void onPictureTaken(byte[] data,
										final Camera camera) {
									try {
										/** 重置回原来摄像头的状态 **/
										restartCamera();

										Bitmap bitmap = BitmapFactory
												.decodeByteArray(data, 0,
														data.length);

										Camera.CameraInfo info = mCameraSurfaceView
												.getCameraInfo();

										if (mCameraSurfaceView.isFrontFacing()) {

										}
										Matrix mtx = new Matrix();
										mtx.postRotate(ActivityCameraSettingCorrectAllDlg
												.getPictureDeltaDegree(
														isFrontFacing,
														ActivityCameraNew.this));
										if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
											mtx.postScale(-1, 1); // 镜像水平翻转
										}
										bitmap = Bitmap.createBitmap(bitmap, 0,
												0, bitmap.getWidth(),
												bitmap.getHeight(), mtx, true);
										// The dialog shows the small picture, rotated and mirrored
										// like a real photo, so the user can check the correction.
										dlg.correctPictureOrientation(bitmap);
									} catch (Exception e1) {
										/** 拍照出现异常，而且摄像头还在运行状态 **/
										if (camera != null) {
											restartCamera();
										}
										/** 拍照出现异常，而且摄像头已经被关闭，直接关闭Activity **/
										else {
											finish();
										}
									}
								}
							};

							final Camera mCamera = mCameraSurfaceView
									.getCamera();
							Parameters params = mCamera.getParameters();

							List<Size> pictureSizes = params
									.getSupportedPictureSizes();
							int tempSmallWidth = Integer.MAX_VALUE;
							// Keeps taking a smaller width while the chosen width is still above
							// 650. Example: widths 4000, 1920, 1280, 640, 320 choose 640, because
							// after 640 the test fails and 320 is skipped.
							Camera.Size targetSize = pictureSizes.get(0);
							for (Camera.Size item : pictureSizes) {
								if (item.width < tempSmallWidth
										&& tempSmallWidth > 650) {
									tempSmallWidth = item.width;
									targetSize = item;
								}
							}
							params.setPictureSize(targetSize.width,
									targetSize.height);
							mCamera.setParameters(params);
							// The preview callback is cleared and the dialog removed before the
							// shot; if anything fails, the dialog is still removed.
							mCamera.setPreviewCallback(null);
							dlg.deleteAllDlg();
							mCamera.takePicture(null, null, pictureCallback);

						} catch (Exception e) {
							dlg.deleteAllDlg();
						}
					}
				});

		// Starts the correction flow; the callbacks above run as the user adjusts.
		dlg.startCorrectOrientation();
	}

	private void refreshCaptureBar() {
		// Hides every control that depends on the state, so changeCaptureBarState only has to show
		// what each state needs.
		mBtnFromLibrary.setVisibility(View.GONE);
		mBtnFilterSel.setVisibility(View.GONE);
		mBtnContinousRecord.setVisibility(View.GONE);
		btnDeletEMovie.setVisibility(View.GONE);
		mTemplate.setVisibility(View.GONE);
		mMovieBar.setVisibility(View.GONE);

		mBtnCapture.setVisibility(View.GONE);
		mBtnChangeMovieState.setVisibility(View.GONE);
		mBtnChangeScale.setVisibility(View.GONE);
		mBtnSaveSeperateMovie.setVisibility(View.GONE);
		mTvMovieTime.setVisibility(View.GONE);
		mBtnCamSetting.setVisibility(View.GONE);
	}

	private void changeCaptureBarState(EnumCameraCaptureState state) {

		refreshCaptureBar();
		setLightShowAndHide();

		mBtnFilterSel.setVisibility(View.VISIBLE);
		if (mCameraSurfaceView.getPreviewRatio() == EnumPreviewRatio.Ratio_four2three) {
			mBtnChangeScale
					.setBackgroundResource(R.drawable.btn_video_portrait);
		} else {
			mBtnChangeScale.setBackgroundResource(R.drawable.btn_video_sq);
		}

		int srcW = getResources().getDisplayMetrics().widthPixels;

		// Only the two segment states add controls. The prepare state lets the user pick a
		// template and import a video. The recording state locks the template list and offers
		// delete.
		switch (state) {
			case STATE_PREPARE_SEPERATE_RECORD:
				mAdapter.isEnableBtn(true);
				mAdapter.notifyDataSetChanged();
				mBtnFromLibrary.setVisibility(View.VISIBLE);

				FrameLayout.LayoutParams frameL = new FrameLayout.LayoutParams(-1, -1);
				// A 40 dp square, placed a quarter of the screen width minus 35 dp from the left.
				// At 1080 px wide and density 3 that is 270 - 105 = 165 px.
				frameL.width = TCommUtil.dip2px(ActivityCameraNew.this, 40);
				frameL.height = TCommUtil.dip2px(ActivityCameraNew.this, 40);
				frameL.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
				frameL.leftMargin = (srcW / 4)
						- TCommUtil.dip2px(ActivityCameraNew.this, 35);
				mBtnFromLibrary.setLayoutParams(frameL);

				mMovieBar.setVisibility(View.VISIBLE);
				mBtnFilterSel.setVisibility(View.GONE);
				mCameraAutoWhitening.setVisibility(View.GONE);
				mTemplate.setVisibility(View.VISIBLE);
				break;
			case STATE_SEPERATE_RECORD:
				mAdapter.isEnableBtn(false);
				mAdapter.notifyDataSetChanged();
				btnDeletEMovie.setVisibility(View.VISIBLE);
				mTemplate.setVisibility(View.GONE);
				mMovieBar.setVisibility(View.VISIBLE);
				mBtnFilterSel.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 矫正拍摄条
	 */
	private void correctCaptureBar() {

		// Runs once, after the first layout pass, when the view sizes are known; the listener
		// removes itself at the end.
		mTakingBar.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {

						int srcH = getResources().getDisplayMetrics().heightPixels;
						int srcW = getResources().getDisplayMetrics().widthPixels;

						int minTakingBarH = TCommUtil.dip2px(
								ActivityCameraNew.this, 60);
						int maxTakingBarH = TCommUtil.dip2px(
								ActivityCameraNew.this, 44);

						FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceContainer
								.getLayoutParams();
						FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mTakingBar
								.getLayoutParams();

						int mTemplateFrameH = TCommUtil.dip2px(
								ActivityCameraNew.this, 112);
						int takingBarH = minTakingBarH;

						int nPreviewWidth = mCameraSurfaceView
								.getPreviewWidth();
						int nPreviewHeight = mCameraSurfaceView
								.getPreviewHeight();
						// With no preview size yet, the layout below is skipped, but the toolbar
						// state and the panel positions are still set, using the 60 dp default.
						if (nPreviewWidth == 0 || nPreviewHeight == 0) {
							// do nothing ...
						} else {
							int surfaceW, surfaceH;
							int topBarH = TCommUtil.dip2px(
									ActivityCameraNew.this, 45);
							int takingBarMinH = TCommUtil.dip2px(
									ActivityCameraNew.this, 60);
							int takingBarMaxH = TCommUtil.dip2px(
									ActivityCameraNew.this, 85);
							int filterDlgMaxH = TCommUtil.dip2px(
									ActivityCameraNew.this, 115);
							int sufaceReduceMeasure = 0;
							srcW = getResources().getDisplayMetrics().widthPixels;
							srcH = getResources().getDisplayMetrics().heightPixels;

							// The preview is a square as wide as the screen, under a 45 dp top
							// bar. The taking bar gets what is left after the 112 dp template
							// frame. Example: 1920x1080 at density 3 gives 1920 - 1080 - 135 - 336
							// = 369 px.
							takingBarH = srcH - srcW - topBarH
									- mTemplateFrameH;

							// Since the 60 dp minimum is below the 85 dp maximum, this lifts any
							// value under 60 dp up to 60 dp.
							if (takingBarH <= takingBarMaxH
									&& takingBarH < takingBarMinH) {
								takingBarH = takingBarMinH;
							}

							surfaceW = srcW - sufaceReduceMeasure;
							surfaceH = srcW - sufaceReduceMeasure;

							FrameLayout.LayoutParams surfaceparams = new FrameLayout.LayoutParams(
									-1, -1);
							surfaceparams.leftMargin = 0;
							surfaceparams.topMargin = topBarH;

							surfaceparams.height = surfaceH;
							surfaceparams.width = surfaceW;
							surfaceparams.gravity = Gravity.TOP
									| Gravity.CENTER_HORIZONTAL;
							surfaceContainer.setLayoutParams(surfaceparams);

							mSurfaceContainerWidth = surfaceW;
							mSurfaceContainerHeight = surfaceH;

							FrameLayout.LayoutParams titlebarParams = new FrameLayout.LayoutParams(
									-1, -1);
							titlebarParams.leftMargin = 0;
							titlebarParams.topMargin = 0;
							titlebarParams.gravity = Gravity.TOP;
							titlebarParams.width = srcW;
							titlebarParams.height = topBarH;

							mTitleBar.setLayoutParams(titlebarParams);

							FrameLayout.LayoutParams takingbarparams = new FrameLayout.LayoutParams(
									-1, -1);
							takingbarparams.leftMargin = 0;
							takingbarparams.bottomMargin = 0;
							takingbarparams.height = takingBarH;
							takingbarparams.width = srcW;
							takingbarparams.gravity = Gravity.BOTTOM;
							mTakingBar.setLayoutParams(takingbarparams);

							// The camera handler is told after the container size is updated.
							mCameraHandler.sendMessage(mCameraHandler
									.obtainMessage(CameraCaptureActivity.CameraHandler.MSG_SURFACE_LAYOUT_FINISHED));
							Log.e(TAG, "srcH=" + srcH + ", srcW=" + srcW);
							Log.e(TAG, "mCameraPreviewWidth=" + nPreviewWidth
									+ ", mCameraPreviewHeight=" + nPreviewHeight);
							Log.e(TAG, "mSurfaceContainerWidth="
									+ mSurfaceContainerWidth
									+ ", mSurfaceContainerHeight="
									+ mSurfaceContainerHeight);
							Log.e(TAG, "surfaceH=" + surfaceH + ", takingBarH="
									+ takingBarH);

						}
						// Runs after layout, so the toolbar matches the capture state that
						// initCaptureParam set.
						changeCaptureBarState(mCameraSurfaceView
								.getCaptureState());
						int filterBMargin = takingBarH;

						// 设置模板显示区域
						FrameLayout.LayoutParams templateParams = new FrameLayout.LayoutParams(
								-1, -1);
						templateParams.leftMargin = 0;
						templateParams.height = mTemplateFrameH;
						templateParams.width = srcW;
						templateParams.gravity = Gravity.BOTTOM;
						// The template list and the filter panel both sit directly above the
						// taking bar.
						templateParams.bottomMargin = takingBarH;
						mTemplateFrame.setLayoutParams(templateParams);

						FrameLayout.LayoutParams filterparams = new FrameLayout.LayoutParams(
								-1, -1);
						filterparams.leftMargin = 0;
						filterparams.height = TCommUtil.dip2px(
								ActivityCameraNew.this, 130);
						filterparams.width = srcW;
						filterparams.gravity = Gravity.BOTTOM;
						filterparams.bottomMargin = filterBMargin;
						mCameratoolContianer.setLayoutParams(filterparams);

						// Before API 16 the remove method had its older name.
						if (Build.VERSION.SDK_INT >= 16) {
							mTakingBar.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						} else {
							mTakingBar.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						}

					}
				});

	}

	private ImageView lightPotin;

	private int startPointPos = 0;

	private ImageView startPoint;

	private void playForAnimation() {
		// The light marker pulses while nothing is recording; stopAnimation stops it and leaves it
		// visible during a segment.
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.light_potin_alpha);
		anim.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		lightPotin.startAnimation(anim);
	}

	private void stopAnimation() {
		lightPotin.clearAnimation();
		lightPotin.setVisibility(View.VISIBLE);
	}

	public void setLightShowAndHide() {
		// The flash icon is hidden for the front camera, which has no flash mode list.
		if (mCameraSurfaceView.isFrontFacing() == true) {
			mBtnFlash.setVisibility(View.INVISIBLE);
		} else {
			mBtnFlash.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("unused")
	private String[] getFilterNameList(String folderpath) {
		// Returns null when the asset folder cannot be listed.
		String[] names = null;
		try {
			names = getAssets().list(folderpath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return names;
	};

	@Override
	protected Bitmap loadBeautyMagic(float blend) {
		System.out.println("realBeauty To Camera!");

		// A 256x256 ARGB mask filled natively according to the blend level and given to the base
		// class.
		Bitmap realmaskBitmap = Bitmap.createBitmap(256, 256,
				Bitmap.Config.ARGB_8888);
		BeautyUtility.getBeautyMaigc(realmaskBitmap, blend);
		return realmaskBitmap;
	}

	private void backToHome() {
		try {
			System.gc();
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			// CLEAR_TOP brings an existing home screen forward and finishes the activities above
			// it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void popDialog() {
		CustomStyleDialog.Builder builder = new CustomStyleDialog.Builder(this);
		builder.setTitle("");
		builder.setMessage(R.string.is_back);
		builder.setMessageGravity(Gravity.CENTER);
		// The "ok" action sits in the negative slot and exits; cancel only closes the dialog. Taps
		// outside do not close it.
		builder.setNegativeButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						exitActivity();
					}
				});
		builder.setPositiveButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		CustomStyleDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

	private void closeFilterTab() {

		mCameratoolContianer.clearAnimation();
		// Slides the panel down 70 dp over 300 ms. At the end the animation is cleared and the
		// bottom margin set to the bar height minus 70 dp, so the layout holds the final place.
		int deltaY = TCommUtil.dip2px(ActivityCameraNew.this, 70);
		TranslateAnimation tranAnim = new TranslateAnimation(0, 0, 0, deltaY);
		tranAnim.setDuration(300);
		tranAnim.setFillEnabled(true);
		tranAnim.setFillAfter(true);

		tranAnim.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mCameratoolContianer.clearAnimation();
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCameratoolContianer
						.getLayoutParams();
				params.gravity = Gravity.BOTTOM;
				params.bottomMargin = mTakingBar.getHeight()
						- TCommUtil.dip2px(getApplicationContext(), 70);
				mCameratoolContianer.setLayoutParams(params);
			}
		});
		mCameratoolContianer.startAnimation(tranAnim);
	}

	private void showFilterTab() {
		mCameratoolContianer.clearAnimation();
		int deltaY = TCommUtil.dip2px(ActivityCameraNew.this, 70);
		// The reverse of closeFilterTab: slides up 70 dp, then rests with its bottom margin equal
		// to the bar height.
		TranslateAnimation tranAnim = new TranslateAnimation(0, 0, 0, -deltaY);
		tranAnim.setDuration(300);
		tranAnim.setFillEnabled(true);
		tranAnim.setFillAfter(true);

		tranAnim.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mCameratoolContianer.clearAnimation();
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCameratoolContianer
						.getLayoutParams();
				params.gravity = Gravity.BOTTOM;
				params.bottomMargin = mTakingBar.getHeight();
				mCameratoolContianer.setLayoutParams(params);
			}
		});
		mCameratoolContianer.startAnimation(tranAnim);
	}

	// --------- 光感
	private Sensor mLightSensor;
	private SensorManager mSensorManager;
	private SensorEventListener mLightListener;
	private float mLightQuantity;

	private void registerLightListener() {
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> allSensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
		// With no light sensor no listener is made, and mLightQuantity keeps its last value, 0 if
		// never set. Auto fill light then always turns on, because 0 is under 20.
		mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		if (mLightSensor != null) {
			float maximumRanege = mLightSensor.getMaximumRange();
			Log.e(TAG, "light sensor maximum = " + maximumRanege);

			mLightListener = new SensorEventListener() {
				@Override
				public void onSensorChanged(SensorEvent event) {
					// For a light sensor, values[0] is the ambient light in lux.
					mLightQuantity = event.values[0];
				}

				@Override
				public void onAccuracyChanged(Sensor sensor, int accuracy) {
					Log.e(TAG, "accuracy = " + accuracy);
				}
			};

			mSensorManager.registerListener(mLightListener, mLightSensor,
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	private String formatTime(int nTotalSecond) {
		// Capped at 3599, so the longest label is 59:59. Example: 125 gives 02:05.
		if (nTotalSecond > 3599) {
			nTotalSecond = 3599;
		}
		String strTime = "";
		String strMin = "";
		String strSecond = "";
		int nMin = 0;
		int nSecond = 0;

		nMin = nTotalSecond / 60;
		nSecond = nTotalSecond % 60;
		if (nMin < 10) {
			strMin = String.format("0%d", nMin);
		} else {
			strMin = String.format("%d", nMin);
		}
		if (nSecond < 10) {
			strSecond = String.format("0%d", nSecond);
		} else {
			strSecond = String.format("%d", nSecond);
		}
		strTime = strMin + ":" + strSecond;
		return strTime;
	}

	public void notifyChangeTime(int time) {
		// A time of 0 is ignored. Any other value becomes the template length, moves the start
		// marker and briefly shows the new duration.
		if (time != 0) {
			this.mCurrentTemplateTime = time;
			restStartPointPos(mCurrentTemplateTime * 1000, FIRST_POINT_TIME);
			startFilterAnim(String.format(
					getResources().getString(R.string.model_duration_time),
					mCurrentTemplateTime));
		}

	}

	public boolean finishRecord() {
		// Measures from the segment's start time. Example: stopping after 0.3 s discards the
		// segment; stopping after 2 s keeps it.
		if (System.nanoTime() - mStartSeperateMovieTime < MINUM_MOVIE_TIME) {
			onSeparateRecordFail();
			return false;
		} else {
			stopSeparateRecord();
			return true;
		}
	}

	/**
	 * Toggled by the record button, endOfMovie and onPause; the back key is ignored while this is
	 * START_RECORED.
	 */
	RecordState recordState = RecordState.STOP_RESCORED;

	private void updateRecoredState(RecordState state) {
		// The state is set before recording starts or stops, so the touch handler sees the new
		// value on the next press.
		recordState = state;
		if (recordState == RecordState.START_RECORED) {
			mBtnSeperateRecord.setBackground(getResources().getDrawable(
					R.drawable.btn_record_pause));
			closeClick();
			stopAnimation();
			startSeparateRecord();
		} else {
			mBtnSeperateRecord.setBackground(getResources().getDrawable(
					R.drawable.btn_record));
			openClick();
			playForAnimation();
			finishRecord();
		}
	}

	public void closeClick() {
		// Locks delete, save, camera switch, flash and back while a segment records, and dims them
		// to half alpha; openClick undoes this.
		btnDelMovie.setEnabled(false);
		btnDeletEMovie.setEnabled(false);
		mBtnSaveSeperateMovie.setEnabled(false);
		mBtnSwitch.setEnabled(false);
		mBtnFlash.setEnabled(false);
		imgBackFrame.setEnabled(false);
		mBtnBack.setEnabled(false);
		btnDelMovie.setAlpha(0.5f);
		mBtnSaveSeperateMovie.setAlpha(0.5f);
		mBtnSwitch.setAlpha(0.5f);
		mBtnFlash.setAlpha(0.5f);
		mBtnBack.setAlpha(0.5f);

	}

	public void openClick() {
		btnDelMovie.setEnabled(true);
		btnDeletEMovie.setEnabled(true);
		mBtnSaveSeperateMovie.setEnabled(true);
		mBtnSwitch.setEnabled(true);
		mBtnFlash.setEnabled(true);
		imgBackFrame.setEnabled(true);
		mBtnBack.setEnabled(true);

		btnDelMovie.setAlpha(1f);
		mBtnSaveSeperateMovie.setAlpha(1f);
		mBtnSwitch.setAlpha(1f);
		mBtnFlash.setAlpha(1f);
		mBtnBack.setAlpha(1f);

	}

	public void setLightMargin(int margin) {
		// Moves the pulsing marker to the given pixel offset, the bar's current position.
		android.widget.FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lightPotin
				.getLayoutParams();
		params.leftMargin = margin;
		lightPotin.setLayoutParams(params);
	}

	public void nextActivity() {
		// The producer screen slides in from the left while this one holds.
		VideoProduceActivity.startActivityForPIP(this);
		overridePendingTransition(R.anim.push_left_in, R.anim.hold);
	}

	/**
	 * Soften level from the seek bar, saved with each continuous-mode photo; 0.7 matches the seek
	 * bar's start value of 70.
	 */
	private float mCurFilterLevel = 0.7f;
	private CameraFilterScrollView mFilterScroll;

	/** 双手势，单手势回调函数 */
	private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
		/** 监听触摸屏的拖动 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// A horizontal fling of more than 50 px changes the filter one way from right to left
			// and the other way from left to right. Either direction stops the swipe tip from
			// showing again.
			if ((e1.getX() - e2.getX()) > 50 && Math.abs(velocityX) > 0) {
				mFilterScroll.setScrollSelected(false);
				CamSharePref.setBoolSharedPref(
						CamSharePref.CAM_TIP_FILTER_SLIDER,
						ActivityCameraNew.this, true);
			} else if ((e2.getX() - e1.getX()) > 50
					&& Math.abs(velocityX) > 0) {
				mFilterScroll.setScrollSelected(true);
				CamSharePref.setBoolSharedPref(
						CamSharePref.CAM_TIP_FILTER_SLIDER,
						ActivityCameraNew.this, true);
			}
			return false;
		}

		/** 短时间的触摸屏 */
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return super.onSingleTapUp(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// With tap-to-shoot on, a tap takes a photo, after the countdown if delay is on.
			// Otherwise the tap shows a blinking focus ring at the touch point and starts
			// autofocus.
			if (isTouchTake) { // 点击屏幕拍照
				if (isDelayTake) { // 延时拍照
					delayTakePhoto();
				} else { // 不是延时拍照
					takePhoto();
				}
			} else {
				mTouchFocus.setVisibility(View.VISIBLE);
				AlphaAnimation anim = new AlphaAnimation(1, 0);
				anim.setDuration(200);
				anim.setInterpolator(new LinearInterpolator());
				// Blinks every 200 ms until setCamAutofocus clears the animation.
				anim.setRepeatCount(Animation.INFINITE);
				anim.setRepeatMode(Animation.REVERSE);
				mTouchFocus.startAnimation(anim);

				mTouchFocus.setX(e.getX() - mTouchFocus.getHeight() / 2);
				mTouchFocus.setY(e.getY());
				setCamAutofocus();
			}
			return true;
		}
	};

	/**
	 * Last preview rotation applied, in degrees; it is recomputed on resume, on camera switch and
	 * during correction.
	 */
	private int displayRotation = 0;
	private ImageView mViewTipFinger;

	/**
	 * Each starter puts the capture state into the intent for initData. This one also sets the
	 * shortcut flag.
	 */
	public static void startPhotoActivityFromShortCut(Activity callActivity,
			int requestcode) {
		Intent i = new Intent(callActivity, ActivityCameraNew.class);
		i.putExtra(ActivityCameraNew.CameraCaptureStateStr,
				EnumCameraCaptureState.STATE_TAKE_PHOTO);
		i.putExtra(ActivityCameraNew.StartCameraFromShortCutStr, true);
		callActivity.startActivityForResult(i, requestcode);
	}

	public static void startPhotoActivityForResult(Activity callActivity,
			int requestcode) {
		Intent i = new Intent(callActivity, ActivityCameraNew.class);
		i.putExtra(ActivityCameraNew.CameraCaptureStateStr,
				EnumCameraCaptureState.STATE_TAKE_PHOTO);
		callActivity.startActivityForResult(i, requestcode);
	}

	public static void startContinuePhotoActivityForResult(Activity callActivity,
			int requestcode) {
		Intent i = new Intent(callActivity, ActivityCameraNew.class);
		i.putExtra(ActivityCameraNew.CameraCaptureStateStr,
				 EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO
				);
		callActivity.startActivityForResult(i, requestcode);
	}
	
	public static void startContinueVideoActivityForResult(Activity callActivity,int requestcode){
		Intent i = new Intent(callActivity, ActivityCameraNew.class);
		i.putExtra(ActivityCameraNew.CameraCaptureStateStr,
				EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD
				);
		callActivity.startActivityForResult(i, requestcode);
	}
	
	public static void startSeparateVideoActivityForResult(Activity callActivity,int requestcode){
		Intent i = new Intent(callActivity, ActivityCameraNew.class);
		i.putExtra(ActivityCameraNew.CameraCaptureStateStr,
				EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD
				);
		callActivity.startActivityForResult(i, requestcode);
	}
	
}
