/*
 * Runs a camera screen that shows a GL preview with beauty filters, softening and frame templates,
 * and records video as a series of short segments that are later merged into one MP4 for playback.
 * onCreate binds the views and listeners, and correctCaptureBar sizes the layout once the preview
 * size is known. Record taps go through onCaptureCameraClick, which starts a countdown thread
 * whose messages reach DelayTakeCameraHandler. Segments begin in startSeparateRecord and end in
 * finishRecord. Each segment adds a path to mMovieNameList and runs two Timers that post to
 * mMovieHandler, which moves the segment bar and counts recorded time. When the user completes, or
 * the bar signals its end and onEncodeFinished follows, complete merges the listed files, deletes
 * them and opens the player activity. Timers, segment lists, nMovieTime and recordState are all
 * shared across these callbacks, so they must be updated together.
 */
package com.brinedor.starcamera.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.ActivityMediaPlayerTest;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CamSharePref;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CameraActivityTool;
import com.brinedor.instavideo.activity.videoCapture.other.MovieHandler;
import com.brinedor.instavideo.activity.videoCapture.other.SeperateMovieBar;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.ui.CustomStyleDialog;
import com.brinedor.instavideo.utils.MP4MovieUtil;
import com.brinedor.instavideo.utils.savePhotoTool;
import com.brinedor.starcamera.camera.thread.DelayTakeCameraThread;
import com.brinedor.starcamera.commonutil.FlurryUtil;
import com.brinedor.starcamera.commonview.CameraFilterSeekBar;
import com.brinedor.starcamera.commonview.CameraSoftButton;
import com.brinedor.starcamera.commonview.CameraTimerButton;
import com.brinedor.starcamera.commonview.CircleProgressBar;
import com.brinedor.starcamera.commonview.EnumState;
import com.brinedor.starcamera.commonview.SAutoBgFrameLayout;
import com.brinedor.starcamera.commonview.SurfaceMaskImageView;
import com.brinedor.starcamera.main.ApplicationState;
import com.brinedor.starcamera.pintu.PTTemplate;
import com.brinedor.starcamera.pintu.PTTemplatesManager;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.grafika.CameraCaptureActivity;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

public class ActivityFilterCameraNew extends CameraCaptureActivity
  implements CameraGLSurfaceView.ICameraOperateCallback
{
  private static final int FIRST_POINT_TIME = 3000;
  /**
   * Half a second in nanoseconds; finishRecord compares System.nanoTime differences against the
   * same 500000000 value to decide whether a segment is kept.
   */
  private static final long MINUM_MOVIE_TIME = 500000000L;
  /**
   * Fifteen seconds in milliseconds, matching the 15000 used as the full bar length in
   * initStartPointPos and in the bar timer period.
   */
  private static final int RECORD_MAX_TIME = 15000;
  static
  {
    try
    {
      // If the native library cannot load, the error is ignored here. An UnsatisfiedLinkError is
      // an Error, not an Exception, so Throwable is caught.
      System.loadLibrary("fotobeautyengine");
    }
    catch (Throwable exception) {}
  }
  
  private String TAG = "ActivityFilterCameraNew";
  /**
   * System.nanoTime taken when the current segment started; finishRecord subtracts it from the
   * current time to measure the segment's length.
   */
  private long mStartSeperateMovieTime = 0;
  /**
   * Snapshot of nMovieTime at segment start, so that nMovieTime minus this value gives the
   * segment's counted time, and onSeparateRecordFail can roll nMovieTime back to it.
   */
  private int mMovieStartTime = 0;
  public static String CameraCaptureStateStr = "capture_state";
  private ImageView mBtnSwitch;
  private ImageView mBtnFlash;
  private FrameLayout surfaceContainer;
  private FrameLayout mTakingBar;
  private FrameLayout mFrameBar;
  private FrameLayout mFilterBar;
  private CameraTemplateListView mTemplateListView;
  private TabPageIndicator mIndicator;
  private FrameLayout mBtnFrameClose;
  private ImageView mbtnFrame1;
  private ImageView mbtnFrame2;
  private ImageView mbtnFrame3;
  private ImageView mbtnFrame4;
  private CameraFilterSeekBar mFilterSeek;
  private CameraFilterListView mFilterListView;
  private CameraTimerButton mBtnCamTime;
  private CameraSoftButton mBtnCamSoft;
  /**
   * Built once when the class is initialized, from the external storage root plus /DCIM/Camera/;
   * getFilePath creates the directory on demand.
   */
  private static final String DES_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
  private TextView mProgressTextView;
  private SurfaceMaskImageView mSurfaceMaskView;
  private CircleProgressBar mCircleProgressBar;
  private ImageView mTakePicTip;
  public final int SELECT_PHOTO_FROM_GALLERY = 1243;
  /**
   * Index into mCameraSurfaceView.getFlashLightList(); flashListener advances it modulo the list
   * size, and setBtnFlashImage applies the mode at that index.
   */
  private int flashFlag = 0;
  private GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE mCurBeautyType = null;
  /**
   * Starting soften level, which matches the SOFT_1 value in onBtnCamSoftClick; initData pushes it
   * to the surface view.
   */
  private float mSoftLevel = 0.4F;
  /**
   * Starting filter strength, kept in step with the seek bar so that camfilterListener can reapply
   * it after every filter change.
   */
  private float mFilterLevel = 0.7F;
  /**
   * Captured bitmaps for the current template; showHandleView hands them to the handler view, and
   * closeHandleView and a template change empty the list.
   */
  private ArrayList<Bitmap> takePicList = new ArrayList<Bitmap>();
  private ArrayList<contiCapEditItem> photoInfoList = new ArrayList<contiCapEditItem>();
  private View fillLightView;
  private FrameLayout mNoTouchContainer;
  private PTTemplate mCurTemplate;
  /**
   * Countdown setting chosen with the timer button; it is passed to each new DelayTakeCameraThread
   * and to a running one through setTimeState.
   */
  private EnumState.TimeState mCaptureTimeState = EnumState.TimeState.TIME_NONE;
  private SAutoBgFrameLayout mBtnOpenFilter;
  private TextView labelFiltername;
  private ViewPager mPager;
  private ImageView mViewTipFinger;
  private boolean mIsHandleViewOpen = false;
  private CameraImageHandlerView mImageHandleView;
  private SAutoBgFrameLayout backBtn;
  private TakingBarAdapter mAdapter;
  private FrameLayout imgBackFrame;
  private ImageView lightPotin;
  private ImageView startPoint;
  /**
   * Pixel x of the start-point marker, the bar position that stands for FIRST_POINT_TIME of
   * footage; captureIng and deleteVideo compare the bar position against it to hide or show the
   * complete button.
   */
  private int startPointPos;
  private SensorManager mSensorManager;
  private Sensor mLightSensor;
  /**
   * Last value from the light sensor; for TYPE_LIGHT values[0] is ambient light in lux, and
   * onPrepareTakePhoto compares it with 20.
   */
  private float mLightQuantity;
  SensorEventListener mLightListener;
  /**
   * False between onPause and the end of the next onResume; isActivityResume exposes it.
   */
  boolean mResumeFlag = true;
  /**
   * Created during field initialization, so the Handler binds to the Looper of the thread that
   * builds the activity, which is the main thread, and its handleMessage runs there.
   */
  private DelayTakeCameraHandler mDelayTakeCameraHandler = new DelayTakeCameraHandler();
  public int mCurTakingBarState = 0;
  private int mScreenWidth;
  private int mScreenHeight;
  /**
   * True only when the launching intent carried a non-null "output" Uri; it switches the taking
   * bar and the handler view into a mode that writes one photo back to that Uri.
   */
  private boolean isThreeCapture = false;
  private MovieHandler mMovieHandler;
  private Timer mMovieBarTimer;
  private MovieBarTimerTask mMovieBarTimerTask;
  private Timer mMovieTimeTimer;
  private MovieTimeTimerTask mMovieTimeTimerTask;
  private FrameLayout mMoviebarFrame;
  private SeperateMovieBar mMovieBar;
  /**
   * Path of the most recent segment; onSeparateRecordFail deletes this file and removes it from
   * mMovieNameList.
   */
  private String mSeperateMovieName;
  /**
   * Set by movieListener.endOfMovie when the segment bar is full, and read in onEncodeFinished,
   * which merges only after the encoder has reported the last segment done.
   */
  private boolean mIsSeperateRecordEndOfMoive = false;
  private boolean mSeperateRecordPrepare = false;
  private boolean mPrepareDelMovie = false;
  private Uri threeCameraUri;
  private boolean mBlurEnable = false;
  private boolean mBlurRectEnable = false;
  /**
   * Saved per-camera preview adjustment plus the device orientation from
   * getCameraDisplayOrientation; only its value modulo 360 is used to pick a Rotation.
   */
  private int displayRotation = 0;
  /**
   * Segment file paths in recording order; complete merges them in this order, and deleteVideo
   * removes from the end.
   */
  private ArrayList<String> mMovieNameList = new ArrayList<String>();
  /**
   * Counted time of each kept segment, appended by stopSeparateRecord, so deleteVideo can subtract
   * the last one from nMovieTime.
   */
  private ArrayList<Integer> mMovieTimeList = new ArrayList<Integer>();
  boolean isBackKeyPressed = false;
  ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
  private int takePicCount = 0;
  
  /**
   * Runs on the Timer's own thread, so it posts a message to mMovieHandler instead of touching
   * views directly.
   */
  class MovieBarTimerTask
    extends TimerTask
  {
    public void run()
    {
      ActivityFilterCameraNew.this.mMovieHandler.sendEmptyMessage(MovieHandler.MSG_CAPTURE_ING);
    }
  }
  
  /**
   * Adds 1/60 per run. With the 1000 ms period both schedulers use, curRecordTime reaches 1.0
   * after about 60 runs (float rounding can shift this by one), so nMovieTime advances once per
   * roughly 60 s and a MSG_SHOW_MOVIE_TIME message is posted each time.
   */
  class MovieTimeTimerTask
    extends TimerTask
  {
    public void run()
    {
      ActivityFilterCameraNew.this.curRecordTime += 0.016666668F;
      if (ActivityFilterCameraNew.this.curRecordTime >= 1.0F)
      {
        ActivityFilterCameraNew.this.curRecordTime = 0.0F;
        ActivityFilterCameraNew.this.nMovieTime += 1;
        ActivityFilterCameraNew.this.mMovieHandler.sendEmptyMessage(MovieHandler.MSG_SHOW_MOVIE_TIME);
      }
    }
  }
  
  protected void onPause()
  {
    super.onPause();
    this.mResumeFlag = false;
    // An active segment is ended as if the user had stopped it, which cancels its timers.
    if (this.recordState == TakingBarVideoView.RecordState.START_RECORED) {
      this.mAdapter.updateState(TakingBarVideoView.RecordState.STOP_RESCORED);
    }
    Log.i(this.TAG, "onPause complete");
    // A continuous recording cannot survive the pause, so its time counter is dropped and the
    // surface view goes back to the prepare state with the video UI reset.
    if (this.mCameraSurfaceView.getCaptureState() == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINOUS_RECORD)
    {
      releaseMovieTimer();
      this.mCameraSurfaceView.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD);
      this.mAdapter.resetVideoState(false);
    }
    // An open result view gets a chance to save the photo it is showing before the activity goes
    // to the background.
    if (this.mImageHandleView != null) {
      this.mImageHandleView.savePhotoWhenPause();
    }
    // The sensor is released while paused; onResume registers it again.
    unRegisterLightListener();
  }
  
  /**
   * Both checks are needed because registerLightListener leaves the listener null on devices with
   * no light sensor.
   */
  private void unRegisterLightListener()
  {
    if ((this.mLightListener != null) && (this.mLightSensor != null)) {
      this.mSensorManager.unregisterListener(this.mLightListener, this.mLightSensor);
    }
  }
  
  public boolean isActivityResume()
  {
    return this.mResumeFlag;
  }
  
  /**
   * Opens the named asset and decodes it; a missing asset makes open throw, and data that cannot
   * be decoded makes decodeStream return null.
   */
  public Bitmap getPipBitmap(String assetPath)
    throws Exception
  {
    AssetManager assetManager = getAssets();
    InputStream stream = assetManager.open(assetPath);
    return BitmapFactory.decodeStream(stream);
  }
  
  /**
   * Stores the display size in pixels; onCreate calls it before initCaptureParam and
   * initStartPointPos, which both read mScreenWidth, so the call must stay ahead of them.
   */
  private void initScreenSize()
  {
    WindowManager windowManager = getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    this.mScreenWidth = display.getWidth();
    this.mScreenHeight = display.getHeight();
  }
  
  private void registerLightListener()
  {
    // SENSOR_DELAY_UI is used for the light sensor. If the device has no light sensor, the
    // listener stays null and mLightQuantity stays 0, so the fill light always triggers for the
    // front camera.
    this.mSensorManager = ((SensorManager)getSystemService("sensor"));
    this.mSensorManager.getSensorList(Sensor.TYPE_ALL);
    this.mLightSensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    if (this.mLightSensor != null)
    {
      // The maximum range is only logged; nothing below depends on it.
      float maximum = this.mLightSensor.getMaximumRange();
      Log.e(this.TAG, "light sensor maximum = " + maximum);
      this.mLightListener = new SensorEventListener()
      {
        public void onSensorChanged(SensorEvent event)
        {
          ActivityFilterCameraNew.this.mLightQuantity = event.values[0];
        }
        
        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {
          Log.e(ActivityFilterCameraNew.this.TAG, "accuracy = " + accuracy);
        }
      };
      this.mSensorManager.registerListener(this.mLightListener, this.mLightSensor, SensorManager.SENSOR_DELAY_UI);
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // s_instance is used as the Context for dip2px in correctCaptureBar's layout callback.
    this.s_instance = this;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_filter_camera_new_main);
    BeautyCameraGLSurfaceView surfaceView = (BeautyCameraGLSurfaceView)findViewById(R.id.cameraPreview_surfaceView);
    surfaceView.setCameraCallBack(this);
    // The base class sets up mCameraSurfaceView here; this class never assigns that field, yet
    // uses it from the next line on, so the call must come before any use.
    super.layoutcreated(surfaceView, this, true);
    this.mCameraSurfaceView.setSoundOn(false);
    initScreenSize();
    // Passes the screen size just read, the continuous-record prepare state and the preference key
    // under which the preview ratio is saved.
    initCaptureParam(this.mScreenWidth, this.mScreenHeight, CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_CONTINOUS_RECORD, "PreviewFilterRatio");
    this.mMovieHandler = new MovieHandler();
    this.mMovieHandler.setListener(this.movieListener);
    // getExtras returns null when the intent has no extras at all, so the "output" lookup is
    // guarded.
    if (getIntent().getExtras() != null)
    {
      // The caller's destination Uri; savePhotoToThreeCamera later writes the chosen photo there
      // through the content resolver.
      this.threeCameraUri = ((Uri)getIntent().getExtras().getParcelable("output"));
      this.isThreeCapture = (this.threeCameraUri != null);
    }
    this.mBtnSwitch = ((ImageView)findViewById(R.id.img_switch_camera));
    this.mBtnFlash = ((ImageView)findViewById(R.id.img_flash_camera));
    this.surfaceContainer = ((FrameLayout)findViewById(R.id.cameraPreview_afl));
    this.mTakingBar = ((FrameLayout)findViewById(R.id.bar_capturePhoto));
    this.mFrameBar = ((FrameLayout)findViewById(R.id.bar_camframe));
    this.mbtnFrame1 = ((ImageView)findViewById(R.id.btn_frame_1));
    this.mbtnFrame2 = ((ImageView)findViewById(R.id.btn_frame_2));
    this.mbtnFrame3 = ((ImageView)findViewById(R.id.btn_frame_3));
    this.mbtnFrame4 = ((ImageView)findViewById(R.id.btn_frame_4));
    this.mTemplateListView = ((CameraTemplateListView)findViewById(R.id.cam_frame_list_1));
    this.mBtnFrameClose = ((FrameLayout)findViewById(R.id.btn_frameclose));
    this.mFilterBar = ((FrameLayout)findViewById(R.id.bar_camfilter));
    // The filter bar starts hidden; on the first onResume initHideFilter chooses its visibility
    // from the saved preview ratio.
    this.mFilterBar.setVisibility(View.GONE);
    this.mFilterSeek = ((CameraFilterSeekBar)findViewById(R.id.seekbar_filter));
    this.mFilterListView = ((CameraFilterListView)findViewById(R.id.cam_filter));
    this.mSurfaceMaskView = ((SurfaceMaskImageView)findViewById(R.id.cameraPreview_surfaceMaskView));
    this.mCircleProgressBar = ((CircleProgressBar)findViewById(R.id.circleProgressBar));
    this.mProgressTextView = ((TextView)findViewById(R.id.progressBarText));
    this.labelFiltername = ((TextView)findViewById(R.id.labelFiltername));
    this.mFavaritteView = ((ImageView)findViewById(R.id.favariteview));
    this.mBtnCamTime = ((CameraTimerButton)findViewById(R.id.camtimeButton));
    this.mBtnCamTime.setVisibility(View.VISIBLE);
    this.mTakePicTip = ((ImageView)findViewById(R.id.takepicTip));
    this.mBtnCamSoft = ((CameraSoftButton)findViewById(R.id.camsoftButton));
    this.mNoTouchContainer = ((FrameLayout)findViewById(R.id.notouchcontainer));
    this.mNoTouchContainer.setVisibility(View.INVISIBLE);
    this.mIndicator = ((TabPageIndicator)findViewById(R.id.indicator));
    this.mPager = ((ViewPager)findViewById(R.id.pager));
    this.mIndicator = ((TabPageIndicator)findViewById(R.id.indicator));
    this.fillLightView = findViewById(R.id.view_filllight_use);
    this.fillLightView.setVisibility(View.INVISIBLE);
    this.mMoviebarFrame = ((FrameLayout)findViewById(R.id.moviebar_frame));
    this.mMovieBar = ((SeperateMovieBar)findViewById(R.id.moviebar));
    this.mMovieBar.setMovieHandler(this.mMovieHandler);
    this.lightPotin = ((ImageView)findViewById(R.id.light_potin));
    this.startPoint = ((ImageView)findViewById(R.id.start_point));
    this.mViewTipFinger = ((ImageView)findViewById(R.id.tip_finger));
    this.mViewTipFinger.setVisibility(View.GONE);
    this.mBtnOpenFilter = ((SAutoBgFrameLayout)findViewById(R.id.vidfilterButton));
    this.mBtnOpenFilter.setOnClickListener(this.mcommonListener);
    this.backBtn = ((SAutoBgFrameLayout)findViewById(R.id.back_btn));
    this.imgBackFrame = ((FrameLayout)findViewById(R.id.img_back_frame));
    this.imgBackFrame.setOnClickListener(this.mcommonListener);
    // The pager adapter owns the taking-bar pages; it reports taps through three listeners and
    // learns the photo-for-caller mode before being attached to the pager.
    this.mAdapter = new TakingBarAdapter();
    this.mAdapter.setLIsntener(this.takingbarlistener);
    this.mAdapter.setRecordListener(this.recordVideoListener);
    this.mAdapter.setBtnOffOnListener(this.offOnLis);
    this.mAdapter.isThreeCapture(this.isThreeCapture);
    this.mPager.setAdapter(this.mAdapter);
    this.mIndicator = ((TabPageIndicator)findViewById(R.id.indicator));
    // The tab indicator is hidden but still bound to the pager, so setCurrentItem(0) selects the
    // first page.
    this.mIndicator.setVisibility(View.GONE);
    this.mIndicator.setViewPager(this.mPager);
    this.mIndicator.setCurrentItem(0);
    this.mFilterSeek.setListener(this.filterseeklistener);
    this.mbtnFrame1.setOnClickListener(this.mcommonListener);
    this.mbtnFrame2.setOnClickListener(this.mcommonListener);
    this.mbtnFrame3.setOnClickListener(this.mcommonListener);
    this.mbtnFrame4.setOnClickListener(this.mcommonListener);
    this.mBtnFrameClose.setOnClickListener(this.mcommonListener);
    this.mTemplateListView.setListener(this.camtemplateListener);
    this.mBtnCamTime.setOnClickListener(this.mcommonListener);
    this.mBtnCamSoft.setOnClickListener(this.mcommonListener);
    this.mFilterListView.setListener(this.camfilterListener);
    this.mBtnSwitch.setOnClickListener(this.switchCamListener);
    this.mBtnFlash.setOnClickListener(this.flashListener);
    this.mFavaritteView.setVisibility(View.INVISIBLE);
    // Applies autofocus, filter level, no filter and soften level to the surface view.
    initData();
    // All touches on the preview go to mGesture, which is created on the next line; a touch before
    // that line runs would hit a null detector.
    surfaceView.setOnTouchListener(this.touchtakeListener);
    this.mGesture = new GestureDetector(this, this.gestureListener);
    // Layout of the preview and bars is deferred to a global layout callback that waits for a
    // known preview size.
    correctCaptureBar();
    // The seek bar starts at 0.7, the same value as mFilterLevel.
    this.mFilterSeek.setProgress(0.7F);
    this.mTakePicTip.setVisibility(View.INVISIBLE);
    // Needs mScreenWidth from initScreenSize; places the start-point marker at the pixel that
    // stands for 3 s of a 15 s bar.
    initStartPointPos(15000, 3000);
    playForAnimation();
    getInitPreviewRatio("PreviewFilterRatio");
    // Gives mStrMovieName a starting path; complete computes a fresh one before each merge.
    this.mStrMovieName = getFilePath();
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    // Removes any segment files still listed; after a successful complete the list is empty, so
    // the merged file is not touched.
    deleteSubsectionVideo();
  }
  
  private void initData()
  {
    if (this.mCameraSurfaceView != null)
    {
      this.mCameraSurfaceView.setUseAutoFocus(true);
      this.mCameraSurfaceView.setFilterLevel(this.mFilterLevel);
      // A null filter type starts the preview with no colour filter selected.
      this.mCameraSurfaceView.setFilterType(null);
      this.mCameraSurfaceView.setSoftenLevel(this.mSoftLevel);
    }
  }
  
  /**
   * Example: with mScreenWidth 1080, rate = 15000 / 1080 ≈ 13.89 ms per pixel, and 3000 / 13.89
   * puts the marker at about pixel 216. A width of 0 would make rate infinite and the margin 0.
   */
  public void initStartPointPos(int totalRecordTime, int firstPosTime)
  {
    // milliseconds of recording per pixel of bar width
    float rate = (float)totalRecordTime / this.mScreenWidth;
    this.startPointPos = ((int)(firstPosTime / rate));
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.startPoint.getLayoutParams();
    params.leftMargin = this.startPointPos;
    this.startPoint.setLayoutParams(params);
  }
  
  /**
   * Hides the frame bar if it is shown, and on any pager page other than the first it forwards the
   * tap to the video view's record toggle.
   */
  private void surfaceContainerClicked()
  {
    // getVisibility() returns 0 for View.VISIBLE.
    if (this.mFrameBar.getVisibility() == 0) {
      setAnimation(this.mFrameBar, R.anim.slide_in_bottom, false);
    }
    if (this.mPager.getCurrentItem() != 0) {
      this.mAdapter.mvideoview.onClickVideoRecord();
    }
  }
  
  private void setBtnFrameNoSelect()
  {
    this.mbtnFrame1.setSelected(false);
    this.mbtnFrame2.setSelected(false);
    this.mbtnFrame3.setSelected(false);
    this.mbtnFrame4.setSelected(false);
  }
  
  /**
   * The callback may arrive off the UI thread, so the flash icon and mode for the stored index are
   * applied through runOnUiThread.
   */
  public void onInitCamFlashModeFinished()
  {
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        ActivityFilterCameraNew.this.setBtnFlashImage(ActivityFilterCameraNew.this.flashFlag);
      }
    });
  }
  
  /**
   * Back does nothing while recordState is not STOP_RESCORED, and super is never called, so the
   * default finish happens only through the branches below. With segments recorded, the user is
   * asked first; an open result view is closed before the activity itself finishes.
   */
  public void onBackPressed()
  {
    if (this.recordState == TakingBarVideoView.RecordState.STOP_RESCORED)
    {
      if (this.mMovieBar.getRecordSize() != 0) {
        popDialog();
      } else if (this.mImageHandleView != null) {
        closeHandleView();
      } else {
        finish();
      }
    }
  }
  
  /**
   * canShowTip makes the tip run once per activity instance; it is cleared before the 300 ms timer
   * is scheduled, so later focus changes schedule nothing.
   */
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    if (this.canShowTip)
    {
      this.canShowTip = false;
      TimerTask task = new TimerTask()
      {
        public void run()
        {
          // The Timer thread cannot start view animations, so the tip is moved to the UI thread.
          ActivityFilterCameraNew.this.runOnUiThread(new Runnable()
          {
            public void run()
            {
              ActivityFilterCameraNew.this.showCamFilterTip();
            }
          });
        }
      };
      new Timer().schedule(task, 300L);
    }
  }
  
  protected void onResume()
  {
    super.onResume();
    
    // Clears leftover files in the camera temp folder each time the screen comes back.
    deleteTmp(this);
    WindowManager.LayoutParams layout = getWindow().getAttributes();
    // Forces full screen brightness for this window only.
    layout.screenBrightness = 1.0F;
    getWindow().setAttributes(layout);
    registerLightListener();
    this.fillLightView.setVisibility(View.INVISIBLE);
    // While a result view is open the base class is told not to open the camera.
    this.isNoOpenCamera = (this.mImageHandleView != null);
    if (this.mCameraSurfaceView.isFrontFacing())
    {
      // Example: a saved adjustment of 90 plus a display orientation of 270 gives 360, and 360 %
      // 360 = 0 selects Rotation.NORMAL. Any total that is not a multiple of 90 also ends at
      // NORMAL.
      this.displayRotation = CameraSharePref.getIntSharedPref(CameraSharePref.CAM_PREVIEW_ADJUST_FRONT, 0);
    }
    else
    {
      this.displayRotation = CameraSharePref.getIntSharedPref(CameraSharePref.CAM_PREVIEW_ADJUST_BACK, 0);
    }
    this.displayRotation += getCameraDisplayOrientation();
    Rotation rotation = Rotation.NORMAL;
    switch (this.displayRotation % 360)
    {
    case 90: 
      rotation = Rotation.ROTATION_90;
      break;
    case 180: 
      rotation = Rotation.ROTATION_180;
      break;
    case 270: 
      rotation = Rotation.ROTATION_270;
    }
    this.mCameraSurfaceView.setRotation(rotation, this.mCameraSurfaceView.isFrontFacing(), false);
    this.mCameraSurfaceView.setIsTakingPhoto(false);
    this.mResumeFlag = true;
    if (this.mImageHandleView != null) {
      // Resumes playback in an open result view.
      this.mImageHandleView.startPlayVideo();
    }
    // Shows or hides the countdown ring according to the current timer setting.
    resetCircleProgressBar();
    postCameraParams();
    // Clears the segment prepare and end flags so a merge left pending from before the pause does
    // not fire.
    resetVideoRecordState();
    // initHideFilter and changeProgressPos run only on the first resume; later resumes keep
    // whatever the user has set.
    if (this.isInitView)
    {
      this.isInitView = false;
      initHideFilter();
      changeProgressPos();
    }
  }
  
  private void popDialog()
  {
    CustomStyleDialog.Builder builder = new CustomStyleDialog.Builder(this);
    builder.setTitle("");
    builder.setMessage(R.string.is_back);
    builder.setMessageGravity(Gravity.CENTER);
    // The negative button, labelled ok, leaves by closing the result view or finishing the
    // activity; the positive button, labelled cancel, only dismisses.
    builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        if (ActivityFilterCameraNew.this.mImageHandleView != null) {
          ActivityFilterCameraNew.this.closeHandleView();
        } else {
          ActivityFilterCameraNew.this.finish();
        }
      }
    });
    builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
      }
    });
    CustomStyleDialog dialog = builder.create();
    // Touches outside the dialog do not dismiss it, so the user must pick a button.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }
  
  private void PostUserHabitStart() {}
  
  /**
   * Runs only while the FIRST_RUN preference is true and then sets it false, so the event is sent
   * once per install. Example: a 1280x720 preview gives 720 / 1280 = 0.5625.
   */
  private void postCameraParams()
  {
    boolean isFirstRun = CameraSharePref.getBoolSharedPref(CameraSharePref.FIRST_RUN, true);
    if (isFirstRun)
    {
      float previewRatio = (float)this.mCameraSurfaceView.getPreviewHeight() / this.mCameraSurfaceView.getPreviewWidth();
      float photoRatio = (float)this.mCameraSurfaceView.getDesiredHeight() / this.mCameraSurfaceView.getDesiredWidth();
      FlurryUtil.postPreViewAndPhotoSizeEvent(String.valueOf(previewRatio), String.valueOf(photoRatio));
      CameraSharePref.setBoolSharedPref(CameraSharePref.FIRST_RUN, false);
    }
  }
  
  /**
   * Disabling the timer also hides the countdown ring; enabling shows it again only when a timer
   * value is set.
   */
  public void setCamTimeEnable(boolean enable)
  {
    if (enable)
    {
      this.mBtnCamTime.setEnabled(true);
      resetCircleProgressBar();
    }
    else
    {
      this.mBtnCamTime.setEnabled(false);
      this.mCircleProgressBar.setVisibility(View.GONE);
    }
  }
  
  public void complete()
  {
    this.mStrMovieName = getFilePath();
    try
    {
      // The segments are merged into one file at mStrMovieName. On failure the segment files are
      // kept and the user is told. The next activity opens only if
      // the merge wrote the target file.
      MP4MovieUtil.mergeMovie(this.mMovieNameList, this.mStrMovieName);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(getApplicationContext(), R.string.video_produce_failed, Toast.LENGTH_SHORT).show();
      return;
    }
    // Segment files are deleted after a merge that did not throw, and the
    // name list is cleared to match.
    for (String fileName : this.mMovieNameList)
    {
      File tempFile = new File(fileName);
      deleteFile(tempFile);
    }
    this.mMovieNameList.clear();
    this.mMovieBar.clear();
    // After mMovieBar.clear() the light marker follows the bar's new position, and the start-point
    // marker and hidden complete button come back when the bar is before it.
    restLightMargin(this.mMovieBar.getCurPos());
    if (this.startPointPos > this.mMovieBar.getCurPos())
    {
      this.startPoint.setVisibility(View.VISIBLE);
      this.mAdapter.isHideCompleteBtn(View.GONE);
    }
    // Both the surface view and the taking bar return to the prepare state so the next recording
    // starts a fresh series of segments.
    this.mCameraSurfaceView.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
    changeCaptureBarState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
    File file = new File(this.mStrMovieName);
    if (file.exists())
    {
      // Asks the media scanner to index the merged file so galleries can see it.
      sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
      FlurryAgent.logEvent("Video Camera Finish");
      nextActivity();
    }
  }
  
  public void showFilterBar()
  {
    setAnimation(this.mFilterBar, R.anim.slide_out_bottom, true);
    // getCurrentItem's return value is not used.
    this.mPager.getCurrentItem();
  }
  
  public void closeFilterBar()
  {
    setAnimation(this.mFilterBar, R.anim.slide_in_bottom, false);
  }
  
  /**
   * The view is made visible first so the animation draws; when keepVisible is false it becomes
   * INVISIBLE once the animation ends. The animation is loaded with the application context.
   */
  private void setAnimation(final View view, int anim, final boolean keepVisible)
  {
    view.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(InstaVideoApplication.context, anim);
    animation.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation animation) {}
      
      public void onAnimationRepeat(Animation animation) {}
      
      public void onAnimationEnd(Animation animation)
      {
        if (!keepVisible) {
          view.setVisibility(View.INVISIBLE);
        }
      }
    });
    view.startAnimation(animation);
  }
  
  private void showCamFilterTip()
  {
    // The CAM_TIP_FILTER_SLIDER preference, when true, suppresses the tip; otherwise the finger
    // slides twice, the second pass starting when the first ends, and is then hidden.
    boolean isHidden = CamSharePref.getBoolSharedPref(CamSharePref.CAM_TIP_FILTER_SLIDER, this, false);
    if (!isHidden)
    {
      this.mViewTipFinger.setVisibility(View.VISIBLE);
      Animation anim = AnimationUtils.loadAnimation(this, R.anim.cam_tip_slider_to_left);
      anim.setAnimationListener(new Animation.AnimationListener()
      {
        public void onAnimationStart(Animation animation) {}
        
        public void onAnimationRepeat(Animation animation) {}
        
        public void onAnimationEnd(Animation animation)
        {
          Animation secondAnim = AnimationUtils.loadAnimation(ActivityFilterCameraNew.this, R.anim.cam_tip_slider_to_left);
          secondAnim.setAnimationListener(new Animation.AnimationListener()
          {
            public void onAnimationStart(Animation animation) {}
            
            public void onAnimationRepeat(Animation animation) {}
            
            public void onAnimationEnd(Animation animation)
            {
              ActivityFilterCameraNew.this.mViewTipFinger.setVisibility(View.GONE);
            }
          });
          ActivityFilterCameraNew.this.mViewTipFinger.startAnimation(secondAnim);
        }
      });
      this.mViewTipFinger.startAnimation(anim);
    }
  }
  
  protected void onStart()
  {
    super.onStart();
    ApplicationState.checkAppStateAfterOnStart();
  }
  
  protected void onStop()
  {
    super.onStop();
    ApplicationState.checkAppStateAfterOnStop();
  }
  
  /**
   * Overrides the base-class hook and returns no bitmap for any blend value.
   */
  protected Bitmap loadBeautyMagic(float blend)
  {
    return null;
  }
  
  /**
   * Runs when the encoder finishes a file. Recording is re-enabled either way; after an
   * audio-permission denial only that flag is cleared, otherwise the segment is marked ready and,
   * if the bar had already reached its end, the merge runs now that the last segment is complete.
   */
  protected void onEncodeFinished(boolean encodeFailed)
  {
    this.mRecordingEnabled = true;
    if (this.mAudioPermissionDeny)
    {
      this.mAudioPermissionDeny = false;
    }
    else
    {
      this.mSeperateRecordPrepare = true;
      if (this.mIsSeperateRecordEndOfMoive)
      {
        complete();
        this.mIsSeperateRecordEndOfMoive = false;
      }
    }
  }
  
  /**
   * Called from onResume so no pending end-of-bar merge or ready mark carries over.
   */
  private void resetVideoRecordState()
  {
    this.mSeperateRecordPrepare = false;
    this.mIsSeperateRecordEndOfMoive = false;
  }
  
  private void onSeparateRecordFinish() {}
  
  /**
   * Deletes a file or, for a directory, its contents depth-first and then the directory itself; a
   * path that does not exist is ignored.
   */
  public void deleteFile(File file)
  {
    if (file.exists())
    {
      if (file.isFile())
      {
        file.delete();
      }
      else if (file.isDirectory())
      {
        File[] files = file.listFiles();
        int i = 0;
        while (i < files.length)
        {
          deleteFile(files[i]);
          i += 1;
        }
      }
      file.delete();
    }
  }
  
  /**
   * Stops the time counter, resets the video UI, deletes the partial file at mStrMovieName and
   * rescans that path so media listings drop it. recordingEnabled is set back to true only when
   * those steps do not throw.
   */
  protected void onAudioRecordFailedCallback()
  {
    releaseMovieTimer();
    this.mAdapter.resetVideoState(false);
    Toast.makeText(getApplicationContext(), R.string.record_fail_toast, Toast.LENGTH_SHORT).show();
    try
    {
      File file = new File(this.mStrMovieName);
      deleteFile(file);
      savePhotoTool.scanPhotos(this.mStrMovieName, this);
      this.mRecordingEnabled = true;
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private void onBtnCamTimeClick()
  {
    try
    {
      // The timer button cycles its own state and returns the new one.
      this.mCaptureTimeState = this.mBtnCamTime.TimerClicked();
      onCamTimeStateChanged();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * The label shows the countdown seconds (1, 2 or 5) or nothing for TIME_NONE, and a countdown
   * already running gets the new setting.
   */
  private void onCamTimeStateChanged()
  {
    String text = "";
    switch (this.mCaptureTimeState)
    {
    case TIME_NONE: 
      text = "";
      break;
    case TIME_1: 
      text = "1";
      break;
    case TIME_2: 
      text = "2";
      break;
    case TIME_5: 
      text = "5";
      break;
    }
    resetCircleProgressBar();
    startProgressTextAnim(text);
    if (this.mDelayTakeCameraThread != null) {
      this.mDelayTakeCameraThread.setTimeState(this.mCaptureTimeState);
    }
  }
  
  /**
   * Soften steps map to 0, 0.4, 0.6 and 0.9; the label shows "off" or the step number, and the
   * level is kept in mSoftLevel.
   */
  private void onBtnCamSoftClick()
  {
    EnumState.CamSoftState softState = this.mBtnCamSoft.TimerClicked();
    float softLevel = 0.0F;
    switch (softState)
    {
    case SOFT_NONE: 
      startFilterAnim(getResources().getString(R.string.camera_soft_off));
      softLevel = 0.0F;
      break;
    case SOFT_1: 
      softLevel = 0.4F;
      startFilterAnim(String.format(getResources().getString(R.string.camera_soft), 1));
      break;
    case SOFT_2: 
      startFilterAnim(String.format(getResources().getString(R.string.camera_soft), 2));
      softLevel = 0.6F;
      break;
    case SOFT_3: 
      startFilterAnim(String.format(getResources().getString(R.string.camera_soft), 3));
      softLevel = 0.9F;
    }
    this.mSoftLevel = softLevel;
    this.mCameraSurfaceView.setSoftenLevel(softLevel);
  }
  
  private boolean mVideoTooShort = false;
  
  /**
   * The view is removed only when the slide animation ends, so mImageHandleView stays non-null
   * until then. Captured photos are dropped, the mask is reset to the current template's first
   * item, and the camera preview is restarted, or the camera is started if none is open.
   */
  private void closeHandleView()
  {
    if (this.mImageHandleView != null)
    {
      this.mIsHandleViewOpen = false;
      Animation closeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
      closeAnim.setAnimationListener(new Animation.AnimationListener()
      {
        public void onAnimationStart(Animation animation) {}
        
        public void onAnimationRepeat(Animation animation) {}
        
        public void onAnimationEnd(Animation animation)
        {
          ViewGroup contentView = (ViewGroup)ActivityFilterCameraNew.this.findViewById(android.R.id.content);
          contentView.removeView(ActivityFilterCameraNew.this.mImageHandleView);
          ActivityFilterCameraNew.this.mImageHandleView = null;
        }
      });
      this.mImageHandleView.startAnimation(closeAnim);
      this.takePicList.clear();
      this.photoInfoList.clear();
      System.gc();
      this.takePicCount = 0;
      this.mNoTouchContainer.setVisibility(View.INVISIBLE);
      this.mAdapter.setTemplate(this.mCurTemplate);
      // get(0) requires the current template to have at least one item.
      this.mSurfaceMaskView.setPTBaseItem(this.mCurTemplate.items.get(0), this.mCurTemplate.ratio);
      if (this.mCameraSurfaceView.getCamera() != null) {
        restartCamera();
      } else {
        this.mCameraSurfaceView.startCamera();
      }
      this.mCameraSurfaceView.setIsTakingPhoto(false);
      this.mRecordingEnabled = true;
    }
  }
  
  /**
   * Any earlier result view is removed first, so at most one is attached. Photo and
   * continuous-photo states show the template with the captured bitmaps; every other state plays
   * the video at mStrMovieName.
   */
  private void showHandleView()
  {
    ViewGroup contentView = (ViewGroup)findViewById(android.R.id.content);
    if (this.mImageHandleView != null)
    {
      contentView.removeView(this.mImageHandleView);
      this.mImageHandleView = null;
    }
    this.mImageHandleView = new CameraImageHandlerView(this, null);
    contentView.addView(this.mImageHandleView);
    this.mImageHandleView.setLisenter(new CameraImageHandlerView.ImageHandleListener()
    {
      public void saveThreeBitmap(Bitmap bmp)
      {
        ActivityFilterCameraNew.this.savePhotoToThreeCamera(bmp);
      }
      
      public void startShare(EnumState.ShareState state, Bitmap bmp) {}
      
      public void startShare(EnumState.ShareState state, Uri filePath) {}
      
      public void startShareVideo(EnumState.ShareState state, String filePath) {}
      
      public void closeView()
      {
        ActivityFilterCameraNew.this.closeHandleView();
      }
    });
    setAnimation(this.mImageHandleView, R.anim.slide_out_left, true);
    CameraGLSurfaceView.EnumCameraCaptureState captureState = this.mCameraSurfaceView.getCaptureState();
    if ((captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO) || (captureState == CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO))
    {
      this.mImageHandleView.setTemplateAndBmp(this.takePicList, this.mCurTemplate);
      this.mImageHandleView.setVisibility(View.VISIBLE);
      this.mImageHandleView.setIsThreeCapture(this.isThreeCapture);
    }
    else
    {
      this.mImageHandleView.setVideoView(this.mStrMovieName);
      this.mImageHandleView.startPlayVideo();
      this.mImageHandleView.setVisibility(View.VISIBLE);
    }
    this.mIsHandleViewOpen = true;
  }
  
  /**
   * Stores the enum's toString under RECENT_SHARE.
   */
  private void saveRecentSahreState(EnumState.ShareState state)
  {
    String stateStr = state.toString();
    CameraSharePref.setStrSharedPref(CameraSharePref.RECENT_SHARE, stateStr);
  }
  
  /**
   * Restarts preview on an already-open camera and clears the taking-photo flag; with no camera it
   * does nothing.
   */
  private void restartCamera()
  {
    if (this.mCameraSurfaceView.getCamera() != null)
    {
      this.mCameraSurfaceView.getCamera().startPreview();
      this.mCameraSurfaceView.setIsTakingPhoto(false);
    }
  }
  
  /**
   * Records the template as current, gives it to the taking bar and marks it selected in the
   * template manager by resource id.
   */
  private void setBtnOpenFrameNew(PTTemplate template)
  {
    this.mCurTemplate = template;
    this.mAdapter.setTemplate(this.mCurTemplate);
    PTTemplatesManager.instance().setTemplateSelected(template.resId);
  }
  
  /**
   * Fades the text in over 1 s and out over 1 s; the view is VISIBLE from the start of the fade-in
   * and INVISIBLE after the fade-out. Empty text for TIME_NONE still runs the animation.
   */
  private void startProgressTextAnim(String text)
  {
    this.mProgressTextView.setText(text);
    AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
    fadeIn.setDuration(1000L);
    fadeIn.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation animation)
      {
        ActivityFilterCameraNew.this.mProgressTextView.setVisibility(View.VISIBLE);
      }
      
      public void onAnimationRepeat(Animation animation) {}
      
      public void onAnimationEnd(Animation animation)
      {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(1000L);
        fadeOut.setAnimationListener(new Animation.AnimationListener()
        {
          public void onAnimationStart(Animation animation) {}
          
          public void onAnimationRepeat(Animation animation) {}
          
          public void onAnimationEnd(Animation animation)
          {
            ActivityFilterCameraNew.this.mProgressTextView.setVisibility(View.INVISIBLE);
          }
        });
        ActivityFilterCameraNew.this.mProgressTextView.startAnimation(fadeOut);
      }
    });
    this.mProgressTextView.startAnimation(fadeIn);
  }
  
  /**
   * Same two-step fade as startProgressTextAnim, applied to the filter-name label.
   */
  private void startFilterAnim(String text)
  {
    this.labelFiltername.setText(text);
    AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
    fadeIn.setDuration(1000L);
    fadeIn.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation animation)
      {
        ActivityFilterCameraNew.this.labelFiltername.setVisibility(View.VISIBLE);
      }
      
      public void onAnimationRepeat(Animation animation) {}
      
      public void onAnimationEnd(Animation animation)
      {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(1000L);
        fadeOut.setAnimationListener(new Animation.AnimationListener()
        {
          public void onAnimationStart(Animation animation) {}
          
          public void onAnimationRepeat(Animation animation) {}
          
          public void onAnimationEnd(Animation animation)
          {
            ActivityFilterCameraNew.this.labelFiltername.setVisibility(View.INVISIBLE);
          }
        });
        ActivityFilterCameraNew.this.labelFiltername.startAnimation(fadeOut);
      }
    });
    this.labelFiltername.startAnimation(fadeIn);
  }
  
  /**
   * Starts the blinking animation on the bar position marker; the listener callbacks do nothing.
   */
  private void playForAnimation()
  {
    Animation anim = AnimationUtils.loadAnimation(this, R.anim.light_potin_alpha);
    anim.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation animation) {}
      
      public void onAnimationEnd(Animation animation) {}
      
      public void onAnimationRepeat(Animation animation) {}
    });
    this.lightPotin.startAnimation(anim);
  }
  
  /**
   * Clears the blink and leaves the marker shown steadily.
   */
  private void stopAnimation()
  {
    this.lightPotin.clearAnimation();
    this.lightPotin.setVisibility(View.VISIBLE);
  }
  
  /**
   * Moves the position marker to the given pixel x, normally mMovieBar.getCurPos().
   */
  public void restLightMargin(int margin)
  {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.lightPotin.getLayoutParams();
    params.leftMargin = margin;
    this.lightPotin.setLayoutParams(params);
  }
  
  private DelayTakeCameraThread mDelayTakeCameraThread = null;
  /**
   * The thread reports through mDelayTakeCameraHandler, and its state-change callback is moved to
   * the UI thread because onCamTimeStateChanged starts view animations.
   */
  private void delayTakeCamera()
  {
    this.mDelayTakeCameraThread = new DelayTakeCameraThread(this, this.mCaptureTimeState, this.mDelayTakeCameraHandler, new DelayTakeCameraThread.DelayTakeCameraCallback()
    {
      public void onUserPause() {}
      
      public void onTimeStateChanged()
      {
        ActivityFilterCameraNew.this.runOnUiThread(new Runnable()
        {
          public void run()
          {
            ActivityFilterCameraNew.this.onCamTimeStateChanged();
          }
        });
      }
      
      public void onSystemPause() {}
    });
    this.mDelayTakeCameraThread.start();
  }
  
  /**
   * Any pending countdown is stopped first. Example: a segment stopped 0.3 s after
   * startSeparateRecord gives 300,000,000 ns, under the 500,000,000 ns threshold, so the segment
   * is discarded and false is returned; at 0.6 s it is stopped normally and true is returned.
   */
  public boolean finishRecord()
  {
    boolean result = true;
    if (this.mDelayTakeCameraThread != null)
    {
      this.mDelayTakeCameraThread.setIsStop(true);
      this.mDelayTakeCameraThread = null;
    }
    if (System.nanoTime() - this.mStartSeperateMovieTime < 500000000L)
    {
      onSeparateRecordFail();
      result = false;
    }
    else
    {
      stopSeparateRecord();
    }
    return result;
  }
  
  /**
   * Uses the activity's managed dialog with id 1; dismissProcessDialog removes it with the same
   * id.
   */
  private void showProcessDialog()
  {
    showDialog(1);
  }
  
  private void dismissProcessDialog()
  {
    removeDialog(1);
  }
  
  private long mStartContinuousMovieTime = 0;
  /**
   * Records one continuous file named InstaCam-yyyyMMdd-HHmmss.mp4 in the save folder. The time
   * counter is created only if neither timer nor task exists, so a repeated start does not double
   * the count. A permission failure shows a toast; any other failure returns false without a
   * message.
   */
  private boolean startContinousRecord()
  {
    boolean started = false;
    File file = new File(savePhotoTool.getShowImageFile().toString(), getVideoFileName());
    this.mStrMovieName = file.toString();
    this.mStartContinuousMovieTime = System.nanoTime();
    this.mVideoTooShort = false;
    CameraCaptureActivity.EnumRecordResult recordResult = startRecording(this.mStrMovieName);
    switch (recordResult)
    {
    case RESULT_SUCCESS: 
      this.mCameraSurfaceView.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINOUS_RECORD);
      if ((this.mMovieTimeTimer == null) && (this.mMovieTimeTimerTask == null))
      {
        this.mMovieTimeTimer = new Timer();
        this.mMovieTimeTimerTask = new MovieTimeTimerTask();
        this.mMovieTimeTimer.schedule(this.mMovieTimeTimerTask, 0L, 1000L);
      }
      started = true;
      break;
    case RESULT_FAIL_PERMISSION_DENY: 
      Toast.makeText(this, R.string.record_fail_toast, Toast.LENGTH_SHORT).show();
    }
    return started;
  }
  
  private int nMovieTime = 0;
  
  /**
   * Cancels and drops both the Timer and its task and resets the counted time to 0; safe to call
   * when nothing is running.
   */
  private void releaseMovieTimer()
  {
    if (this.mMovieTimeTimer != null)
    {
      this.mMovieTimeTimer.cancel();
      this.mMovieTimeTimer = null;
    }
    if (this.mMovieTimeTimerTask != null)
    {
      this.mMovieTimeTimerTask.cancel();
      this.mMovieTimeTimerTask = null;
    }
    this.nMovieTime = 0;
  }
  
  private float curRecordTime;
  private String mStrMovieName;
  /**
   * Clamps to 3599 so the result never exceeds 59:59. Example: 125 gives minutes 2 and seconds 5,
   * formatted as "02:05".
   */
  private String formatTime(int totalSeconds)
  {
    if (totalSeconds > 3599) {
      totalSeconds = 3599;
    }
    int minutes = totalSeconds / 60;
    int seconds = totalSeconds % 60;
    String minuteText;
    if (minutes < 10) {
      minuteText = String.format("0%d", minutes);
    } else {
      minuteText = String.format("%d", minutes);
    }
    String secondText;
    if (seconds < 10) {
      secondText = String.format("0%d", seconds);
    } else {
      secondText = String.format("%d", seconds);
    }
    return minuteText + ":" + secondText;
  }
  
  /**
   * Receives countdown events from DelayTakeCameraThread. handleMessage runs on the main thread,
   * where runOnUiThread runs its Runnable at once. The constant 3 has no case, so it falls to
   * default.
   */
  public class DelayTakeCameraHandler
    extends Handler
  {
    public static final int MSG_DELAY_CAPTURE_CANCELED = 2;
    public static final int MSG_DELAY_CAPTURE_FINISHED = 0;
    public static final int MSG_DELAY_CAPTURE_PAUSED = 4;
    public static final int MSG_DELAY_CAPTURE_PROGRESS = 1;
    public static final int MSG_DELAY_CAPTURE_SAVE_SUCCESS = 3;
    public boolean mDelayTakeContinue = false;
    
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
      default: 
        break;
      // Each progress tick advances the ring by one and wraps to 0 when it reaches the maximum;
      // the switch-camera button stays hidden during the countdown.
      case 1: 
        int progress = ActivityFilterCameraNew.this.mCircleProgressBar.getProgress();
        int nextProgress = progress + 1;
        ActivityFilterCameraNew.this.mCircleProgressBar.setProgress(nextProgress);
        if (nextProgress == ActivityFilterCameraNew.this.mCircleProgressBar.getMaxProgress()) {
          ActivityFilterCameraNew.this.mCircleProgressBar.setProgress(0);
        }
        ActivityFilterCameraNew.this.mBtnSwitch.setVisibility(View.INVISIBLE);
        break;
      // Clearing the thread reference lets the next onCaptureCameraClick start a new countdown.
      case 0: 
        ActivityFilterCameraNew.this.mDelayTakeCameraThread = null;
        this.mDelayTakeContinue = true;
        ActivityFilterCameraNew.this.runOnUiThread(new Runnable()
        {
          public void run()
          {
            ActivityFilterCameraNew.this.resetCircleProgressBar();
            ActivityFilterCameraNew.this.mBtnSwitch.setVisibility(View.VISIBLE);
          }
        });
        break;
      // Cancel clears the thread and continue flag and restores the switch button; pause only
      // restores the button.
      case 2: 
        ActivityFilterCameraNew.this.mDelayTakeCameraThread = null;
        this.mDelayTakeContinue = false;
        ActivityFilterCameraNew.this.mBtnSwitch.setVisibility(View.VISIBLE);
        break;
      case 4: 
        ActivityFilterCameraNew.this.mBtnSwitch.setVisibility(View.VISIBLE);
      }
    }
  }
  
  /**
   * mkdirs' result is not checked.
   */
  private String getFilePath()
  {
    File dir = new File(DES_FILE_DIR);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    Date date = new Date();
    // Uses "hh" (12-hour), so names repeat across AM and PM, and two calls within the same second
    // give the same path. The file itself is made only by the merge, so file.exists() in complete
    // tells whether the merge wrote it.
    String fileName = "kuvi_" + DateFormat.format("yyyyMMdd_hhmmss", date.getTime()).toString() + ".mp4";
    String filePath = DES_FILE_DIR + fileName;
    return filePath;
  }
  
  /**
   * Passes the merged path, a "video" source tag and the ratio. Any saved ratio other than
   * one2one, including Ratio_none, is sent as "four2three".
   */
  public void nextActivity()
  {
    Log.e(this.TAG, this.TAG + "::::::nextActivity::::::");
    String videoRatio = "";
    CameraGLSurfaceView.EnumPreviewRatio ratio = getInitPreviewRatio("PreviewFilterRatio");
    if (ratio == CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one) {
      videoRatio = "one2one";
    } else {
      videoRatio = "four2three";
    }
    Intent intent = new Intent(this, ActivityMediaPlayerTest.class);
    Bundle bundle = new Bundle();
    bundle.putString("movie_name", this.mStrMovieName);
    bundle.putString("VideoSource", "video");
    bundle.putString("video_ratio", videoRatio);
    intent.putExtras(bundle);
    startActivity(intent);
    overridePendingTransition(R.anim.push_left_in, R.anim.hold);
  }
  
  /**
   * HH is 24-hour, and Locale.US keeps the digits ASCII whatever the device language.
   */
  private static final SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
  private static final String getDateTimeString()
  {
    GregorianCalendar now = new GregorianCalendar();
    return mDateTimeFormat.format(now.getTime());
  }
  
  private static final String getVideoFileName()
  {
    return "InstaCam-" + getDateTimeString() + ".mp4";
  }
  
  /**
   * Gives InstaCam-Filter followed directly by the date, with no hyphen between;
   * startSeparateRecord uses these names for segments.
   */
  private static final String getFilterVideoFileName()
  {
    return "InstaCam-Filter" + getDateTimeString() + ".mp4";
  }
  
  /**
   * Only the two separate-record states reach the taking bar; every other state is ignored.
   */
  private void changeCaptureBarState(CameraGLSurfaceView.EnumCameraCaptureState state)
  {
    switch (state)
    {
    case STATE_PREPARE_SEPERATE_RECORD: 
      this.mAdapter.updateTakingView(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
      break;
    case STATE_SEPERATE_RECORD: 
      this.mAdapter.updateTakingView(CameraGLSurfaceView.EnumCameraCaptureState.STATE_SEPERATE_RECORD);
      break;
    }
  }
  
  /**
   * Does nothing when no caller Uri exists. Otherwise it shows the progress dialog, writes a
   * quality-100 JPEG on a background thread and sets RESULT_OK, or RESULT_CANCELED on any
   * exception, then dismisses the dialog and finishes on the UI thread in both cases.
   */
  private void savePhotoToThreeCamera(final Bitmap bmp)
  {
    if (this.threeCameraUri != null)
    {
      showProcessDialog();
      new Thread(new Runnable()
      {
        public void run()
        {
          try
          {
            OutputStream outputStream = ActivityFilterCameraNew.this.getContentResolver().openOutputStream(ActivityFilterCameraNew.this.threeCameraUri);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            ActivityFilterCameraNew.this.setResult(RESULT_OK);
          }
          catch (Exception e)
          {
            e.printStackTrace();
            ActivityFilterCameraNew.this.setResult(RESULT_CANCELED);
          }
          ActivityFilterCameraNew.this.runOnUiThread(new Runnable()
          {
            public void run()
            {
              ActivityFilterCameraNew.this.dismissProcessDialog();
              ActivityFilterCameraNew.this.finish();
            }
          });
        }
      }).start();
    }
  }
  
  /**
   * Reports the failure to analytics and Crashlytics, then shows the no-camera dialog on the UI
   * thread; an exception from the dialog is only logged.
   */
  public void onCameraOpenFailed(String flag, Exception exception)
  {
    FlurryUtil.postCameraFailedEvent(flag);
    Crashlytics.logException(exception);
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        try
        {
          CameraCorrectHelpr.showNoFoundCameraDig(ActivityFilterCameraNew.this);
        }
        catch (Exception e)
        {
          Crashlytics.logException(e);
        }
      }
    });
  }
  
  public void switchCameraFinish()
  {
    this.mCameraSurfaceView.setIsSwitchCamera(false);
  }
  
  /**
   * For the front camera below 20 lux a white fill view is shown on the UI thread; onResume hides
   * it again.
   */
  public void onPrepareTakePhoto(boolean isFrontFacing)
  {
    if ((isFrontFacing) && (this.mLightQuantity < 20.0F)) {
      runOnUiThread(new Runnable()
      {
        public void run()
        {
          ActivityFilterCameraNew.this.fillLightView.setVisibility(View.VISIBLE);
        }
      });
    }
  }
  
  /**
   * Starts stopped; recordVideoListener overwrites it with each state the video view reports, and
   * onBackPressed and onPause read it.
   */
  private TakingBarVideoView.RecordState recordState = TakingBarVideoView.RecordState.STOP_RESCORED;
  private TakingBarListener takingbarlistener = new TakingBarListener()
  {
    public void willDeleteVideo() {}
    
    // When isSquare is false the preview switches to 1:1, otherwise to 4:3; the video size is
    // updated to match and the choice is saved under the PreviewFilterRatio key.
    public void videoRatioChanged(boolean isSquare)
    {
      CameraGLSurfaceView.EnumPreviewRatio ratio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_none;
      CameraGLSurfaceView.EnumPreviewRatio newRatio;
      if (!isSquare)
      {
        newRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one;
        ActivityFilterCameraNew.this.mCameraSurfaceView.setPreviewRatio(CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one);
        ActivityFilterCameraNew.this.updateVideoSize(ActivityFilterCameraNew.this.mScreenWidth, ActivityFilterCameraNew.this.mScreenHeight, CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one);
      }
      else
      {
        newRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three;
        ActivityFilterCameraNew.this.mCameraSurfaceView.setPreviewRatio(CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three);
        ActivityFilterCameraNew.this.updateVideoSize(ActivityFilterCameraNew.this.mScreenWidth, ActivityFilterCameraNew.this.mScreenHeight, CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three);
      }
      ActivityFilterCameraNew.this.savePreviewRatio(newRatio, "PreviewFilterRatio");
    }
    
    public void stopRecord() {}
    
    public boolean startRecord()
    {
      return ActivityFilterCameraNew.this.startContinousRecord();
    }
    
    public void showFrameBar()
    {
      ActivityFilterCameraNew.this.setAnimation(ActivityFilterCameraNew.this.mFrameBar, R.anim.slide_out_bottom, true);
    }
    
    public void showFilterBar() {}
    
    public void randomFilter()
    {
      ActivityFilterCameraNew.this.mFilterListView.setRandomSelected();
      ActivityFilterCameraNew.this.mPager.getCurrentItem();
    }
    
    // Undoes the last segment: the bar drops it and the markers are updated, then its file, name
    // and counted time are removed. Removing the only segment also returns both views to the
    // prepare state.
    public void deleteVideo()
    {
      try
      {
        ActivityFilterCameraNew.this.mMovieBar.deleteMovie();
        ActivityFilterCameraNew.this.restLightMargin(ActivityFilterCameraNew.this.mMovieBar.getCurPos());
        ActivityFilterCameraNew.this.mMovieBar.setBarState(SeperateMovieBar.MovieBarState.STATE_CAPTURING);
        if (ActivityFilterCameraNew.this.startPointPos > ActivityFilterCameraNew.this.mMovieBar.getCurPos())
        {
          ActivityFilterCameraNew.this.startPoint.setVisibility(View.VISIBLE);
          ActivityFilterCameraNew.this.mAdapter.isHideCompleteBtn(View.GONE);
        }
        if (ActivityFilterCameraNew.this.mMovieNameList.size() > 1)
        {
          String fileName = ActivityFilterCameraNew.this.mMovieNameList.get(ActivityFilterCameraNew.this.mMovieNameList.size() - 1);
          File file = new File(fileName);
          ActivityFilterCameraNew.this.deleteFile(file);
          // nMovieTime is reduced by the last kept segment's counted time so the total matches the
          // remaining segments.
          ActivityFilterCameraNew.this.nMovieTime = (ActivityFilterCameraNew.this.nMovieTime - ActivityFilterCameraNew.this.mMovieTimeList.get(ActivityFilterCameraNew.this.mMovieTimeList.size() - 1).intValue());
          ActivityFilterCameraNew.this.formatTime(ActivityFilterCameraNew.this.nMovieTime);
          ActivityFilterCameraNew.this.mMovieNameList.remove(ActivityFilterCameraNew.this.mMovieNameList.size() - 1);
          ActivityFilterCameraNew.this.mMovieTimeList.remove(ActivityFilterCameraNew.this.mMovieTimeList.size() - 1);
        }
        else
        {
          // With an empty name list get(0) throws IndexOutOfBoundsException, which the second
          // catch absorbs after the bar changes above have already run.
          String fileName = ActivityFilterCameraNew.this.mMovieNameList.get(0);
          File file = new File(fileName);
          ActivityFilterCameraNew.this.deleteFile(file);
          ActivityFilterCameraNew.this.mMovieNameList.remove(0);
          ActivityFilterCameraNew.this.mMovieTimeList.remove(0);
          ActivityFilterCameraNew.this.nMovieTime = 0;
          ActivityFilterCameraNew.this.mCameraSurfaceView.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
          ActivityFilterCameraNew.this.changeCaptureBarState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
          ActivityFilterCameraNew.this.mPrepareDelMovie = false;
        }
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    
    public void capturePhoto() {}
    
    public void curCameraState(boolean isPhoto) {}
    
    public void completeRecored()
    {
      ActivityFilterCameraNew.this.complete();
    }
    
    public void captureCamera()
    {
      ActivityFilterCameraNew.this.onCaptureCameraClick();
    }
    
    public void changeMovieBarPos()
    {
      ActivityFilterCameraNew.this.changeProgressPos();
    }
  };
  
  /**
   * closeClick disables the top controls and dims back, flash and switch to half alpha while also
   * stopping the marker blink; openClick restores all of it.
   */
  private OnClickOffAndOnLis offOnLis = new OnClickOffAndOnLis()
  {
    public void openClick()
    {
      ActivityFilterCameraNew.this.imgBackFrame.setEnabled(true);
      ActivityFilterCameraNew.this.mBtnCamTime.setEnabled(true);
      ActivityFilterCameraNew.this.mBtnFlash.setEnabled(true);
      ActivityFilterCameraNew.this.mBtnSwitch.setEnabled(true);
      ActivityFilterCameraNew.this.mBtnCamSoft.setEnabled(true);
      ActivityFilterCameraNew.this.mBtnOpenFilter.setEnabled(true);
      ActivityFilterCameraNew.this.imgBackFrame.setAlpha(1.0F);
      ActivityFilterCameraNew.this.mBtnFlash.setAlpha(1.0F);
      ActivityFilterCameraNew.this.mBtnSwitch.setAlpha(1.0F);
      ActivityFilterCameraNew.this.playForAnimation();
    }
    
    public void closeClick()
    {
      ActivityFilterCameraNew.this.imgBackFrame.setEnabled(false);
      ActivityFilterCameraNew.this.mBtnCamTime.setEnabled(false);
      ActivityFilterCameraNew.this.mBtnFlash.setEnabled(false);
      ActivityFilterCameraNew.this.mBtnSwitch.setEnabled(false);
      ActivityFilterCameraNew.this.mBtnCamSoft.setEnabled(false);
      ActivityFilterCameraNew.this.mBtnOpenFilter.setEnabled(false);
      ActivityFilterCameraNew.this.imgBackFrame.setAlpha(0.5F);
      ActivityFilterCameraNew.this.mBtnFlash.setAlpha(0.5F);
      ActivityFilterCameraNew.this.mBtnSwitch.setAlpha(0.5F);
      ActivityFilterCameraNew.this.stopAnimation();
    }
  };
  /**
   * The video view reports its new state here; start begins the countdown path and finish returns
   * whether the segment was kept.
   */
  private TakingBarVideoView.RecordVideoListener recordVideoListener = new TakingBarVideoView.RecordVideoListener()
  {
    public void startRecord(TakingBarVideoView.RecordState state)
    {
      ActivityFilterCameraNew.this.recordState = state;
      ActivityFilterCameraNew.this.onCaptureCameraClick();
    }
    
    public boolean finishRecord(TakingBarVideoView.RecordState state)
    {
      ActivityFilterCameraNew.this.recordState = state;
      return ActivityFilterCameraNew.this.finishRecord();
    }
  };
  private ImageView mFavaritteView;
  private CameraFilterSeekBar.FilterSeekBarListener filterseeklistener = new CameraFilterSeekBar.FilterSeekBarListener()
  {
    // The level is stored as well as applied, so camfilterListener can reapply it after a filter
    // change.
    public void setFilterValue(float value)
    {
      ActivityFilterCameraNew.this.mCameraSurfaceView.setFilterLevel(value);
      ActivityFilterCameraNew.this.mFilterLevel = value;
      Log.i(ActivityFilterCameraNew.this.TAG, "filtervalue:" + value);
    }
  };
  private View.OnClickListener mcommonListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      int id = view.getId();
      ArrayList<PTTemplate> frameItems;
      switch (id)
      {
      // Each frame tab loads the template group with its index (1 to 4) into the list; only tab 3
      // also makes the group's first template current, which needs a non-empty group.
      case R.id.btn_frame_1: 
        setBtnFrameNoSelect();
        ActivityFilterCameraNew.this.mbtnFrame1.setSelected(true);
        frameItems = PTTemplatesManager.instance().getTemplateListByIndex(1);
        ActivityFilterCameraNew.this.mTemplateListView.intialAdjustItems(frameItems);
        break;
      case R.id.btn_frame_2: 
        setBtnFrameNoSelect();
        ActivityFilterCameraNew.this.mbtnFrame2.setSelected(true);
        frameItems = PTTemplatesManager.instance().getTemplateListByIndex(2);
        ActivityFilterCameraNew.this.mTemplateListView.intialAdjustItems(frameItems);
        break;
      case R.id.btn_frame_3: 
        setBtnFrameNoSelect();
        ActivityFilterCameraNew.this.mbtnFrame3.setSelected(true);
        frameItems = PTTemplatesManager.instance().getTemplateListByIndex(3);
        ActivityFilterCameraNew.this.mCurTemplate = frameItems.get(0);
        ActivityFilterCameraNew.this.mTemplateListView.intialAdjustItems(frameItems);
        break;
      case R.id.btn_frame_4: 
        setBtnFrameNoSelect();
        ActivityFilterCameraNew.this.mbtnFrame4.setSelected(true);
        frameItems = PTTemplatesManager.instance().getTemplateListByIndex(4);
        ActivityFilterCameraNew.this.mTemplateListView.intialAdjustItems(frameItems);
        break;
      // Same exit rules as onBackPressed, but without the recording-state check.
      case R.id.img_back_frame: 
        if (ActivityFilterCameraNew.this.mMovieBar.getRecordSize() != 0)
        {
          ActivityFilterCameraNew.this.popDialog();
        }
        else if (ActivityFilterCameraNew.this.mImageHandleView != null)
        {
          ActivityFilterCameraNew.this.closeHandleView();
        }
        else
        {
          ActivityFilterCameraNew.this.finish();
        }
        break;
      case R.id.vidfilterButton: 
        // 8 is View.GONE; the movie bar is moved to match the filter bar's new visibility.
        if (ActivityFilterCameraNew.this.mFilterBar.getVisibility() == 8)
        {
          ActivityFilterCameraNew.this.mFilterBar.setVisibility(View.VISIBLE);
          ActivityFilterCameraNew.this.changeProgressPos(true);
        }
        else
        {
          ActivityFilterCameraNew.this.mFilterBar.setVisibility(View.GONE);
          ActivityFilterCameraNew.this.changeProgressPos(false);
        }
        break;
      case R.id.btn_frameclose: 
        ActivityFilterCameraNew.this.setAnimation(ActivityFilterCameraNew.this.mFrameBar, R.anim.slide_in_bottom, false);
        break;
      case R.id.camtimeButton: 
        ActivityFilterCameraNew.this.onBtnCamTimeClick();
        break;
      case R.id.camsoftButton: 
        ActivityFilterCameraNew.this.onBtnCamSoftClick();
        break;
      default: 
        break;
      }
    }
  };
  /**
   * Choosing a template clears captured photos and the count and resets the mask to the template's
   * first item.
   */
  private CameraTemplateListView.TemplateListLisntener camtemplateListener = new CameraTemplateListView.TemplateListLisntener()
  {
    public void setCamTempLate(PTTemplate template)
    {
      ActivityFilterCameraNew.this.setBtnOpenFrameNew(template);
      ActivityFilterCameraNew.this.takePicList.clear();
      ActivityFilterCameraNew.this.photoInfoList.clear();
      ActivityFilterCameraNew.this.takePicCount = 0;
      ActivityFilterCameraNew.this.mNoTouchContainer.setVisibility(View.INVISIBLE);
      ActivityFilterCameraNew.this.mSurfaceMaskView.setPTBaseItem(template.items.get(0), template.ratio);
    }
  };
  private String curFilterName = null;
  private CameraFilterListView.cameraFilterListener camfilterListener = new CameraFilterListView.cameraFilterListener()
  {
    // The filter level is set again after the type, from mFilterLevel, so the slider value carries
    // across filter changes.
    public void setCamFilterName(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type, String filterName)
    {
      ActivityFilterCameraNew.this.startFilterAnim(filterName);
      ActivityFilterCameraNew.this.mCurBeautyType = type;
      ActivityFilterCameraNew.this.mCameraSurfaceView.setFilterType(type);
      ActivityFilterCameraNew.this.mCameraSurfaceView.setFilterLevel(ActivityFilterCameraNew.this.mFilterLevel);
      ActivityFilterCameraNew.this.curFilterName = filterName;
    }
    
    // Plays the favourite badge animation and hides the badge when it ends.
    public void recommendStart()
    {
      ActivityFilterCameraNew.this.setAnimation(ActivityFilterCameraNew.this.mFavaritteView, R.anim.anim_favaritor_view, false);
    }
  };
  private View.OnClickListener flashListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      // With no flash modes the tap does nothing. Example: with three modes and flashFlag 2, the
      // next tap gives 3 % 3 = 0 and wraps to the first mode.
      if (ActivityFilterCameraNew.this.mCameraSurfaceView.getFlashLightList().size() != 0)
      {
        ActivityFilterCameraNew.this.flashFlag += 1;
        ActivityFilterCameraNew.this.flashFlag = (ActivityFilterCameraNew.this.flashFlag % ActivityFilterCameraNew.this.mCameraSurfaceView.getFlashLightList().size());
        ActivityFilterCameraNew.this.setBtnFlashImage(ActivityFilterCameraNew.this.flashFlag);
      }
    }
  };
  /**
   * Computes the rotation as onResume does, but after switchCamera, so isFrontFacing refers to the
   * newly selected camera.
   */
  private View.OnClickListener switchCamListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      Rotation rotation = Rotation.NORMAL;
      ActivityFilterCameraNew.this.switchCamera();
      if (ActivityFilterCameraNew.this.mCameraSurfaceView.isFrontFacing()) {
        ActivityFilterCameraNew.this.displayRotation = CameraSharePref.getIntSharedPref(CameraSharePref.CAM_PREVIEW_ADJUST_FRONT, 0);
      } else {
        ActivityFilterCameraNew.this.displayRotation = CameraSharePref.getIntSharedPref(CameraSharePref.CAM_PREVIEW_ADJUST_BACK, 0);
      }
      ActivityFilterCameraNew.this.displayRotation += ActivityFilterCameraNew.this.getCameraDisplayOrientation();
      switch (ActivityFilterCameraNew.this.displayRotation % 360)
      {
      case 90: 
        rotation = Rotation.ROTATION_90;
        break;
      case 180: 
        rotation = Rotation.ROTATION_180;
        break;
      case 270: 
        rotation = Rotation.ROTATION_270;
      }
      ActivityFilterCameraNew.this.mCameraSurfaceView.setRotation(rotation, ActivityFilterCameraNew.this.mCameraSurfaceView.isFrontFacing(), false);
      ActivityFilterCameraNew.this.mCameraSurfaceView.setIsTakingPhoto(false);
    }
  };
  private ActivityFilterCameraNew s_instance;
  
  /**
   * Hides the button when the camera reports no modes, and ignores an index past the list end.
   * Only "auto", "off", "on" and "torch" change the icon and mode; "torch" reuses the flash-on
   * icon.
   */
  private void setBtnFlashImage(int index)
  {
    ArrayList<String> flashLightList = this.mCameraSurfaceView.getFlashLightList();
    if (flashLightList.size() == 0)
    {
      this.mBtnFlash.setVisibility(View.INVISIBLE);
    }
    else if (index < flashLightList.size())
    {
      this.mBtnFlash.setVisibility(View.VISIBLE);
      if (flashLightList.get(index).equals("auto"))
      {
        this.mBtnFlash.setImageResource(R.drawable.btn_flashauto);
        this.mCameraSurfaceView.setCameraFlashlight("auto");
      }
      if (flashLightList.get(index).equals("off"))
      {
        this.mBtnFlash.setImageResource(R.drawable.btn_flashoff);
        this.mCameraSurfaceView.setCameraFlashlight("off");
      }
      if (flashLightList.get(index).equals("on"))
      {
        this.mBtnFlash.setImageResource(R.drawable.btn_flashon);
        this.mCameraSurfaceView.setCameraFlashlight("on");
      }
      if (flashLightList.get(index).equals("torch"))
      {
        this.mBtnFlash.setImageResource(R.drawable.btn_flashon);
        this.mCameraSurfaceView.setCameraFlashlight("torch");
      }
    }
  }
  
  /**
   * A countdown already in progress makes further taps do nothing until the handler clears
   * mDelayTakeCameraThread.
   */
  public void onCaptureCameraClick()
  {
    if (this.mDelayTakeCameraThread == null) {
      delayTakeCamera();
    }
  }
  
  /**
   * Skips the capture while one is in progress; the tip animation is moved to the UI thread
   * because this may be called from another thread.
   */
  public void takePhoto()
  {
    if (!this.mCameraSurfaceView.getIsTakingPhoto())
    {
      runOnUiThread(new Runnable()
      {
        public void run()
        {
          ActivityFilterCameraNew.this.setAnimation(ActivityFilterCameraNew.this.mTakePicTip, R.anim.anim_takepic_tip, false);
        }
      });
      this.mCameraSurfaceView.takePhoto();
    }
  }
  
  /**
   * Deletes only the direct children of the temp folder; a child directory that still has contents
   * is not removed, since File.delete fails on it.
   */
  private static void deleteTmp(Context context)
  {
    try
    {
      File tempDir = new File(savePhotoTool.getTempDirPath() + "/" + "camera_photo_temp");
      if ((tempDir.exists()) && (tempDir.isDirectory()))
      {
        String[] children = tempDir.list();
        int i = 0;
        while (i < children.length)
        {
          new File(tempDir, children[i]).delete();
          i += 1;
        }
      }
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Converts the display rotation index 0 to 3 into degrees. Facing 1 is the front camera, which
   * adds the degrees; the back camera subtracts them. Example: a back camera with orientation 90
   * and rotation 1 gives (90 - 90 + 360) % 360 = 0; a front camera with orientation 270 and
   * rotation 0 gives 270. With no camera info it returns 0.
   */
  public int getCameraDisplayOrientation()
  {
    int rotation = getWindowManager().getDefaultDisplay().getRotation();
    int degrees = 0;
    switch (rotation)
    {
    case 0: 
      degrees = 0;
      break;
    case 1: 
      degrees = 90;
      break;
    case 2: 
      degrees = 180;
      break;
    case 3: 
      degrees = 270;
    }
    Camera.CameraInfo cameraInfo = this.mCameraSurfaceView.getCameraInfo();
    if (cameraInfo == null) {
      return 0;
    }
    int result;
    if (cameraInfo.facing == 1) {
      result = (cameraInfo.orientation + degrees) % 360;
    } else {
      result = (cameraInfo.orientation - degrees + 360) % 360;
    }
    return result;
  }
  
  private void correctCaptureBar()
  {
    // The callback does nothing until the preview size is known, then lays out once and removes
    // itself.
    this.mTakingBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @SuppressLint({"NewApi"})
      public void onGlobalLayout()
      {
        if ((ActivityFilterCameraNew.this.mCameraSurfaceView.getPreviewHeight() != 0) && (ActivityFilterCameraNew.this.mCameraSurfaceView.getPreviewWidth() != 0))
        {
          int screenHeight = ActivityFilterCameraNew.this.getResources().getDisplayMetrics().heightPixels;
          int screenWidth = ActivityFilterCameraNew.this.getResources().getDisplayMetrics().widthPixels;
          int surfaceWidth = screenWidth;
          // Preview sizes are in landscape, so width / height scales the screen width to a
          // portrait height. Example: a 1080x1920 screen with a 1280x720 preview gives 1080 *
          // 1.778 = 1920.
          int surfaceHeight = (int)(screenWidth * ((float)ActivityFilterCameraNew.this.mCameraSurfaceView.getPreviewWidth() / ActivityFilterCameraNew.this.mCameraSurfaceView.getPreviewHeight()));
          // Scales the bar's minimum height by screen width relative to 320 dp. Example: if dip2px
          // gives 960 for 320 and 405 for 135, scale is 1.125 and the minimum is 455; the leftover
          // 1920 - 1920 = 0 is below that, so the bar height is 455.
          float scale = (float)screenWidth / TCommUtil.dip2px(ActivityFilterCameraNew.this, 320.0F);
          int takingBarMinHeight = (int)(TCommUtil.dip2px(ActivityFilterCameraNew.this, 135.0F) * scale);
          int takingBarHeight;
          if (screenHeight - surfaceHeight < takingBarMinHeight) {
            takingBarHeight = takingBarMinHeight;
          } else {
            takingBarHeight = screenHeight - surfaceHeight;
          }
          FrameLayout.LayoutParams surfaceParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
          surfaceParams.leftMargin = 0;
          surfaceParams.topMargin = 0;
          surfaceParams.height = surfaceHeight;
          surfaceParams.width = surfaceWidth;
          // 48 is Gravity.TOP, pinning the preview to the top; the bars below use 80,
          // Gravity.BOTTOM.
          surfaceParams.gravity = 48;
          ActivityFilterCameraNew.this.surfaceContainer.setLayoutParams(surfaceParams);
          ActivityFilterCameraNew.this.mSurfaceContainerHeight = surfaceHeight;
          ActivityFilterCameraNew.this.mSurfaceContainerWidth = surfaceWidth;
          ActivityFilterCameraNew.this.mCameraSurfaceView.setSurfaceContainerSize(ActivityFilterCameraNew.this.mSurfaceContainerWidth, ActivityFilterCameraNew.this.mSurfaceContainerHeight);
          FrameLayout.LayoutParams takingBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
          takingBarParams.leftMargin = 0;
          takingBarParams.bottomMargin = 0;
          takingBarParams.height = takingBarHeight;
          takingBarParams.width = screenWidth;
          takingBarParams.gravity = 80;
          ActivityFilterCameraNew.this.mTakingBar.setLayoutParams(takingBarParams);
          FrameLayout.LayoutParams filterBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
          filterBarParams.leftMargin = 0;
          // The filter bar sits 5 dp above the taking bar.
          filterBarParams.bottomMargin = (TCommUtil.dip2px(ActivityFilterCameraNew.this.s_instance, 5.0F) + takingBarHeight);
          filterBarParams.height = TCommUtil.dip2px(ActivityFilterCameraNew.this, 110.0F);
          filterBarParams.width = screenWidth;
          filterBarParams.gravity = 80;
          ActivityFilterCameraNew.this.mFilterBar.setLayoutParams(filterBarParams);
          FrameLayout.LayoutParams frameBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
          frameBarParams.leftMargin = 0;
          frameBarParams.bottomMargin = 0;
          frameBarParams.height = takingBarHeight;
          frameBarParams.width = screenWidth;
          frameBarParams.gravity = 80;
          ActivityFilterCameraNew.this.mFrameBar.setLayoutParams(frameBarParams);
          // Starts with no filter selected, the first template of all groups current, and frame
          // tab 1 highlighted.
          ActivityFilterCameraNew.this.mFilterListView.setFilterSelected("");
          ArrayList<PTTemplate> items = PTTemplatesManager.instance().getAllTemplate();
          ActivityFilterCameraNew.this.mCurTemplate = items.get(0);
          ActivityFilterCameraNew.this.setBtnOpenFrameNew(ActivityFilterCameraNew.this.mCurTemplate);
          ActivityFilterCameraNew.this.mTemplateListView.intialAdjustItems(items);
          ActivityFilterCameraNew.this.mbtnFrame1.setSelected(true);
          ActivityFilterCameraNew.this.mFilterSeek.setProgress(ActivityFilterCameraNew.this.mFilterLevel);
          // Tells the base class's camera handler that the surface layout is finished.
          ActivityFilterCameraNew.this.mCameraHandler.sendMessage(ActivityFilterCameraNew.this.mCameraHandler.obtainMessage(CameraCaptureActivity.CameraHandler.MSG_SURFACE_LAYOUT_FINISHED));
          ActivityFilterCameraNew.this.mTakePicTip.bringToFront();
          // The listener removal method was renamed at API 16, so the older name is used below
          // that.
          if (Build.VERSION.SDK_INT >= 16)
          {
            ActivityFilterCameraNew.this.mTakingBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
          else
          {
            ActivityFilterCameraNew.this.mTakingBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        }
      }
    });
  }
  
  /**
   * Uses a 140 dp base for the bar minimum, not the 135 dp used in correctCaptureBar. For a 1:1
   * preview without the filter bar, one2oneBottomMargin puts the movie bar just under the square
   * centred above the taking bar. Example: screen 1920, bar 472 and width 1080 give (1920 - 472 -
   * 1080) / 2 + 472 = 656, minus the frame's height. Before the frame is measured its height is 0.
   */
  public void changeProgressPos(boolean isFilterVisible)
  {
    int screenHeight = getResources().getDisplayMetrics().heightPixels;
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    int surfaceHeight = (int)(screenWidth * ((float)this.mCameraSurfaceView.getPreviewWidth() / this.mCameraSurfaceView.getPreviewHeight()));
    float scale = (float)screenWidth / TCommUtil.dip2px(this, 320.0F);
    int takingBarMinHeight = (int)(TCommUtil.dip2px(this, 140.0F) * scale);
    int takingBarHeight;
    if (screenHeight - surfaceHeight < takingBarMinHeight) {
      takingBarHeight = takingBarMinHeight;
    } else {
      takingBarHeight = screenHeight - surfaceHeight;
    }
    int one2oneBottomMargin = (screenHeight - takingBarHeight - screenWidth) / 2 + takingBarHeight - this.mMoviebarFrame.getHeight();
    CameraGLSurfaceView.EnumPreviewRatio ratio = getInitPreviewRatio("PreviewFilterRatio");
    if (ratio == CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three)
    {
      FrameLayout.LayoutParams movieBarParams = (FrameLayout.LayoutParams)this.mMoviebarFrame.getLayoutParams();
      movieBarParams.bottomMargin = takingBarHeight;
      this.mMoviebarFrame.setLayoutParams(movieBarParams);
    }
    else if (!isFilterVisible)
    {
      FrameLayout.LayoutParams movieBarParams = (FrameLayout.LayoutParams)this.mMoviebarFrame.getLayoutParams();
      movieBarParams.bottomMargin = one2oneBottomMargin;
      this.mMoviebarFrame.setLayoutParams(movieBarParams);
    }
    else
    {
      FrameLayout.LayoutParams movieBarParams = (FrameLayout.LayoutParams)this.mMoviebarFrame.getLayoutParams();
      movieBarParams.bottomMargin = takingBarHeight;
      this.mMoviebarFrame.setLayoutParams(movieBarParams);
    }
  }
  
  /**
   * Same geometry as changeProgressPos(boolean), but it reads the filter bar's current visibility;
   * while that bar is shown the movie bar always sits on the taking bar.
   */
  public void changeProgressPos()
  {
    int screenHeight = getResources().getDisplayMetrics().heightPixels;
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    int surfaceHeight = (int)(screenWidth * ((float)this.mCameraSurfaceView.getPreviewWidth() / this.mCameraSurfaceView.getPreviewHeight()));
    float scale = (float)screenWidth / TCommUtil.dip2px(this, 320.0F);
    int takingBarMinHeight = (int)(TCommUtil.dip2px(this, 140.0F) * scale);
    int takingBarHeight;
    if (screenHeight - surfaceHeight < takingBarMinHeight) {
      takingBarHeight = takingBarMinHeight;
    } else {
      takingBarHeight = screenHeight - surfaceHeight;
    }
    int one2oneBottomMargin = (screenHeight - takingBarHeight - screenWidth) / 2 + takingBarHeight - this.mMoviebarFrame.getHeight();
    if (this.mFilterBar.getVisibility() == 0)
    {
      FrameLayout.LayoutParams movieBarParams = (FrameLayout.LayoutParams)this.mMoviebarFrame.getLayoutParams();
      movieBarParams.bottomMargin = takingBarHeight;
      this.mMoviebarFrame.setLayoutParams(movieBarParams);
    }
    else
    {
      CameraGLSurfaceView.EnumPreviewRatio ratio = getInitPreviewRatio("PreviewFilterRatio");
      if (ratio == CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one)
      {
        FrameLayout.LayoutParams movieBarParams = (FrameLayout.LayoutParams)this.mMoviebarFrame.getLayoutParams();
        movieBarParams.bottomMargin = one2oneBottomMargin;
        this.mMoviebarFrame.setLayoutParams(movieBarParams);
      }
      else
      {
        FrameLayout.LayoutParams movieBarParams = (FrameLayout.LayoutParams)this.mMoviebarFrame.getLayoutParams();
        movieBarParams.bottomMargin = takingBarHeight;
        this.mMoviebarFrame.setLayoutParams(movieBarParams);
      }
    }
  }
  
  /**
   * The filter bar is shown for a saved 1:1 ratio and hidden for every other ratio.
   */
  public void initHideFilter()
  {
    CameraGLSurfaceView.EnumPreviewRatio ratio = getInitPreviewRatio("PreviewFilterRatio");
    if (ratio == CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one) {
      this.mFilterBar.setVisibility(View.VISIBLE);
    } else {
      this.mFilterBar.setVisibility(View.GONE);
    }
  }
  
  /**
   * Acts only on the first pager page: the ring is shown at progress 0 when a timer is set and
   * hidden otherwise.
   */
  private void resetCircleProgressBar()
  {
    if (this.mPager.getCurrentItem() == 0) {
      if (this.mCaptureTimeState != EnumState.TimeState.TIME_NONE)
      {
        this.mCircleProgressBar.setVisibility(View.VISIBLE);
        this.mCircleProgressBar.setProgress(0);
      }
      else
      {
        this.mCircleProgressBar.setVisibility(View.GONE);
      }
    }
  }
  
  private boolean isInitView = true;
  private boolean canShowTip = true;
  
  public boolean startSeparateRecord()
  {
    // The start time is taken before the recorder starts, so finishRecord's half-second test
    // includes any start-up delay.
    this.mStartSeperateMovieTime = System.nanoTime();
    String fileName = CameraActivityTool.getShowImageFile(this).toString() + "/" + getFilterVideoFileName();
    this.mSeperateMovieName = fileName;
    CameraCaptureActivity.EnumRecordResult recordResult = startRecording(fileName);
    // On failure it returns before touching the name list, bar or timers, so no state is left to
    // undo.
    if (recordResult != CameraCaptureActivity.EnumRecordResult.RESULT_SUCCESS)
    {
      if (recordResult == CameraCaptureActivity.EnumRecordResult.RESULT_FAIL_PERMISSION_DENY) {
        Toast.makeText(this, R.string.record_fail_toast, Toast.LENGTH_SHORT).show();
      }
      return false;
    }
    CameraGLSurfaceView.EnumCameraCaptureState captureState = this.mCameraSurfaceView.getCaptureState();
    // Only the taking bar is switched to the recording layout here; mCameraSurfaceView's capture
    // state is read but not written.
    if (captureState != CameraGLSurfaceView.EnumCameraCaptureState.STATE_SEPERATE_RECORD)
    {
      captureState = CameraGLSurfaceView.EnumCameraCaptureState.STATE_SEPERATE_RECORD;
      changeCaptureBarState(captureState);
    }
    this.mMovieNameList.add(fileName);
    this.mMovieBar.setBarState(SeperateMovieBar.MovieBarState.STATE_CAPTURING);
    this.mMovieBar.startCapture();
    this.mMovieBarTimer = new Timer();
    this.mMovieBarTimerTask = new MovieBarTimerTask();
    // The period is 15000 ms divided by the bar width, so one tick moves the bar one pixel.
    // Example: a width of 1080 gives 13.89, cast to 13 ms.
    this.mMovieBarTimer.schedule(this.mMovieBarTimerTask, 0L, (long)(15000.0D / this.mMovieBar.getBarWidth()));
    this.mMovieStartTime = this.nMovieTime;
    this.mMovieTimeTimer = new Timer();
    this.mMovieTimeTimerTask = new MovieTimeTimerTask();
    this.mMovieTimeTimer.schedule(this.mMovieTimeTimerTask, 0L, 1000L);
    return true;
  }
  
  /**
   * Discards the current segment: its file and name are removed, and the state returns to prepare
   * when no segment is left or stays in separate-record otherwise. A stopRecording exception is
   * only logged, and the counted time rolls back to its value at segment start.
   */
  private void onSeparateRecordFail()
  {
    File file = new File(this.mSeperateMovieName);
    deleteFile(file);
    this.mMovieNameList.remove(this.mSeperateMovieName);
    if (this.mMovieNameList.size() < 1)
    {
      this.mCameraSurfaceView.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
      changeCaptureBarState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD);
    }
    else
    {
      this.mCameraSurfaceView.setCaptureState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_SEPERATE_RECORD);
      changeCaptureBarState(CameraGLSurfaceView.EnumCameraCaptureState.STATE_SEPERATE_RECORD);
    }
    try
    {
      stopRecording();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (this.mMovieBarTimer != null)
    {
      this.mMovieBarTimer.cancel();
      this.mMovieBarTimer = null;
    }
    if (this.mMovieTimeTimer != null)
    {
      this.mMovieTimeTimer.cancel();
      this.mMovieTimeTimer = null;
      this.nMovieTime = this.mMovieStartTime;
    }
    this.mMovieBar.deleteMovie();
  }
  
  /**
   * stopRecording is not wrapped, so an exception reaches finishRecord's caller before the timers
   * are cancelled. The segment's counted time is stored only when its timer was still running. The
   * method returns true in every case.
   */
  private boolean stopSeparateRecord()
  {
    boolean flag = true;
    
    stopRecording();
    if (this.mMovieBarTimer != null)
    {
      this.mMovieBarTimer.cancel();
      this.mMovieBarTimer = null;
    }
    if (this.mMovieTimeTimer != null)
    {
      this.mMovieTimeTimer.cancel();
      this.mMovieTimeTimer = null;
      this.mMovieTimeList.add(this.nMovieTime - this.mMovieStartTime);
    }
    this.mMovieBar.stopCapture();
    return flag;
  }
  
  /**
   * Deletes every listed segment file; the list itself is left as it is.
   */
  public void deleteSubsectionVideo()
  {
    if (this.mMovieNameList != null)
    {
      for (String fileName : this.mMovieNameList)
      {
        File tempFile = new File(fileName);
        deleteFile(tempFile);
      }
    }
  }
  
  MovieHandler.MovieHandlderListener movieListener = new MovieHandler.MovieHandlderListener()
  {
    public void showMovieTime() {}
    
    // The bar has reached its end, so the adapter is told to stop; onEncodeFinished later sees the
    // flag and merges.
    public void endOfMovie()
    {
      ActivityFilterCameraNew.this.mIsSeperateRecordEndOfMoive = true;
      ActivityFilterCameraNew.this.mAdapter.updateState(TakingBarVideoView.RecordState.STOP_RESCORED);
    }
    
    // Advances the bar and marker by one tick; once the bar passes the start point, the marker is
    // hidden and the complete button shown, so completing is offered only after FIRST_POINT_TIME
    // of footage.
    public void captureIng()
    {
      ActivityFilterCameraNew.this.mMovieBar.processCapturing();
      ActivityFilterCameraNew.this.restLightMargin(ActivityFilterCameraNew.this.mMovieBar.getCurPos());
      if (ActivityFilterCameraNew.this.startPointPos < ActivityFilterCameraNew.this.mMovieBar.getCurPos())
      {
        ActivityFilterCameraNew.this.startPoint.setVisibility(View.GONE);
        ActivityFilterCameraNew.this.mAdapter.isHideCompleteBtn(View.VISIBLE);
      }
    }
  };
  
  public void handleTakePhoto(byte[] data) {}
  
  private View.OnTouchListener touchtakeListener = new View.OnTouchListener()
  {
    // Every touch is consumed; only the preview view's touches reach the gesture detector.
    public boolean onTouch(View view, MotionEvent event)
    {
      int id = view.getId();
      switch (id)
      {
      case R.id.cameraPreview_surfaceView: 
        ActivityFilterCameraNew.this.mGesture.onTouchEvent(event);
      }
      return true;
    }
  };
  private GestureDetector mGesture;
  private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener()
  {
    public boolean onSingleTapUp(MotionEvent event)
    {
      return super.onSingleTapUp(event);
    }
    
    public boolean onSingleTapConfirmed(MotionEvent event)
    {
      return true;
    }
    
    // A horizontal fling longer than 50 px picks the adjacent filter, passing true for a leftward
    // swipe and false for a rightward one; the event is not reported as consumed.
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY)
    {
      if ((startEvent.getX() - endEvent.getX() > 50.0F) && (Math.abs(velocityX) > 0.0F)) {
        ActivityFilterCameraNew.this.mFilterListView.nextOneSelected(true);
      } else if ((endEvent.getX() - startEvent.getX() > 50.0F) && (Math.abs(velocityX) > 0.0F)) {
        ActivityFilterCameraNew.this.mFilterListView.nextOneSelected(false);
      }
      return false;
    }
  };
}
