/*
 * Passes the vignette at strength 0.6, keeping 40% of each channel under a black vignette texel; a
 * null vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Mayfair" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramMayfairFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramMayfairFilter(Bitmap vignette) {
        super(vignette, 0.6F);
    }
}
