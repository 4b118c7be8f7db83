/*
 * Passes the vignette at strength 0.8, leaving 20% of each channel under a black vignette texel; a
 * null vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Hefe" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramHefeFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramHefeFilter(Bitmap vignette) {
        super(vignette, 0.8F);
    }
}
