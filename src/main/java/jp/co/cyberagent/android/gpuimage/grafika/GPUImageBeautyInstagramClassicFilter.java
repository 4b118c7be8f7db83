/*
 * Passes the vignette at strength 0.5, so a black vignette texel keeps half of each channel; with
 * a null vignette the strength is 0.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Classic" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramClassicFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramClassicFilter(Bitmap vignette) {
        super(vignette, 0.5F);
    }
}
