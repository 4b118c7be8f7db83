/*
 * Passes the vignette at strength 0.3, so a black vignette texel keeps 70% of each channel; a null
 * vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Nashville" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramNashvilleFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramNashvilleFilter(Bitmap vignette) {
        super(vignette, 0.3F);
    }
}
