package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Lvxing" theme: its picture (travel) screened over the image. */
public class GPUImageBeautyZZZLvxingFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZLvxingFilter(Bitmap picture) {
        setScreenImage(picture);
    }
}
