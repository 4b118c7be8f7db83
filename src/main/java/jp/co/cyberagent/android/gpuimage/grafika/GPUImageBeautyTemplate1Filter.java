package jp.co.cyberagent.android.gpuimage.grafika;

/** Template look 1, warm: a cream multiply and a little more contrast. */
public class GPUImageBeautyTemplate1Filter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyTemplate1Filter() {
        setColor(new float[]{1.0F, 0.9F, 0.75F, 0.4F});
        setBCE(new float[]{1.0F, 0.1F, 0.0F});
    }
}
