/*
 * Passes the vignette at strength 0.8, so a black vignette texel keeps 20% of each channel; a null
 * vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Earlybird" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramEarlybirdFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramEarlybirdFilter(Bitmap vignette) {
        super(vignette, 0.8F);
    }
}
