/*
 * Exposes the photo-filter stage publicly; for example, {1, 0.5, 0, 1} turns mid-grey 0.5 into
 * about (0.84, 0.42, 0).
 */
package jp.co.cyberagent.android.gpuimage.grafika;

/** A photo filter: tints with {r, g, b, density}, keeping luminance. */
public class GPUImageBeautyPhotofilterFilter extends GPUImageBeautyShaderFilter {
    public void setPhotofilter(float[] color) {
        setPhotoFilter(color);
    }
}
