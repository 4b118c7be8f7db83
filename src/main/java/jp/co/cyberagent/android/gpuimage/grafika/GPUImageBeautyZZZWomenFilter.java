package jp.co.cyberagent.android.gpuimage.grafika;

/** "Women" (us) theme, with no picture: a soft pink glow and a little less saturation. */
public class GPUImageBeautyZZZWomenFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyZZZWomenFilter() {
        setSoftlightColor(new float[]{1.0F, 0.75F, 0.8F, 0.4F});
        setHSB2(new float[]{0.0F, -0.15F, 0.05F});
    }
}
