/*
 * Coordinates three threads. Callers use the public methods, the camera thread runs camera setup,
 * switching, release, capture and the SurfaceTexture link, and the GL thread draws only when
 * requestRender marks the view dirty. State read across these threads is volatile: the camera
 * thread, the preview ratio and the taking-photo flag. Call initCameraPreviewSize before
 * startCamera so the desired size is with the manager before setup. Call resumeAll and pauseAll
 * from the host's resume and pause, and set an ICameraOperateCallback to hear how switching and
 * picture-taking end.
 */
package jp.co.cyberagent.android.gpuimage.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.render.BaseSurfaceRenderer;

/**
 * GL camera preview. The camera is opened and released through CameraManager on a camera thread
 * (RenderThread); SurfaceTextureUtil joins it to the renderer's texture once both are ready, and each new
 * camera frame asks for a render.
 */
public abstract class CameraGLSurfaceView extends GLSurfaceView implements CameraManager.ICameraSetupCallback,
        SurfaceTexture.OnFrameAvailableListener {

    public enum EnumCameraCaptureState {
        STATE_TAKE_PHOTO,
        STATE_CONTINUOUS_PHOTO,
        STATE_PREPARE_CONTINOUS_RECORD,
        STATE_CONTINOUS_RECORD,
        STATE_PREPARE_SEPERATE_RECORD,
        STATE_SEPERATE_RECORD
    }

    public enum EnumPreviewRatio {
        Ratio_none, Ratio_one2one, Ratio_four2three
    }

    public interface ICameraOperateCallback {
        void onInitCamFlashModeFinished();

        void onCameraOpenFailed(String flag, Exception exception);

        void switchCameraFinish();

        void onPrepareTakePhoto(boolean isFrontFacing);

        void handleTakePhoto(byte[] data);
    }

    protected final CameraManager mCameraManager = CameraManager.getInstance();
    /**
     * It is replaced after a detach and re-attach, and it is volatile so every thread that posts
     * sees the current one.
     */
    private volatile RenderThread mCameraThread = new RenderThread("CameraThread");
    // set once the camera thread has been quit on detach; a new one is started on the next attach
    private boolean mCameraThreadQuit;
    // touched on the camera thread only
    private SurfaceTextureUtil mSurfaceTextureUtil = new SurfaceTextureUtil();
    /**
     * Made once in the constructor by the subclass and never replaced.
     */
    private final BaseSurfaceRenderer mRenderer;
    private ICameraOperateCallback mCallback;
    private EnumCameraCaptureState mCaptureState = EnumCameraCaptureState.STATE_TAKE_PHOTO;
    /**
     * Volatile because callers set it while the runnables on the camera thread read it.
     */
    private volatile EnumPreviewRatio mPreviewRatio = EnumPreviewRatio.Ratio_none;
    private int mDesiredWidth, mDesiredHeight;
    /**
     * Volatile because takePhoto writes it on the caller's thread and the camera thread writes it
     * when no camera is open.
     */
    private volatile boolean mIsTakingPhoto;
    // set while a switch is under way; the screens clear it in switchCameraFinish
    private boolean mIsSwitchCamera;
    private boolean mSoundOn = true;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GLSurfaceView requires the client version before setRenderer and the render mode after
        // it, so these calls must keep this order.
        setEGLContextClientVersion(2);
        // createRenderer runs while this constructor is still executing, before any subclass
        // fields are initialised.
        mRenderer = createRenderer();
        setRenderer(mRenderer);
        // Nothing is drawn until requestRender is called, which each camera frame and each setting
        // change does.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        mCameraThread.start();
    }

    protected abstract BaseSurfaceRenderer createRenderer();

    public BaseSurfaceRenderer getRender() {
        return mRenderer;
    }

    public void setCameraCallBack(ICameraOperateCallback callback) {
        mCallback = callback;
    }

    public EnumCameraCaptureState getCaptureState() {
        return mCaptureState;
    }

    public void setCaptureState(EnumCameraCaptureState state) {
        mCaptureState = state;
    }

    public EnumPreviewRatio getPreviewRatio() {
        return mPreviewRatio;
    }

    /** The ratio the recorded video is cut to; the preview itself shows the whole frame. */
    public void setPreviewRatio(EnumPreviewRatio ratio) {
        mPreviewRatio = ratio;
    }

    /**
     * Asks the camera for a landscape preview of at most 1280 wide: 4:3 when the video is cut to 1:1 or
     * 4:3, else the screen's shape.
     */
    public void initCameraPreviewSize(int screenWidth, int screenHeight, EnumPreviewRatio ratio) {
        int longSide = Math.max(screenWidth, screenHeight), shortSide = Math.min(screenWidth, screenHeight);
        mDesiredWidth = Math.min(longSide, 1280);
        // For example, a 1080x1920 screen gives 1280x720 with Ratio_none and 1280x960 for 1:1 or
        // 4:3, while a 720-wide, 960-long screen gives 960x720 either way.
        mDesiredHeight = ratio == EnumPreviewRatio.Ratio_none ? mDesiredWidth * shortSide / longSide : mDesiredWidth * 3 / 4;
        mCameraManager.setDesiredPreviewSize(mDesiredWidth, mDesiredHeight);
    }

    public int getDesiredWidth() {
        return mDesiredWidth;
    }

    public int getDesiredHeight() {
        return mDesiredHeight;
    }

    public int getPreviewWidth() {
        return mCameraManager.getPreviewWidth();
    }

    public int getPreviewHeight() {
        return mCameraManager.getPrevieHeight();
    }

    public Camera.Size getTakePicSize() {
        return mCameraManager.getTakePictureSize();
    }

    public Camera getCamera() {
        return mCameraManager.getCamera();
    }

    public Camera.CameraInfo getCameraInfo() {
        return mCameraManager.getCurCameraInfo();
    }

    public boolean isFrontFacing() {
        return mCameraManager.getIsFrontFace();
    }

    public ArrayList<String> getFlashLightList() {
        return mCameraManager.getCamFlashModesList();
    }

    public void setCameraFlashlight(String mode) {
        mCameraManager.setCameraFlashlight(mode);
    }

    public void setUseAutoFocus(boolean useAutoFocus) {
        mCameraManager.setUseAutoFocus(useAutoFocus);
    }

    public void setSoundOn(boolean soundOn) {
        mSoundOn = soundOn;
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        mRenderer.setRotation(rotation, flipHorizontal, flipVertical);
        requestRender();
    }

    public boolean getIsTakingPhoto() {
        return mIsTakingPhoto;
    }

    public void setIsTakingPhoto(boolean isTakingPhoto) {
        mIsTakingPhoto = isTakingPhoto;
    }

    public void setIsSwitchCamera(boolean isSwitchCamera) {
        mIsSwitchCamera = isSwitchCamera;
    }

    /** Sizes the view to the preview container. */
    public void setSurfaceContainerSize(int width, int height) {
        // Does nothing until the view has layout params, which is before it is added to a parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** Opens the camera (front or back as CameraManager holds) on the camera thread. */
    public void startCamera() {
        // This view registers before setup, so the manager's result comes back to onCameraSetUp or
        // onCameraOpenFailed; the flag passed is true only for the 1:1 ratio.
        mCameraThread.post(new Runnable() {
            @Override
            public void run() {
                mCameraManager.setSetUpCallback(CameraGLSurfaceView.this);
                mCameraManager.setupCamera(getContext(), mPreviewRatio == EnumPreviewRatio.Ratio_one2one);
            }
        });
    }

    /** Closes this camera and opens the other one; returns once it is open. */
    public void switchCamera() {
        mIsSwitchCamera = true;
        // The latch makes the caller wait until the new camera's setup has returned. It is
        // released before switchCameraFinish, so the caller may go on while that callback still
        // runs on the camera thread.
        final CountDownLatch done = new CountDownLatch(1);
        mCameraThread.post(new Runnable() {
            @Override
            public void run() {
                mCameraManager.releaseCamera();
                mCameraManager.changeFaceSide();
                mCameraManager.setSetUpCallback(CameraGLSurfaceView.this);
                mCameraManager.setupCamera(getContext(), mPreviewRatio == EnumPreviewRatio.Ratio_one2one);
                done.countDown();
                if (mCallback != null) {
                    mCallback.switchCameraFinish();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // The interrupt status is restored and the method returns without waiting, but the
            // posted switch still runs.
            Thread.currentThread().interrupt();
        }
    }

    public void startPreview() {
        Camera camera = getCamera();
        // The camera is null before setup completes and after release, and in that case the call
        // is skipped.
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        Camera camera = getCamera();
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Starts the preview again after a still picture stopped it. */
    public void restartCamera() {
        // Stopping first makes this work whether or not the preview is still running.
        stopPreview();
        startPreview();
    }

    /** Takes a picture (sound as setSoundOn asked); the JPEG goes to the callback's handleTakePhoto on the UI thread. */
    public void takePhoto() {
        // Set before posting so getIsTakingPhoto is true at once. It is cleared here only when
        // there is no camera; otherwise it stays set until setIsTakingPhoto(false).
        mIsTakingPhoto = true;
        mCameraThread.post(new Runnable() {
            @Override
            public void run() {
                Camera camera = getCamera();
                if (camera == null) {
                    mIsTakingPhoto = false;
                    return;
                }
                if (mCallback != null) {
                    mCallback.onPrepareTakePhoto(isFrontFacing());
                }
                camera.enableShutterSound(mSoundOn);
                // Only the JPEG callback is given, so the data arrives already encoded.
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(final byte[] data, Camera camera) {
                        // the screens handle the picture on the UI thread
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // mCallback is read again on the UI thread, so a callback removed
                                // in the meantime gets nothing.
                                if (mCallback != null) {
                                    mCallback.handleTakePhoto(data);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public void resumeAll() {
        // onResume restarts the GL thread so a new camera texture can be made, and the camera open
        // is then posted to the camera thread.
        onResume();
        startCamera();
    }

    public void pauseAll() {
        onPause();
        // This is queued behind any pending camera work, so an open posted by an earlier
        // startCamera completes before this release.
        mCameraThread.post(new Runnable() {
            @Override
            public void run() {
                mCameraManager.releaseCamera();
                // the GL texture goes with the paused surface: wait for a new one and a new camera
                mSurfaceTextureUtil = new SurfaceTextureUtil();
            }
        });
    }

    /** Called by the renderer on the GL thread once its camera texture exists. */
    public void onTextureReady(final BaseSurfaceRenderer renderer) {
        mCameraThread.post(new Runnable() {
            @Override
            public void run() {
                // This is queued on the same thread as pauseAll's reset, so a texture reported
                // after a resume reaches the fresh util.
                mSurfaceTextureUtil.onTextureReady(renderer);
            }
        });
    }

    @Override
    public void onCameraSetUp(Camera camera, Executor cameraThreadExecutor) {
        // A null camera gets no link and no callback.
        if (camera == null) {
            return;
        }
        mSurfaceTextureUtil.onCameraReady(this, camera, cameraThreadExecutor);
        // the preview size is known now: lay out again for those who size the preview from it
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
        if (mCallback != null) {
            mCallback.onInitCamFlashModeFinished();
        }
    }

    @Override
    public void onCameraOpenFailed() {
        if (mCallback != null) {
            mCallback.onCameraOpenFailed("openCamera", new RuntimeException("camera could not be opened"));
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // requestRender may be called from any thread, so the draw is requested on whatever thread
        // the SurfaceTexture reports the frame.
        requestRender();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a re-attach after a detach makes a new thread; the first attach keeps the one
        // started in the constructor.
        if (mCameraThreadQuit) {
            mCameraThread = new RenderThread("CameraThread");
            mCameraThread.start();
            mCameraThreadQuit = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mCameraThread.quitSafely();
        mCameraThreadQuit = true;
    }
}
