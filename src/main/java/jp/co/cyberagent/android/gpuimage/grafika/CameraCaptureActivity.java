/*
 * Base activity for a camera screen that shows a filtered GL preview and records it to a file
 * through a muxer fed by one video and one audio encoder. Subclasses call layoutcreated to supply
 * the preview view and create the handler, then initCaptureParam to set the capture state, preview
 * ratio and video size. startRecording builds the muxer and encoders, and the encoder listener
 * hands the video encoder to the renderer on the GL thread through setVideoEncoder. CameraHandler,
 * which is given to the muxer, turns messages into calls on the UI thread, such as the subclass
 * hooks onEncodeFinished and onAudioRecordFailedCallback. Preview ratio choices persist in
 * SharedPreferences files named by a caller-supplied tag.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.grafika.encoder.MediaAudioEncoder;
import jp.co.cyberagent.android.gpuimage.grafika.encoder.MediaEncoder;
import jp.co.cyberagent.android.gpuimage.grafika.encoder.MediaMuxerWrapper;
import jp.co.cyberagent.android.gpuimage.grafika.encoder.MediaVideoEncoder;
import jp.co.cyberagent.android.gpuimage.render.BeautyCameraSurfaceRenderer;

/**
 * record video from camera. video encoding is done by a MediaCodec.
 */
public abstract class CameraCaptureActivity extends Activity implements MediaAudioEncoder.OnAudioRecordFailCallback {
	public static final int FILTER_NONE = 0;
	public static final int FILTER_BLACK_WHITE = 1;
	public static final int FILTER_BLUR = 2;
	public static final int FILTER_SHARPEN = 3;
	public static final int FILTER_EDGE_DETECT = 4;
	public static final int FILTER_EMBOSS = 5;

	/**
	 * Holds the activity only through a WeakReference, so queued messages do not keep a finished
	 * activity alive; once invalidateHandler clears it, handleMessage logs and drops every
	 * message.
	 */
	public static class CameraHandler extends Handler {
		public static final int MSG_SET_SURFACE_TEXTURE = 0;
		public static final int MSG_RECORD_FINISHED = 1;
		public static final int MSG_SURFACE_LAYOUT_FINISHED = 2;
        public static final int MSG_AUDIO_PERMISSION_DENY = 3;
		private WeakReference<CameraCaptureActivity> mWeakActivity;
		public CameraHandler(CameraCaptureActivity activity) {
			mWeakActivity = new WeakReference<CameraCaptureActivity>(activity);
		}

		// call this on the main thread once we are done with the activity
		// to avoid a leaky
		public void invalidateHandler() {
			mWeakActivity.clear();
		}

		@Override
		// runs on UI thread
		public void handleMessage(Message inputMessage) {
			int what = inputMessage.what;

			CameraCaptureActivity activity = mWeakActivity.get();
			if (activity == null) {
				Log.w(TAG, "CameraHandler.handleMessage: activity is null");
				return;
			}

			switch (what) {
			case MSG_SET_SURFACE_TEXTURE:
				break;
			case MSG_RECORD_FINISHED:
				// MSG_RECORD_FINISHED must carry a Boolean in obj; a null obj throws
				// NullPointerException on unboxing, and any other type throws ClassCastException.
				boolean bFailed = (Boolean)inputMessage.obj;
				activity.onEncodeFinished(bFailed);
				break;
			case MSG_SURFACE_LAYOUT_FINISHED:
				activity.handleSetSurfaceContainerSize();
				break;
            case MSG_AUDIO_PERMISSION_DENY:
                activity.handleAudioPermissionDeny();
                break;
			default:
				// Any unrecognised what code throws on the UI thread, so each new message id needs
				// its own case; MSG_SET_SURFACE_TEXTURE is accepted but does nothing.
				throw new RuntimeException("unknown msg " + what);
			}
		}
	}
	
    /**
     * Names of SharedPreferences files passed as strPreviewTag; each file keeps its own "ratio"
     * entry, so different screens remember separate ratios.
     */
    public static final String PreviewRatioSharedPrefStr = "PreviewRatio";
    public static final String PreviewFilterRatioSharedPrefStr = "PreviewFilterRatio";

    private static final String TAG = "CameraCaptureActivity"; 

    private static final File OUTPUT_DIR = Environment.getExternalStorageDirectory();
    
    /**
     * Read by handleSetSurfaceContainerSize when MSG_SURFACE_LAYOUT_FINISHED arrives, so both must
     * be set before that message is sent; until then they are 0.
     */
    public int mSurfaceContainerWidth = 0;
    public int mSurfaceContainerHeight = 0;
    private String curPreviewStr = PreviewRatioSharedPrefStr; // 当前标记对比比例的字符串
    
    protected CameraHandler mCameraHandler;
    /**
     * Non-null only while a recording is active; startRecording refuses to start while it is set,
     * and stopRecording and handleAudioPermissionDeny reset it to null.
     */
    private MediaMuxerWrapper mMuxer = null;
	/**
	 * Set by updateVideoSize and passed to MediaVideoEncoder in the order height, then width.
	 */
	protected int mVideoWidth, mVideoHeight;
    
    public BeautyCameraGLSurfaceView mCameraSurfaceView;
    /**
     * Starts true and is set false once startRecording has built a muxer; nothing in this class
     * sets it back, so later startRecording calls return RESULT_FAIL_NOT_PREPARE unless a subclass
     * resets it.
     */
    protected boolean mRecordingEnabled = true;
    protected boolean isDelayTake = false;
    protected boolean isTouchTake = false;
    protected boolean isFillLight = false;

    protected boolean hasTwoPicSize = false;
    protected String curFilterPath = ""; //<-当前的魔法图片路径
    protected GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE mFilterType = GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_LIANGBAI;
    // 是否没打开相机
    protected boolean isNoOpenCamera = false;

    // 音频录制权限是否被拒绝了
    protected boolean mAudioPermissionDeny = false;

    /**
     * 拍照或者开始录像的返回结果
     */
    public enum EnumRecordResult {
        RESULT_SUCCESS, // 成功
        RESULT_FAIL_NOT_PREPARE, // [失败]没有预先执行prepare相关操作
        RESULT_FAIL_PERMISSION_DENY, // [失败]权限被拒绝
        RESULT_FAIL_UNKOWN // [失败]其他未知错误
    }

    /**
     * 获取当前预览窗比例
     */
    public CameraGLSurfaceView.EnumPreviewRatio getInitPreviewRatio(String strPreviewTag) {

        // Also records the tag in curPreviewStr. Example: a stored "43" gives Ratio_four2three,
        // while a missing key reads as "" and falls to the locale default, which is 4:3 for
        // language "zh" and 1:1 for any other language.
        curPreviewStr = strPreviewTag;
        SharedPreferences sh = getSharedPreferences(curPreviewStr, MODE_PRIVATE);
        String strValue = sh.getString("ratio", "");

        CameraGLSurfaceView.EnumPreviewRatio eRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_none;
        if (strValue.compareTo("none") == 0) {
            eRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_none;
        } else if (strValue.compareTo("11") == 0) {
            eRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one;
        } else if (strValue.compareTo("43") == 0) {
            eRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three;
        } else {
            // 如果是中文，则4:3设置为默认
            if(Locale.getDefault().getLanguage().compareTo("zh") == 0) {
                eRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_four2three;
            } else {
                // 否则设定为1:1
                eRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one;
            }
        }

        return eRatio;
    }

    /**
     * 保存对比比例
     */
    public void savePreviewRatio(CameraGLSurfaceView.EnumPreviewRatio eRatio, String strPreviewTag) {

        curPreviewStr = strPreviewTag;
        SharedPreferences sh = getSharedPreferences(curPreviewStr, MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        // Any enum value other than the three cases stores "", which getInitPreviewRatio later
        // reads back as the locale default.
        String strName = "";
        switch (eRatio) {
            case Ratio_none:
                strName = "none";
                break;
            case Ratio_one2one:
                strName = "11";
                break;
            case Ratio_four2three:
                strName = "43";
                break;
        }

        editor.putString("ratio", strName);
        // commit writes synchronously on the calling thread; its success result is not checked.
        editor.commit();
    }

    /**
     * 初始化拍照的参数(相机界面显示前调用)
     *
     * @param nScreenWidth 屏幕宽度
     * @param nScreenHeight 屏幕高度
     * @param state 拍摄的状态
     * @param strPreviewTag 预览窗标识
     */
    public void initCaptureParam(int nScreenWidth, int nScreenHeight, CameraGLSurfaceView.EnumCameraCaptureState state, String strPreviewTag) {

        // Does nothing until layoutcreated has supplied the preview view.
        if (mCameraSurfaceView != null) {
        	CameraGLSurfaceView.EnumPreviewRatio eRatio;
            // 设置模式
            mCameraSurfaceView.setCaptureState(state);

            // Photo and continuous-photo modes always use Ratio_none and skip both the stored
            // ratio and the video size; only video mode reads the preferences.
            boolean bIsPhotoState = state == CameraGLSurfaceView.EnumCameraCaptureState.STATE_TAKE_PHOTO || state == CameraGLSurfaceView.EnumCameraCaptureState.STATE_CONTINUOUS_PHOTO;

            // 设置预览窗参数
            if (bIsPhotoState) {
                eRatio = CameraGLSurfaceView.EnumPreviewRatio.Ratio_none;
            } else {
                eRatio = getInitPreviewRatio(strPreviewTag);
            }

            mCameraSurfaceView.setPreviewRatio(eRatio);

            // 初始化相关
            mCameraSurfaceView.initCameraPreviewSize(nScreenWidth, nScreenHeight, eRatio);
            
            // 只有录像模式才需要更新视频尺寸
            if (!bIsPhotoState) {
                updateVideoSize(nScreenWidth, nScreenHeight, eRatio);
            }
        }
    }

    public void updateVideoSize(int nScreenWidth, int nScreenHeight, CameraGLSurfaceView.EnumPreviewRatio eRatio) {
    	// Example: a 1080x1920 screen has 2,073,600 pixels, which is not below 864*1800 =
    	// 1,555,200, so it gets 800x600; a 720x1280 screen (921,600) gets 640x480. For 1:1 the
    	// width is set to the height, giving 600x600 or 480x480.
    	if (nScreenWidth * nScreenHeight < 864 * 1800) {
    		mVideoWidth = 640;
    		mVideoHeight = 480;
    	} else {
    		mVideoWidth = 800;
    		mVideoHeight = 600;
    	}
    	if (eRatio == CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one) {
    		mVideoWidth = mVideoHeight;
    	}
    }

    /**
     * Does nothing; the subclass hook onAudioRecordFailedCallback is called only from
     * handleAudioPermissionDeny, on MSG_AUDIO_PERMISSION_DENY.
     */
    @Override
    public void onAudioRecordFail() {
    }

    /** 处理音频录制权限被拒绝的情况 */
    private void handleAudioPermissionDeny() {
        // The subclass is notified before the muxer is stopped and dropped, so a later
        // stopRecording returns false.
        onAudioRecordFailedCallback();
        if (mMuxer != null) {
            //停止录制
            mMuxer.stopRecording();
            mMuxer = null;
        }
    }

    /** 音频录制失败的回调，提供给子类重写 */
    protected abstract void onAudioRecordFailedCallback();

    /** 切换摄像头 */
    protected void switchCamera() {
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.switchCamera();

            // While recording, the current video encoder is handed to the renderer again, so
            // setEglContext runs again with the renderer's camera texture id; a null result from
            // getVideoEncoder detaches the encoder.
            if (mMuxer != null) {
                MediaVideoEncoder encoder = mMuxer.getVideoEncoder();
                setVideoEncoder(encoder);
            }
        }
    }

    /**
     * 开始录制
     *
     * @param strFileFullName 要保存的文件(带绝对路径)
     * @return 返回录制结果EnumRecordResult
     */
    protected EnumRecordResult startRecording(String strFileFullName) {

        boolean bException = false;

        EnumRecordResult result = EnumRecordResult.RESULT_SUCCESS;

        // Needs both no active muxer and mRecordingEnabled; otherwise the result is
        // RESULT_FAIL_NOT_PREPARE and nothing is created.
        if (mMuxer == null && mRecordingEnabled) {
            try {
                mMuxer = new MediaMuxerWrapper(strFileFullName, mCameraHandler);
                mRecordingEnabled = false;

                // 判断权限
                getApplicationContext().checkPermission(Manifest.permission.RECORD_AUDIO, android.os.Process.myPid(), android.os.Process.myUid());
                getApplicationContext().checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), android.os.Process.myUid());
                // The encoders are not kept in fields here; the video encoder is later fetched
                // back from the muxer through getVideoEncoder.
                new MediaVideoEncoder(mMuxer, mMediaEncoderListener, mVideoHeight, mVideoWidth);
                new MediaAudioEncoder(mMuxer, mMediaEncoderListener, this);
                // A failed prepare maps to RESULT_FAIL_PERMISSION_DENY and recording is not
                // started; an IOException from any step maps to RESULT_FAIL_UNKOWN.
                if (!mMuxer.prepare()) {
                    bException = true;
                    result = EnumRecordResult.RESULT_FAIL_PERMISSION_DENY;
                }

                if (!bException) {
                    mMuxer.startRecording();
                    mMuxer.resumeRecording();
                }

            } catch (final IOException e) {
                bException = true;
                result = EnumRecordResult.RESULT_FAIL_UNKOWN;
            }

        } else {
            // 没有初始化好
            result = EnumRecordResult.RESULT_FAIL_NOT_PREPARE;
        }

        return result;
    }

    /**
     * Returns true only when a muxer existed and stopped without throwing; any exception is
     * swallowed and returns false, leaving mMuxer unchanged.
     */
    protected boolean stopRecording() {
        boolean bSucceed = false;

        try {
            // 停止录制
            if (mMuxer != null) {
                mMuxer.stopRecording();
                mMuxer = null;
                bSucceed = true;
            }
        } catch (Exception e) {
            // 崩溃
        }

        return bSucceed;
    }

    /**
     * 拍视频时暂停
     */
    protected void pauseRecording() {
        // Both pause and resume are no-ops when no recording is active.
        if (mMuxer != null) {
            mMuxer.pauseRecording();
        }
    }

    /**
     * 拍视频时恢复拍摄
     */
    protected void resumeRecording() {
        if (mMuxer != null) {
            mMuxer.resumeRecording();
        }
    }

	/**
	 * Must run before onResume, because onResume, onPause and onDestroy use mCameraSurfaceView and
	 * mCameraHandler without null checks; caller and isOpenSoft are not used here.
	 */
	protected void layoutcreated(BeautyCameraGLSurfaceView glview, Context caller, boolean isOpenSoft){
		mCameraHandler = new CameraHandler(this);
        mCameraSurfaceView = glview;
	}
	
	
	/**
	 * 完成录制,处理其他事情
	 * @param bFailed 是否失败
	 */
	protected abstract void onEncodeFinished(boolean bFailed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // -------------------------------------------------------------------
    // *************************  MagicCam **************************
    // -------------------------------------------------------------------

    /**
     * 读取魔法图片
     */
    protected abstract Bitmap loadBeautyMagic(float maxSize);

    @Override
    protected void onResume() {
        super.onResume();

        mCameraSurfaceView.resumeAll();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause -- releasing camera");
        mCameraSurfaceView.pauseAll();

        // Runs after the view is paused, so leaving the screen ends any recording in progress.
        stopRecording();
        
        super.onPause();

        Log.e(TAG, "onPause complete");
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Clears the handler's activity reference so messages that arrive later are dropped
        // instead of reaching a destroyed activity.
        mCameraHandler.invalidateHandler();
        super.onDestroy();
    }

    /**
     * Only video encoder events change state: onPrepared attaches the encoder to the renderer and
     * onStopped detaches it; audio encoder events are only logged.
     */
    private final MediaEncoder.MediaEncoderListener mMediaEncoderListener = new MediaEncoder.MediaEncoderListener() {
        @Override
        public void onPrepared(final MediaEncoder encoder) {
            Log.i(TAG, "onPrepared:encoder=" + encoder);
            if (encoder instanceof MediaVideoEncoder)
                setVideoEncoder((MediaVideoEncoder) encoder);
        }

        @Override
        public void onStopped(final MediaEncoder encoder) {
            Log.i(TAG, "onStopped:encoder=" + encoder);
            if (encoder instanceof MediaVideoEncoder)
                setVideoEncoder(null);
        }
    };
    /**
     * @param encoder muxer to write
     */
    public void setVideoEncoder(final MediaVideoEncoder encoder) {
    	// The renderer is looked up on the calling thread, but the swap is queued to the GL
    	// thread, where EGL14.eglGetCurrentContext returns the preview's context for the encoder
    	// to share along with the camera texture. Inside one lock on the renderer, setEglContext
    	// completes before mVideoEncoder is assigned.
    	final BeautyCameraSurfaceRenderer render = (BeautyCameraSurfaceRenderer) mCameraSurfaceView.getRender();
		mCameraSurfaceView.queueEvent(new Runnable() {
            @Override
            @SuppressLint("NewApi")
            public void run() {
            	synchronized (render) {
                    if (encoder != null) {
                        encoder.setEglContext(EGL14.eglGetCurrentContext(), render.getCameraTexId());
                    }
                    render.mVideoEncoder = encoder;
                }
            }
        });
	}
    
    private void handleSetSurfaceContainerSize() {
        // Forwards the container size stored in the public fields to the preview view on the UI
        // thread.
        mCameraSurfaceView.setSurfaceContainerSize(mSurfaceContainerWidth, mSurfaceContainerHeight);
    }

}
