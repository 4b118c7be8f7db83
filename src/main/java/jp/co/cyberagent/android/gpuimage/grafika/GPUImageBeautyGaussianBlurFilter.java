/*
 * Replaces each pixel fully with a weighted 25-sample average whose spacing follows texelStep,
 * which is set when the output size is known.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

/** A Gaussian blur over the 5x5 neighbourhood. */
public class GPUImageBeautyGaussianBlurFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyGaussianBlurFilter() {
        setBlur(1.0F, false);
    }
}
