/*
 * Passes the vignette at strength 0.5, so a black vignette texel keeps half of each channel; a
 * null vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Amaro" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramAmaroFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramAmaroFilter(Bitmap vignette) {
        super(vignette, 0.5F);
    }
}
