/*
 * Passes the vignette at strength 0.7, so a black vignette texel keeps 30% of each channel; a null
 * vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Brannan" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramBrannanFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramBrannanFilter(Bitmap vignette) {
        super(vignette, 0.7F);
    }
}
