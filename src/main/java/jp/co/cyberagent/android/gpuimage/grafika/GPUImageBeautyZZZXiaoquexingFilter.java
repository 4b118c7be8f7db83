package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Xiaoquexing" theme: its picture (small happiness) screened over the image. */
public class GPUImageBeautyZZZXiaoquexingFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZXiaoquexingFilter(Bitmap picture) {
        setScreenImage(picture);
    }
}
