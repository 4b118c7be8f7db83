/*
 * Enables the screen-image stage with the given bitmap; a null bitmap leaves that flag at 0, so
 * the stage has no effect.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Colour leak: its light-leak picture screened over the image. */
public class GPUImageBeautyColorleakFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyColorleakFilter(Bitmap leak) {
        setScreenImage(leak);
    }
}
