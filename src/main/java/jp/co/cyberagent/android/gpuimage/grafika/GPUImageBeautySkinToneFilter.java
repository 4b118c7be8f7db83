package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Recolours skin-coloured pixels by one level (setSkinToneLUTIndex) of the skin-tone image. */
public class GPUImageBeautySkinToneFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautySkinToneFilter(Bitmap skinToneLUT) {
        setSkinToneLUT(skinToneLUT);
    }
}
