/*
 * Passes the vignette at full strength 1.0, so a black vignette texel blackens the pixel; a null
 * vignette sets the strength to 0.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** The common curves-and-blend-colours filter; the factory sets its values. The vignette may be null. */
public class GPUImageBeautyCommonFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyCommonFilter(Bitmap vignette) {
        super(vignette, 1.0F);
    }
}
