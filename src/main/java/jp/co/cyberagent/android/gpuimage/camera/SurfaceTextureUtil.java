/*
 * Joins two independent readiness events, camera ready and render texture ready, and connects them
 * once both have arrived, in either order. Each event stores its inputs and sets its flag, then
 * calls trySurfaceTexture. When both flags are set, trySurfaceTexture attaches the frame listener
 * to the renderer's camera texture and passes the camera to setUpSurfaceTexture. Failures are
 * logged and reported to Crashlytics rather than thrown.
 */
package jp.co.cyberagent.android.gpuimage.camera;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.concurrent.Executor;

import jp.co.cyberagent.android.gpuimage.render.BaseSurfaceRenderer;

public class SurfaceTextureUtil {
    private static final String TAG = "SurfaceTextureUtil";

    Camera mCamera;
    Executor cameraThreadExecutor;
    BaseSurfaceRenderer mRenderer;
    SurfaceTexture.OnFrameAvailableListener mFrameAvailableListener;

    boolean isCameraReady = false;
    boolean isTextureReady = false;

    @SuppressLint("NewApi")
    private void trySurfaceTexture() {
        // The flags are never reset, so each later ready call reconnects using the newest stored
        // values.
        if (isCameraReady && isTextureReady){
            BaseSurfaceRenderer renderer = mRenderer;
            SurfaceTexture.OnFrameAvailableListener frameAvailableListener = mFrameAvailableListener;
            Camera camera = mCamera;
            // A null camera, as from a failed setup, skips the connection without any report.
            if (camera != null) {
                try {
                    renderer.getCameraTexture().setOnFrameAvailableListener(frameAvailableListener);
                    renderer.setUpSurfaceTexture(camera);
                } catch (final Exception localException) {
                    Log.e(TAG, localException.toString());
                    Crashlytics.logException(localException);
                    localException.printStackTrace();
                }
            }
        }
    }

    public void onCameraReady(SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener_, Camera camera_, Executor thread) {
        mFrameAvailableListener = onFrameAvailableListener_;
        mCamera = camera_;
        cameraThreadExecutor = thread;
        isCameraReady = true;
        trySurfaceTexture();
    }

    public void onTextureReady(BaseSurfaceRenderer baseSurfaceRenderer) {
        mRenderer = baseSurfaceRenderer;
        isTextureReady = true;
        trySurfaceTexture();
    }
}
