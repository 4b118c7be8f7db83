/*
 * Runs a CameraCaptureActivity subclass that uses a BeautyCameraGLSurfaceView as its content. One
 * test saves a preview ratio under a key and reads it back, with 1:1 when nothing is saved. The
 * other runs a full recording: the size comes from the screen and the ratio, recording starts, a
 * second start is refused, recording stops, and the test waits for onEncodeFinished.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.camera.BeautyCameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumCameraCaptureState;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView.EnumPreviewRatio;

@RunWith(RobolectricTestRunner.class)
public class CameraCaptureActivityTest {
    /**
     * The subclass ignores audio failures, loads no beauty bitmap and records the encode result.
     */
    public static class CaptureActivity extends CameraCaptureActivity {
        /**
         * finished stays null until onEncodeFinished runs, and the recording test polls on that.
         */
        Boolean finished;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            BeautyCameraGLSurfaceView view = new BeautyCameraGLSurfaceView(this);
            setContentView(view);
            layoutcreated(view, this, true);
        }

        @Override
        protected void onAudioRecordFailedCallback() {
        }

        @Override
        protected void onEncodeFinished(boolean failed) {
            finished = failed;
        }

        @Override
        protected Bitmap loadBeautyMagic(float maxSize) {
            return null;
        }
    }

    @Test
    public void previewRatioIsSavedAndReadBack() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).create().get();
        // With nothing saved under this key, the ratio read back is Ratio_one2one.
        assertEquals(EnumPreviewRatio.Ratio_one2one, activity.getInitPreviewRatio("PreviewFilterRatio"));
        activity.savePreviewRatio(EnumPreviewRatio.Ratio_four2three, "PreviewFilterRatio");
        assertEquals(EnumPreviewRatio.Ratio_four2three, activity.getInitPreviewRatio("PreviewFilterRatio"));
        activity.savePreviewRatio(EnumPreviewRatio.Ratio_none, "PreviewFilterRatio");
        // Ratio_none is stored and read back as itself, not replaced by the default.
        assertEquals(EnumPreviewRatio.Ratio_none, activity.getInitPreviewRatio("PreviewFilterRatio"));
        // A different key is unaffected by saves under "PreviewFilterRatio".
        assertEquals(EnumPreviewRatio.Ratio_one2one, activity.getInitPreviewRatio("PreviewRatio"));
    }

    @Test
    public void recordingSizedByScreenAndRatioEndsWithRecordFinished() throws Exception {
        // Registers camera 0 so the shadowed Camera has one to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).create();
        CaptureActivity activity = controller.get();
        // 1080x1920 takes 800x600, cut to 600x600 by the saved 1:1 ratio
        activity.savePreviewRatio(EnumPreviewRatio.Ratio_one2one, "PreviewFilterRatio");
        activity.initCaptureParam(1080, 1920, EnumCameraCaptureState.STATE_PREPARE_SEPERATE_RECORD, "PreviewFilterRatio");
        assertEquals(600, activity.mVideoWidth);
        assertEquals(600, activity.mVideoHeight);
        // The activity is resumed only after initCaptureParam, before recording starts.
        controller.resume();
        File file = new File(activity.getCacheDir(), "take.mp4");
        assertEquals(CameraCaptureActivity.EnumRecordResult.RESULT_SUCCESS, activity.startRecording(file.getPath()));
        // A second start while recording is refused with RESULT_FAIL_NOT_PREPARE.
        assertEquals(CameraCaptureActivity.EnumRecordResult.RESULT_FAIL_NOT_PREPARE, activity.startRecording(file.getPath()));
        assertTrue(activity.stopRecording());
        // Waits up to 100 x 50 ms = 5 s, idling the main looper so the finish callback can run.
        for (int i = 0; i < 100 && activity.finished == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only checks that encoding finished, whether or not it failed.
        assertNotNull(activity.finished);
        controller.pause();
    }
}
