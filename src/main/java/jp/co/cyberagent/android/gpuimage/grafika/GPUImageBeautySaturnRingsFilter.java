package jp.co.cyberagent.android.gpuimage.grafika;

/** The "Saturn rings" family: curves, then lighten, multiply and screen colours (setColor). */
public class GPUImageBeautySaturnRingsFilter extends GPUImageBeautyShaderFilter {
}
