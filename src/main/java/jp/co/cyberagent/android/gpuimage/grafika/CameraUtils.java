package jp.co.cyberagent.android.gpuimage.grafika;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Camera-related utility functions.
 */
public class CameraUtils {
    private static final String TAG = "CameraUtils";
    
    public static class BlackScreenException extends Exception {
        public BlackScreenException(String strMessage) {
            super(strMessage);
        }
    }

    /**
     * Attempts to find a preview size that matches the provided width and height (which
     * specify the dimensions of the encoded video).  If it fails to find a match it just
     * uses the default preview size for video.
     */
    @SuppressLint("NewApi")
	public static Camera.Size choosePreviewSize(Camera.Parameters parms, int width, int height) {
        // We should make sure that the requested MPEG size is less than the preferred
        // size, and has the same aspect ratio.
        Camera.Size ppsfv = parms.getPreferredPreviewSizeForVideo();
        if (ppsfv != null) {
            Log.d(TAG, "Camera preferred preview size for video is " +
                    ppsfv.width + "x" + ppsfv.height);
        }

        for (Camera.Size size : parms.getSupportedPreviewSizes()) {
            if (size.width == width && size.height == height) {
            	parms.setPreviewSize(width, height);
                return size;
            }
        }

        Log.w(TAG, "Unable to set preview size to " + width + "x" + height);
        if (ppsfv != null) {
        	parms.setPreviewSize(ppsfv.width, ppsfv.height);
        }
        // else use whatever the default size is

        return ppsfv;
    }

    /**
     * Picks the size whose aspect ratio is within tolerance of w/h and whose height is
     * closest to h.  If none matches the ratio, falls back to the landscape size with the
     * closest ratio.
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int w, int h) {
        // Ratios are compared as width/height; e.g. target 640/480 = 1.333 accepts 1280x960 but
        // rejects 1280x720 (1.778, off by 0.44).
        final double ASPECT_TOLERANCE = 0.05;
        double targetRatio = (double) w / h;
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizes) {
            double ratiotemp = (double) size.width / size.height;
            if (Math.abs(ratiotemp - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement，这里就用 "寻找容忍比率误差" 的值，求一个比例最接近的横向图片
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            double minRationDiff = Double.MAX_VALUE;
            double ratiotemp = 0;
            for (Camera.Size size : sizes) {
                ratiotemp = (double) size.width / size.height;
                if (Math.abs(ratiotemp - targetRatio) > minRationDiff) continue;
                if (ratiotemp <= 1) continue;
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                    minRationDiff = Math.abs(ratiotemp - targetRatio);
                }
            }
        }
        // Null only when sizes is null or every size has width <= height.
        return optimalSize;
    }

    /**
     * Keeps sizes with both sides at most 1280, in original order.
     */
    private static List<Camera.Size> removeBigSizes(List<Camera.Size> sizes) {
        List<Camera.Size> sizesTemp = new LinkedList<Camera.Size>();
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width <= 1280 && sizes.get(i).height <= 1280) {
                sizesTemp.add(sizes.get(i));
            }
        }
        return sizesTemp;
    }

    /**
     * Attempts to find a fixed preview frame rate that matches the desired frame rate.
     *
     * @return The expected frame rate, in thousands of frames per second.
     */
    public static int chooseFixedPreviewFps(Camera.Parameters parms, int desiredThousandFps) {
        List<int[]> supported = parms.getSupportedPreviewFpsRange();

        // Only a fixed range (min equal to max) matching the request is accepted; values are
        // frames per second times 1000, e.g. 30000.
        for (int[] entry : supported) {
            if (entry[0] == entry[1] && entry[0] == desiredThousandFps) {
                parms.setPreviewFpsRange(entry[0], entry[1]);
                return entry[0];
            }
        }

        int[] tmp = new int[2];
        parms.getPreviewFpsRange(tmp);
        int guess;
        // Without a match nothing is set on parms; the returned value is a guess from the current
        // range, e.g. 15000..30000 gives 15000.
        if (tmp[0] == tmp[1]) {
            guess = tmp[0];
        } else {
            guess = tmp[1] / 2;     // shrug
        }

        Log.d(TAG, "Couldn't find match for " + desiredThousandFps + ", using " + guess);
        return guess;
    }

    /**
     * Attempts to disable the shutter sound.
     *
     * @return true on success.
     */
    @SuppressLint("NewApi")
	public static boolean tryDisableShutterSound(Camera.CameraInfo cameraInfo, Camera localCamera) {
        boolean bSuccess = false;

        if (cameraInfo == null || localCamera == null) {
            return bSuccess;
        }

        // On platform 4.2 and up, Camera.enableShutterSound is the official way to turn off
        // the shutter sound.
        if (Build.VERSION.SDK_INT >= 17) {
            // The API level check means enableShutterSound exists; its boolean result is the
            // success value returned.
            cameraInfo.canDisableShutterSound = true;
            bSuccess = localCamera.enableShutterSound(false);
            if (!bSuccess) {
                Log.e(TAG, "disableShutterSound failed");
            }

        }

        return bSuccess;
    }

    @SuppressLint("NewApi")
	public static void isBitmapBlack(Bitmap sampleBitmap, String strSituation) throws CameraUtils.BlackScreenException {

        if (sampleBitmap == null) {
            return;
        }

        int nSampleWidth = 30;
        int nSampleHeight = 30;

        // Bitmaps smaller than 30x30 are never judged black.
        if (nSampleWidth > sampleBitmap.getWidth() || nSampleHeight > sampleBitmap.getHeight()) {
            return;
        }

        int[] sampleData = new int[nSampleWidth * nSampleHeight];
        boolean isBlack = true;
        // The 30x30 sample is taken from the center of the bitmap.
        int origY = (sampleBitmap.getHeight() - nSampleHeight) / 2;
        int origX = (sampleBitmap.getWidth()  - nSampleWidth)  / 2;

        try {
        

       sampleBitmap.getPixels(sampleData, 0, nSampleWidth, origX, origY, nSampleWidth, nSampleHeight);
        } catch (Exception e) {
              return;
          }

        // Checks every tenth pixel of the 900-pixel sample (indices 0..890). The image counts as
        // not black only if a checked pixel is neither opaque black, nor 0, nor equal to the first
        // pixel; so a single flat color also throws.
        for (int i = 0; i < 90; i++) {
            if (sampleData[i * 10] != Color.BLACK && sampleData[i * 10] != 0 && Math.abs(sampleData[i * 10] - sampleData[0]) > 0) {
                isBlack = false;
                break;
            }
        }

        if (isBlack) {
            String strException = strSituation;
            if (sampleData[0] == Color.BLACK) {
                strException += ", black screen, Color is black";
            } else if (sampleData[0] == 0) {
                strException += ", black screen, Color is 0";
            } else {
                strException += ", black screen, Color is pure, sampleData[0]=" + sampleData[0];
            }
            throw new CameraUtils.BlackScreenException(strException);
        }

    }

    @SuppressLint("NewApi")
	public static float getTotalMemory(Context context)
    {
        float totalMemory = -1;
        if(Build.VERSION.SDK_INT >= 16){
            ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            // totalMem is in bytes, divided to give GB; e.g. 4,294,967,296 bytes gives 4.0.
            totalMemory = (float)memInfo.totalMem / (1024.f * 1024.f * 1024.f);
        }
        else{
            String strRamDir = "/proc/meminfo";
            try
            {
                FileReader fr = new FileReader(strRamDir);
                BufferedReader br = new BufferedReader(fr,8192);
                String strLineInfo;
                strLineInfo = br.readLine();
                // The first line of /proc/meminfo is split on whitespace, so token 1 is the
                // MemTotal number in kB; kB divided by 1024*1024 gives GB.
                String[] arrayOfString = strLineInfo.split("\\s+");
                for (String num : arrayOfString) {
                        Log.i(strLineInfo, num + "\t");
                }

                // MemTotal in kB
                totalMemory = (float)Integer.valueOf(arrayOfString[1]) / (1024.f * 1024.f);
                br.close();
            } catch (IOException e){
                totalMemory = -1;
            }
        }//end of else

        // Returns -1 when the file cannot be read.
        return totalMemory;
    }


}
