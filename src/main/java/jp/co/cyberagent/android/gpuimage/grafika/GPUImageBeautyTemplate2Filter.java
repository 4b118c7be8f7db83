package jp.co.cyberagent.android.gpuimage.grafika;

/** Template look 2, black and white with more contrast. */
public class GPUImageBeautyTemplate2Filter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyTemplate2Filter() {
        setHSB(new float[]{0.0F, -1.0F, 0.0F});
        setBCE(new float[]{1.0F, 0.2F, 0.0F});
    }
}
