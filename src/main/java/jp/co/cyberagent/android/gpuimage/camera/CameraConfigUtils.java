/*
 * Reads and adjusts exposure compensation through the android.hardware.Camera API.
 * getExposureCompensation returns the current index, or Integer.MIN_VALUE without a camera. The
 * two-argument setBestExposure picks a target in EV, converts it to whole steps of the camera's
 * step size and clamps it to the supported range. It writes the result into the Parameters only
 * when it differs, and the change takes effect only once the caller applies those parameters to
 * the camera.
 */
package jp.co.cyberagent.android.gpuimage.camera;

import android.hardware.Camera;
import android.util.Log;

public class CameraConfigUtils {
    private static final String TAG = "CameraConfigUtils";
    /**
     * Target exposures in EV: 0.0 when lightOn is true, 1.5 when false.
     */
    private final static float MIN_EXPOSURE_COMPENSATION = 0.0f;
    private final static float MAX_EXPOSURE_COMPENSATION = 1.5f;
    private final static float MIN_LIGHT_QUANTITY = 10.0f;
    private final static float MAX_LIGHT_QUANTITY = 100.0f;

    public static void setExposureCompensation(Camera.Parameters parameters, int compensation) {
        if (parameters != null) {
            int maxCompensation = parameters.getMaxExposureCompensation();
            int minCompensation = parameters.getMinExposureCompensation();
        }
    }

    public static int getExposureCompensation(Camera camera) {
        // Integer.MIN_VALUE is the result when no camera is given.
        int compensation = Integer.MIN_VALUE;
        if ( camera == null) {
            return compensation;
        }

        Camera.Parameters cameraParam = camera.getParameters();
        compensation = cameraParam.getExposureCompensation();
        return compensation;
    }

    public static void setBestExposure(Camera.Parameters parameters, boolean lightOn) {
        if (parameters != null) {
            int minExposure = parameters.getMinExposureCompensation();
            int maxExposure = parameters.getMaxExposureCompensation();
            float step = parameters.getExposureCompensationStep();
            // Minimum and maximum both 0 means compensation is unsupported; a positive step is
            // needed before dividing by it.
            if ((minExposure != 0 || maxExposure != 0) && step > 0) {
                float targetCompensation = lightOn ? MIN_EXPOSURE_COMPENSATION : MAX_EXPOSURE_COMPENSATION;
                // Compensation is supported, via "steps"
                int compensationSteps = Math.round(targetCompensation / step);
                float actualCompensation = step * compensationSteps;
                compensationSteps = Math.max(Math.min(compensationSteps, maxExposure), minExposure);
                // Only logs when the value is already set, leaving the parameters untouched.
                if (parameters.getExposureCompensation() == compensationSteps) {
                    Log.i(TAG, "Exposure compensation already set to " + compensationSteps + " / " + actualCompensation);
                } else {
                    Log.i(TAG, "Setting exposure compensation to " + compensationSteps + " / " + actualCompensation);
                    parameters.setExposureCompensation(compensationSteps);
                }
            } else {
                Log.i(TAG, "Camera does not support exposure compensation");
            }
        }
    }

    public static void setBestExposure(Camera.Parameters parameters, float luminance, float bangWeight) {
        if (parameters != null) {
            // Leaves the parameters unchanged when luminance is greater than bangWeight.
            if (luminance > bangWeight) {
                return;
            }


            int minExposure = parameters.getMinExposureCompensation();
            int maxExposure = parameters.getMaxExposureCompensation();
            float step = parameters.getExposureCompensationStep();



        }
    }

}
