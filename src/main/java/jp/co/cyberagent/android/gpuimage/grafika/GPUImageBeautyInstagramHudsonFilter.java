/*
 * Adds a multiply tint at strength 0.25, which turns red 1.0 into 0.9125, along with gamma 0.95,
 * 15% more contrast and the vignette at 0.8.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "Hudson" look: cool tint, more contrast and a strong vignette. */
public class GPUImageBeautyInstagramHudsonFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramHudsonFilter(Bitmap vignette) {
        super(vignette, 0.8F);
        setColor(new float[]{0.65F, 0.8F, 1.0F, 0.25F});
        setBCE(new float[]{0.95F, 0.15F, 0.0F});
    }
}
