/*
 * Passes the vignette at full strength 1.0, so a black vignette texel turns the pixel black; a
 * null vignette turns the stage off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Lomofi" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramLomofiFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramLomofiFilter(Bitmap vignette) {
        super(vignette, 1.0F);
    }
}
