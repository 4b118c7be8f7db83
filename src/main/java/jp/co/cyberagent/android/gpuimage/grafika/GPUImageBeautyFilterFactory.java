package jp.co.cyberagent.android.gpuimage.grafika;

/**
 * Declares no members, so it only has Java's implicit no-argument constructor.
 */
public class GPUImageBeautyFilterFactory {
}
