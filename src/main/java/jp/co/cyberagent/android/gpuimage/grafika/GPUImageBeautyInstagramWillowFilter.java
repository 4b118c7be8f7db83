/*
 * Passes the vignette at strength 0.6, so a black vignette texel keeps 40% of each channel; a null
 * vignette turns it off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Willow" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramWillowFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramWillowFilter(Bitmap vignette) {
        super(vignette, 0.6F);
    }
}
