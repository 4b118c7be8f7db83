/*
 * Passes the vignette at strength 0.3, so a black vignette texel keeps 70% of each channel; a null
 * vignette turns it off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "SOOC" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramSOOCFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramSOOCFilter(Bitmap vignette) {
        super(vignette, 0.3F);
    }
}
