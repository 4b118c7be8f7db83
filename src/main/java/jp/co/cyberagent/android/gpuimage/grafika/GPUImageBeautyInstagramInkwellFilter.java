/*
 * Passes the vignette at strength 0.5, so a black vignette texel keeps half of each channel; a
 * null vignette sets the strength to 0 instead.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Inkwell" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramInkwellFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramInkwellFilter(Bitmap vignette) {
        super(vignette, 0.5F);
    }
}
