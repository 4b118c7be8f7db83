/*
 * Passes the vignette at strength 0.9, so a black vignette texel keeps 10% of each channel; a null
 * vignette turns it off.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Instagram-style "XProII" look; the factory sets its curves and colours, the vignette darkens the edges. */
public class GPUImageBeautyInstagramXProIIFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyInstagramXProIIFilter(Bitmap vignette) {
        super(vignette, 0.9F);
    }
}
