/*
 * Passes the vignette at strength 0.4, so a black vignette texel keeps 60% of each channel; a null
 * vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "1977" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagram1977Filter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagram1977Filter(Bitmap vignette) {
        super(vignette, 0.4F);
    }
}
