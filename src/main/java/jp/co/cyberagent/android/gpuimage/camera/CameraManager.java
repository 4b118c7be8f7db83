/*
 * Wraps the legacy android.hardware.Camera in one shared instance. setupCamera opens a camera with
 * the requested facing and applies preview, picture, focus and scene parameters. It then collects
 * flash modes and passes the Camera and a single-thread executor to the registered callback. The
 * open Camera, chosen sizes, facing and preview flag live in fields shared across calls. Desired
 * sizes and the callback therefore need to be set before setupCamera. Preview is started with
 * startCameraPreview or setSurfaceTexture and is ended with stopCameraPreview or releaseCamera.
 */
package jp.co.cyberagent.android.gpuimage.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.grafika.CameraUtils;

import static android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
import static android.hardware.Camera.Parameters.FLASH_MODE_AUTO;
import static android.hardware.Camera.Parameters.FLASH_MODE_OFF;
import static android.hardware.Camera.Parameters.FLASH_MODE_ON;
import static android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
import static android.hardware.Camera.Parameters.SCENE_MODE_PORTRAIT;
import static jp.co.cyberagent.android.gpuimage.grafika.CameraUtils.getOptimalSize;

public class CameraManager {
    private static final String TAG = "CameraManager";
    /**
     * One worker thread handed to the callback in setupCamera, so tasks submitted to it run one at
     * a time in submission order.
     */
    public static final Executor mCameraThreadExecutor = Executors.newSingleThreadExecutor();
    private static CameraManager instance = null;

    private CameraManager() { }

    public static CameraManager getInstance() {
        // Creates the instance on the first call and returns that same object afterwards; there is
        // no locking around the check and assignment.
        return instance != null ? instance : (instance = new CameraManager());
    }

    /**
     * Both stay 0 until setDesiredPreviewSize; the preview, picture and boolean setVideoSize
     * helpers use them as targets.
     */
    protected int mDesiredCameraWidth = 0;
    protected int mDesiredCameraHeight = 0;
    /**
     * Written by either setVideoSize overload; camera parameters are not changed by these values.
     */
    protected int mVideoWidth = 0;
    protected int mVideoHeight = 0;

    private Camera mCamera = null;
    /**
     * Lets startCameraPreview and stopCameraPreview each act once per cycle, so repeated calls do
     * nothing.
     */
    private boolean previewIsRunning = false;

    private Camera.Size mTakePicSize;

    private int mCameraId = 0;
    private boolean mUseAutoFocus = false;
    /**
     * The facing setupCamera asks for; openCamera overwrites it when the device has exactly one
     * camera.
     */
    protected boolean mIsFrontFacing = true;
    private int mCameraPreviewWidth;
    private int mCameraPreviewHeight;
    /**
     * Reused list: getCamFlashModesList clears and refills it, so a list returned earlier changes
     * on the next call.
     */
    private ArrayList<String> mFlashModeList = new ArrayList<String>();
    private ICameraSetupCallback mCallback = null;
    private CameraInfo mCurCameraInfo = null;
    /**
     * Passed to autoFocus; the focus result is ignored.
     */
    Camera.AutoFocusCallback mFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    };


    public void setSetUpCallback(ICameraSetupCallback callback) {
        mCallback = callback;
    }


    public CameraInfo getCurCameraInfo() {
        return mCurCameraInfo;
    }

    /**
     * Only flips the flag; openCamera opens nothing while a camera is held, so releaseCamera must
     * run before setupCamera picks the other side.
     */
    public void changeFaceSide() {
        mIsFrontFacing = !mIsFrontFacing;
    }

    public void setIsFrontFace(boolean isFrontFace) {
        mIsFrontFacing = isFrontFace;
    }

    public boolean getIsFrontFace() {
        return mIsFrontFacing;
    }

    public void setUseAutoFocus(boolean useAutoFocus) {
        mUseAutoFocus = useAutoFocus;
    }

    public boolean getUseAutoFocus() {
        return mUseAutoFocus;
    }

    public int getCameraId() {
        return mCameraId;
    }

    /**
     * openCamera overwrites this with the index it opens and does not read it to choose a camera.
     */
    public void setCameraId(int pId) {
        mCameraId = pId;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public boolean isPreviewRunning() {
        return previewIsRunning;
    }

    public int getPreviewWidth() {
        return mCameraPreviewWidth;
    }

    public int getPrevieHeight() {
        return mCameraPreviewHeight;
    }

    public Camera.Size getTakePictureSize() {
        return mTakePicSize;
    }

    /**
     * Takes effect only at the next setCameraParam or setupCamera, which read these fields.
     */
    public void setDesiredPreviewSize(int pWidth, int pHeight) {
        mDesiredCameraWidth = pWidth;
        mDesiredCameraHeight = pHeight;
    }

    /**
     * Does nothing when a camera is already held; desiredWidth and desiredHeight are not used
     * here. onCameraOpenFailed is called without a null check, so a callback must be registered
     * first.
     */
    protected void openCamera(int desiredWidth, int desiredHeight, int cameraFacing) {
        if (mCamera == null) {
            // Blocks the calling thread for 100 ms before the cameras are queried.
            SystemClock.sleep(100);
            mCurCameraInfo = new CameraInfo();

            Log.i(TAG, "camera open start");
            int numberOfCameras = Camera.getNumberOfCameras();
            // With a single camera, index 0 is opened whatever facing was requested, and
            // mIsFrontFacing is set from that camera's info.
            if (numberOfCameras == 1) {
                try {
                    Camera.getCameraInfo(0, mCurCameraInfo);
                    mCamera = Camera.open(0);
                    mCameraId = 0;
                    mIsFrontFacing = mCurCameraInfo.facing == CAMERA_FACING_FRONT;
                } catch (Exception e) {
                    mCallback.onCameraOpenFailed();
                    return;
                }
            } else {
                // Scans indices in order and opens the first camera whose facing matches, e.g. a
                // back request where index 0 is back opens 0 and leaves the loop.
                for (int i = 0; i < numberOfCameras; i++) {
                    try {
                        Camera.getCameraInfo(i, mCurCameraInfo);
                    }catch (Exception e){
                        mCallback.onCameraOpenFailed();
                        return;
                    }
                    if (mCurCameraInfo.facing == cameraFacing) {
                        Log.i(TAG, "camera open:" + i);
                        try {
                            mCamera = Camera.open(i);
                            mCameraId = i;
                            break;
                        }catch (Exception e){
                            mCallback.onCameraOpenFailed();
                            return;
                        }
                    }
                }
            }
            // Called before the null check below, so it also runs when no matching camera was
            // found.
            CameraUtils.tryDisableShutterSound(mCurCameraInfo, mCamera);

            // Reached when no index matched the facing or there are no cameras; the callback hears
            // of it but setupCamera still continues.
            if (mCamera == null) {
                mCallback.onCameraOpenFailed();
            }
        }
    }


    public void setPreviewSize() {
        if (mCamera != null) {
            Camera.Parameters parms = mCamera.getParameters();

            Camera.Size size = getOptimalSize(parms.getSupportedPreviewSizes(), mDesiredCameraWidth, mDesiredCameraHeight);

            parms.setPreviewSize(size.width, size.height);
            // Cached so getPreviewWidth and getPrevieHeight answer without querying the camera.
            mCameraPreviewWidth = size.width;
            mCameraPreviewHeight = size.height;
            mCamera.setParameters(parms);
        }
    }

    public void setPictureSize(Context context) {
        if (mCamera != null) {
            Camera.Parameters parms = mCamera.getParameters();

            // The thresholds below are compared against whatever value getTotalMemory returns.
            float totalsize = CameraUtils.getTotalMemory(context);
            if (totalsize < 0.7f) {
                mTakePicSize = getOptimalSize(parms.getSupportedPictureSizes(), mDesiredCameraWidth, mDesiredCameraHeight);
            } else if (totalsize > 0.7f && totalsize < 1.7f) {
                mTakePicSize = getOptimalSize(parms.getSupportedPictureSizes(), mDesiredCameraWidth * 2, mDesiredCameraHeight * 2);
            } else if (totalsize > 1.7f) {
                mTakePicSize = getOptimalSize(parms.getSupportedPictureSizes(), mDesiredCameraWidth * 3, mDesiredCameraHeight * 3);
            }

            // Below 1.5 the target is the desired size, otherwise 1.5 times it truncated to int,
            // e.g. desired 1280x720 targets 1920x1080.
            if (totalsize < 1.5) {
                mTakePicSize = getOptimalSize(parms.getSupportedPictureSizes(),
                        mDesiredCameraWidth, mDesiredCameraHeight);
            } else {
                mTakePicSize = getOptimalSize(parms.getSupportedPictureSizes(),
                        (int) (1.5 * mDesiredCameraWidth), (int) (1.5 * mDesiredCameraHeight));
            }
            // When no size was chosen, the camera keeps its current picture size, but the
            // parameters are still written back.
            if (mTakePicSize != null) {
                String tempstr = "";
                for (int i = 0; i < parms.getSupportedPictureSizes().size(); i++) {
                    Camera.Size sizetemp = parms.getSupportedPictureSizes().get(i);
                    tempstr += "  picsize" + i + ":" + sizetemp.width + "," + sizetemp.height;

                }
                parms.setPictureSize(mTakePicSize.width, mTakePicSize.height);
            }
            mCamera.setParameters(parms);
        }
    }

    /**
     * Only fills mVideoWidth and mVideoHeight; nothing changes if no camera is open or
     * choosePreviewSize returns null.
     */
    public void setVideoSize(boolean isSquare) {
        if (mCamera != null) {
            Camera.Parameters parms = mCamera.getParameters();
            Camera.Size size = CameraUtils.choosePreviewSize(parms, mDesiredCameraWidth, mDesiredCameraWidth);
            if (size != null) {
                int min;
                // The shorter side becomes the square edge, e.g. 1280x720 gives 720x720 when
                // isSquare is set.
                if (size.width > size.height) {
                    min = size.height;
                } else {
                    min = size.width;
                }
                if (isSquare) {
                    mVideoWidth = min;
                    mVideoHeight = min;
                } else {
                    mVideoWidth = size.width;
                    mVideoHeight = size.height;
                }
            }
        }
    }

    public void setCameraParam(Context context, boolean isSquare) throws Exception {
        if (mCamera != null) {
            // Each helper reads and writes the camera parameters itself before the focus and scene
            // pass below; a value the camera rejects in setParameters surfaces as an exception to
            // the caller.
            setPreviewSize();

            //设置保存照片尺寸
            setPictureSize(context);
            //设置视频尺寸
            setVideoSize(isSquare);

            Camera.Parameters parms = mCamera.getParameters();

            // Continuous-picture focus requires auto focus to be enabled, API 14 or later, and the
            // device listing the mode; otherwise the focus mode is left unchanged.
            if (mUseAutoFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && parms.getSupportedFocusModes() != null && parms.getSupportedFocusModes().contains(FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parms.setFocusMode(FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Portrait scene is applied whenever the device supports it, for either facing.
            if (parms.getSupportedSceneModes() != null && parms.getSupportedSceneModes().contains(SCENE_MODE_PORTRAIT)) {
                parms.setSceneMode(SCENE_MODE_PORTRAIT);
            }

            // parms was read after the helpers ran, so it already holds the sizes they chose.
            mCamera.setParameters(parms);
        }
    }

    public void startCameraPreview() {
        if (!previewIsRunning && mCamera != null) {
            mCamera.startPreview();
            previewIsRunning = true;
        }
    }

    public void stopCameraPreview() {
        if (previewIsRunning && mCamera != null) {
            mCamera.stopPreview();
            previewIsRunning = false;
        }

    }

    /**
     * previewIsRunning is reset here, so after reopening, startCameraPreview starts the preview.
     */
    public void releaseCamera() {
        if (mCamera != null) {
            // stopPreview is called regardless of previewIsRunning; clearing mCamera lets the next
            // openCamera open a camera again.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        previewIsRunning = false;
    }

    @SuppressLint("NewApi")
    public void setSurfaceTexture(SurfaceTexture st) {
        // Does nothing if either the camera or the texture is null; IOException from binding is
        // rethrown unchecked.
        if (mCamera != null && st != null) {
            try {
                mCamera.setPreviewTexture(st);
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
            // previewIsRunning is not updated here, so a later startCameraPreview still calls
            // startPreview.
            mCamera.startPreview();
        }
    }

    /**
     * Opens the camera facing as mIsFrontFacing says; configuration errors are printed and setup
     * continues. The callback then receives mCamera, which may be null.
     */
    public void setupCamera(Context context, boolean isSquare) {
        // If a camera is already held it is kept as is, including its facing.
        openCamera(mDesiredCameraWidth, mDesiredCameraHeight, mIsFrontFacing ? CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        try {
            setCameraParam(context, isSquare);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refreshes mFlashModeList for the opened camera; callers read it through
        // getCamFlashModesList.
        getCamFlashModesList();
        if (mCallback != null) {
            mCallback.onCameraSetUp(mCamera, mCameraThreadExecutor);
        }
    }

    public void setAutoFocus() {
        // Runs one autofocus pass only for a back-facing camera with auto focus enabled; any
        // exception, including no camera being open, is only logged.
        if (mUseAutoFocus && !mIsFrontFacing) {
            try {
                mCamera.autoFocus(mFocusCallback);
            } catch (Exception e) {
                Log.i(TAG, "set autoFocus failed");
            }
        }
    }

    /**
     * Returns the supported modes in the fixed order auto, on, off, e.g. a device offering off and
     * torch yields [off]; the list is empty when there is no camera or the lists are null.
     */
    public ArrayList<String> getCamFlashModesList() {
        mFlashModeList.clear();
        if (mCamera != null) {
            Camera.Parameters param = mCamera.getParameters();
            if (param == null) {
                Log.e(TAG, "camera getParameters return null");
                return mFlashModeList;
            }

            if (param.getSupportedFlashModes() == null) {
                Log.e(TAG, "camera getSupportedFlashModes return null");
                return mFlashModeList;
            }
            if (param.getSupportedFlashModes().contains(FLASH_MODE_AUTO)) {
                mFlashModeList.add(FLASH_MODE_AUTO);
            }
            if (param.getSupportedFlashModes().contains(FLASH_MODE_ON)) {
                mFlashModeList.add(FLASH_MODE_ON);
            }
            if (param.getSupportedFlashModes().contains(FLASH_MODE_OFF)) {
                mFlashModeList.add(FLASH_MODE_OFF);
            }
        }
        return mFlashModeList;
    }

    public void setCameraFlashlight(String cameraflashflag) {
        if (mCamera != null) {
            try {
                // Any failure, such as a mode the device rejects, is silently ignored.
                final Camera.Parameters param = mCamera.getParameters();
                param.setFlashMode(cameraflashflag);
                mCamera.setParameters(param);
            } catch (Exception e) {
            }
        }
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // Without a camera the requested values are stored as given; with one they are replaced by
        // choosePreviewSize's result, or left unchanged if it returns null.
        if (mCamera == null) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
        } else {
            //Camera v1 no function to set video size
            Camera.Parameters params = mCamera.getParameters();
            Camera.Size previewSize = CameraUtils.choosePreviewSize(params, videoWidth, videoHeight);
            if (previewSize != null) {
                mVideoWidth = previewSize.width;
                mVideoHeight = previewSize.height;
            }
        }
    }

    /**
     * onCameraSetUp comes from setupCamera and may receive a null camera; onCameraOpenFailed comes
     * from openCamera.
     */
    public interface ICameraSetupCallback {
        void onCameraSetUp(Camera camera, Executor cameraThreadExecutor);

        void onCameraOpenFailed();

    }
}
