package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Guimi" theme: its picture (best friends) screened over the image. */
public class GPUImageBeautyZZZGuimiFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZGuimiFilter(Bitmap picture) {
        setScreenImage(picture);
    }
}
