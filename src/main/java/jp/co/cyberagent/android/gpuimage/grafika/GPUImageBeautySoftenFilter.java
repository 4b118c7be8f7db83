package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Skin softening: an edge-preserving blur mixed in, with a light vignette. */
public class GPUImageBeautySoftenFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautySoftenFilter(Bitmap vignette) {
        super(vignette, 0.3F);
        setBlur(0.6F, true);
    }
}
