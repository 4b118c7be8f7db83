/*
 * Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity) in the form this app customised
 * (recording, scene and listener calls), which no registry serves here. There is no native library, GL scene or JS
 * engine: the native... methods are plain Java, runOnGLThread runs its task at once on the calling thread, and the
 * view that stands for the GL surface draws nothing. Where the engine's native side calls the activity's Java
 * statics by name (initComplete, cocosEnd, mvCaptureTime, videoEndPlay), this stand-in calls them the same way.
 * The recording is a plain stand-in too: a scene replaced for recording (nativeReplaceScene(..., true) after
 * startRecording) is written to the record file (setRecordVideoName) by the machine's ffmpeg from what the scene
 * was given, without the template's effects: a "video" layer (PIP) is the clip at Cocos2dxHelper's
 * "recordVideoPath" without its sound, a "picture" layer (MV) a slideshow of the photos of nativeSetImagePaths, a
 * second each. An MV scene reports its length (mvCaptureTime) when it starts; once the file is written the scene
 * ends (videoEndPlay). Stopping the recording reports recordVideoCompleted on the UI thread.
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

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";
    /** The machine's ffmpeg (Debian's package), which writes the recordings here. */
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    /** Size of an MV slideshow: the producer shows MV scenes at 2:3. */
    private static final int SLIDE_WIDTH = 480;
    private static final int SLIDE_HEIGHT = 720;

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
        // Without a recording in progress the call does nothing and nothing is drawn, where the
        // engine would replace its running scene.
        if (record && sContext != null && sContext.mRecording) {
            sContext.recordScene();
        }
    }

    /** Calls the JS project's global function funcName with arg for its string result; no JS runs here, so none. */
    public static String nativeCallJSGlobalFuncReturnString(String funcName, String arg) {
        return null;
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

    /**
     * These listeners register nothing: videoEndPlay and mvCaptureTime reach the activity from
     * recordScene whether or not they were called.
     */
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

    /**
     * recordVideoCompleted is posted at once and does not wait for the ffmpeg thread, so the
     * record file may still be being written when it arrives.
     */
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

    /** Plays the scene that is being recorded: writes the record file on a thread of its own, then ends it. */
    private void recordScene() {
        final String target = sRecordVideoName;
        final boolean pictures = "picture".equals(Cocos2dxHelper.getStringForKey("layer_type", ""));
        final String clip = Cocos2dxHelper.getStringForKey("recordVideoPath", "");
        final List<String> photos = pictures ? photoFiles() : null;
        if (pictures) {
            // The length is the photo count in seconds, one per slide: five photos report 5.
            callActivityStatic("mvCaptureTime", photos.size());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                new File(target).delete();
                boolean written = pictures ? writeSlideshow(photos, target)
                        : runFfmpeg(FFMPEG, "-y", "-i", clip, "-map", "0:v:0", "-c:v", "copy", target);
                if (!written) {
                    Log.e(TAG, "the scene's recording " + target + " was not written");
                }
                // videoEndPlay runs on this recording thread, and is called even when ffmpeg
                // failed.
                callActivityStatic("videoEndPlay");
            }
        }, "scene recording").start();
    }

    /** The photos of nativeSetImagePaths (a JSON array); a name without a folder is in the app's swap folder. */
    private List<String> photoFiles() {
        List<String> files = new ArrayList<String>();
        if (sPhotoPaths == null) {
            return files;
        }
        try {
            JSONArray array = new JSONArray(sPhotoPaths);
            for (int i = 0; i < array.length(); i++) {
                File file = new File(array.getString(i));
                if (!file.isAbsolute()) {
                    file = new File(new File(getFilesDir(), "swap"), array.getString(i));
                }
                files.add(file.getAbsolutePath());
            }
        } catch (JSONException e) {
            Log.e(TAG, "photo paths are not a JSON array: " + sPhotoPaths);
        }
        return files;
    }

    private static boolean writeSlideshow(List<String> photos, String target) {
        if (photos.isEmpty()) {
            return false;
        }
        List<String> command = new ArrayList<String>();
        command.add(FFMPEG);
        command.add("-y");
        StringBuilder filter = new StringBuilder();
        StringBuilder slides = new StringBuilder();
        // For two photos the graph reads
        // [0:v]scale=480:720:...,fps=25[s0];[1:v]...[s1];[s0][s1]concat=n=2:v=1:a=0,format=yuv420p[out],
        // and each input loops for one second, so the file holds two seconds of 25 fps video, 50
        // frames.
        for (int i = 0; i < photos.size(); i++) {
            command.add("-loop");
            command.add("1");
            command.add("-t");
            command.add("1");
            command.add("-i");
            command.add(photos.get(i));
            filter.append('[').append(i).append(":v]scale=").append(SLIDE_WIDTH).append(':').append(SLIDE_HEIGHT)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(SLIDE_WIDTH).append(':')
                    .append(SLIDE_HEIGHT).append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[s").append(i).append("];");
            slides.append("[s").append(i).append(']');
        }
        filter.append(slides).append("concat=n=").append(photos.size()).append(":v=1:a=0,format=yuv420p[out]");
        command.add("-filter_complex");
        command.add(filter.toString());
        command.add("-map");
        command.add("[out]");
        command.add(target);
        return runFfmpeg(command.toArray(new String[command.size()]));
    }

    private static boolean runFfmpeg(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (output.readLine() != null) {
                // ffmpeg's log is not needed; it is read so that ffmpeg does not block on it.
            }
            output.close();
            return process.waitFor() == 0;
        } catch (IOException e) {
            Log.e(TAG, "cannot run " + command[0], e);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Calls the activity's public static method of that name with the arguments; an Integer is an int. */
    private void callActivityStatic(String name, Object... args) {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i] instanceof Integer ? int.class : args[i].getClass();
        }
        try {
            // getClass() is the running subclass, so the app's own public statics are found and a
            // null receiver calls them statically; a name the subclass lacks only logs a warning.
            getClass().getMethod(name, types).invoke(null, args);
        } catch (NoSuchMethodException e) {
            Log.w(TAG, getClass().getName() + " has no " + name + " taking " + Arrays.toString(types));
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
