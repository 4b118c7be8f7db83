/*
 * Passes the vignette at strength 0.4, so a black vignette texel keeps 60% of each channel; a null
 * vignette turns it off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Walden" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramWaldenFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramWaldenFilter(Bitmap vignette) {
        super(vignette, 0.4F);
    }
}
