package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Chunvzuo" theme: its picture (Virgo) screened over the image. */
public class GPUImageBeautyZZZChunvzuoFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZChunvzuoFilter(Bitmap picture) {
        setScreenImage(picture);
    }
}
