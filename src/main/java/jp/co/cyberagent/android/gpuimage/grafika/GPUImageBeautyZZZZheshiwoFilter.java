package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Zheshiwo" theme: its picture (this is me) screened over the image. */
public class GPUImageBeautyZZZZheshiwoFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZZheshiwoFilter(Bitmap picture) {
        setScreenImage(picture);
    }
}
