package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** "Biye" (graduation) theme: its picture multiplied into the image, then its overlay screened over it. */
public class GPUImageBeautyZZZBiyeFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZBiyeFilter(Bitmap picture, Bitmap overlay) {
        setMultiplyImage(picture);
        setScreenImage(overlay);
    }
}
