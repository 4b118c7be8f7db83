package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Shouzi" theme: its picture (first child) screened over the image. */
public class GPUImageBeautyZZZShouziFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZShouziFilter(Bitmap picture) {
        setScreenImage(picture);
    }
}
