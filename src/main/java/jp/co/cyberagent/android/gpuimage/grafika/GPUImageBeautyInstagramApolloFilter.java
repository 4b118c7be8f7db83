/*
 * Passes the vignette at strength 0.5, so a black vignette texel halves each channel; a null
 * vignette sets the strength to 0.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Apollo" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramApolloFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramApolloFilter(Bitmap vignette) {
        super(vignette, 0.5F);
    }
}
