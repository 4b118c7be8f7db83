/*
 * Enables only the soft-light stage at half strength, so red 0.5 goes to 0.75 and is mixed back to
 * 0.625.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

/** Blends a warm colour in by soft light. */
public class GPUImageBeautyBlendFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyBlendFilter() {
        setSoftlightColor(new float[]{1.0F, 0.8F, 0.6F, 0.5F});
    }
}
