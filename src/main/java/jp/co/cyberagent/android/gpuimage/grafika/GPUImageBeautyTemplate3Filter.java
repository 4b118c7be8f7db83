package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.PointF;

/** Template look 3, cool and faded: lifted blacks and a blue screen. */
public class GPUImageBeautyTemplate3Filter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyTemplate3Filter() {
        setToneCurve1(new PointF[]{new PointF(0.0F, 0.12F), new PointF(1.0F, 1.0F)}, null, null, null);
        setScreenColor(new float[]{0.1F, 0.2F, 0.4F, 0.5F});
    }
}
