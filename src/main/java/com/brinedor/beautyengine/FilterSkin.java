/*
 * Finds face rectangles and samples skin colors from a bitmap through FilterSkinWrapper, filling a
 * caller-supplied vector or mask bitmap. The wrapper is created only when the native library
 * loaded; otherwise each method does nothing.
 */
package com.brinedor.beautyengine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.brinedor.fotobeautyengine.FilterSkinWrapper;
import com.brinedor.fotobeautyengine.FotoBeautyRectVector;
import com.brinedor.fotobeautyengine.FotoBeautyScalarVector;

public class FilterSkin {
    private FilterSkinWrapper wrapper;
    private static boolean libraryloaded;
    static {
        libraryloaded = false;
        try {
            System.loadLibrary("fotobeautyengine");
            libraryloaded = true;
        }
        catch (Exception | UnsatisfiedLinkError e) {
            libraryloaded = false;
        }
    }

    public FilterSkin(){
        if (libraryloaded)
            wrapper = new FilterSkinWrapper();
    }
    public void getFaceRects(AssetManager assetmgr, Bitmap bmp, FotoBeautyRectVector rts){
        // The extra arguments true, 6 and 0.1f are fixed here and cannot be set by callers.
        if (libraryloaded)
            wrapper.getFaceRects(assetmgr, bmp, rts, true, 6, 0.1f);
    }
    public void getSkinColors(AssetManager assetmgr, Bitmap bmp, FotoBeautyScalarVector colarVector, int faceIndex){
        // Both getSkinColors overloads pass the same fixed 0.1f. This one fills a color vector,
        // the other fills a mask bitmap.
        if (libraryloaded)
            wrapper.getSkinColors(assetmgr, bmp, colarVector, faceIndex, 0.1f);
    }
    public void getSkinColors(AssetManager assetmgr, Bitmap bmp, Bitmap mask, int faceIndex){
        if (libraryloaded)
            wrapper.getSkinColors(assetmgr, bmp, mask, faceIndex, 0.1f);
    }
}
