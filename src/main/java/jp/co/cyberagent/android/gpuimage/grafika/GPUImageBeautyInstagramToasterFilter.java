/*
 * Passes the vignette at full strength 1.0, so a black vignette texel gives a black pixel; a null
 * vignette sets the strength to 0.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Toaster" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramToasterFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramToasterFilter(Bitmap vignette) {
        super(vignette, 1.0F);
    }
}
