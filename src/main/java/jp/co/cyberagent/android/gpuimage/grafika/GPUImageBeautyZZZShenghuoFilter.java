package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Shenghuo" theme: its picture (life) screened over the image. */
public class GPUImageBeautyZZZShenghuoFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZShenghuoFilter(Bitmap picture) {
        setScreenImage(picture);
    }
}
