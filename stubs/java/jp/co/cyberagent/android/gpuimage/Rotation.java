/*
 * Stand-in for GPUImage for Android's Rotation (jp.co.cyberagent.android.gpuimage, 1.x layout), which no
 * registry serves here: the four quarter turns, in clockwise order.
 */
package jp.co.cyberagent.android.gpuimage;

public enum Rotation {
    /**
     * GPUImage's Rotation also converts to and from degrees (asInt, fromInt); this stub has only
     * the constants.
     */
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
