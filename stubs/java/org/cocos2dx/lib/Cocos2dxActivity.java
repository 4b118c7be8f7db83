/*
 * Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity) in the form this app customised
 * (recording, scene and listener calls), which no registry serves here. There is no native library, GL scene or JS
 * engine: the native... methods are plain Java, runOnGLThread runs its task at once on the calling thread, and the
 * view that stands for the GL surface draws nothing. Where the engine's native side calls the activity's Java
 * statics by name (initComplete, cocosEnd), this stand-in calls them the same way. The recording is a plain
 * stand-in: startRecording/stopRecording write nothing, and stopping reports recordVideoCompleted on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";

    private static Cocos2dxActivity sContext;
    /** The file name the engine was given for its recording. */
    private static String sRecordVideoName;
    /** The photo paths of the MV scene, as the app handed them over. */
    private static String sPhotoPaths;

    protected String mStartType;
    protected FrameLayout mFrameLayout;
    protected View mGLSurfaceView;
    protected int screenWidth;
    protected int screenHeight;

    private boolean mRunning;
    private String mMuxerPath;
    private boolean mRecording;

    public static Cocos2dxActivity getContext() {
        return sContext;
    }

    public static void setRecordVideoName(String name) {
        sRecordVideoName = name;
    }

    public static void nativePauseVideo() {
    }

    public static void nativeResumeVideo() {
    }

    public static void nativeSetImagePaths(String paths) {
        sPhotoPaths = paths;
    }

    public static String nativeGetPhotoPath() {
        return sPhotoPaths;
    }

    public static void nativeReplaceScene(int effectType, String content, boolean record) {
    }

    /** Asks for the video at url to get a new GL texture after a context loss; no GL context is lost here. */
    public static void nativeReInitGLListener(String url) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        mFrameLayout = new FrameLayout(this);
        mGLSurfaceView = new View(this);
        mGLSurfaceView.setBackgroundColor(Color.BLACK);
        mFrameLayout.addView(mGLSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mFrameLayout);

        // The engine reports that the app is up once the activity has been created.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAppInit();
            }
        });
    }

    /** Called once the engine is up. */
    protected void onAppInit() {
    }

    /** Tells the engine which JS project to run; this stand-in runs none. */
    public void setProjectName() {
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    /** The engine is up as soon as it is asked, so the activity hears initComplete at once. */
    public void nativeInitCompleteListener() {
        callActivityStatic("initComplete");
    }

    public void nativeVideoEndPlayListener() {
    }

    public void nativeSetupCaptureListener() {
    }

    public void nativeMVCaptureTimeListener() {
    }

    /** Starts the scene. */
    public void run() {
        mRunning = true;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /** Ends the engine, which then asks the activity to close through its cocosEnd. */
    public void end() {
        mRunning = false;
        callActivityStatic("cocosEnd");
    }

    /** Ends the engine and closes the activity at once. */
    public void directEnd() {
        mRunning = false;
        finish();
    }

    /** Prepares the recording of the scene into path. */
    public void initMuxer(String path) {
        mMuxerPath = path;
    }

    public void startRecording() throws IOException {
        if (mMuxerPath == null) {
            throw new IOException("initMuxer was not called");
        }
        mRecording = true;
    }

    public void stopRecording() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordVideoCompleted();
            }
        });
    }

    /** Called on the UI thread once a recording has been written. */
    protected void recordVideoCompleted() {
    }

    private void callActivityStatic(String name) {
        try {
            getClass().getMethod(name).invoke(null);
        } catch (NoSuchMethodException e) {
            Log.w(TAG, getClass().getName() + " has no " + name + "()");
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
