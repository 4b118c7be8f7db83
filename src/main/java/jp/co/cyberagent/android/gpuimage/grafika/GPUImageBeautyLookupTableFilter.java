/*
 * The no-argument form leaves both table stages off. The two-bitmap form switches the lookup on
 * when its bitmap is non-null and selects row 1 when the skin image is non-null.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;

/** Colour lookup through a 512x512 table, then level 1 of the skin-tone image on skin; without tables it changes nothing. */
public class GPUImageBeautyLookupTableFilter extends GPUImageBeautyShaderFilter {
    public GPUImageBeautyLookupTableFilter() {
    }

    public GPUImageBeautyLookupTableFilter(Bitmap lookup, Bitmap skinToneLUT) {
        setLookup(lookup);
        setSkinToneLUT(skinToneLUT);
    }
}
