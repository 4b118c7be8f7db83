/*
 * Static helpers for whole-image effects. getBeautyMaigc and imageEnhance for any transformType
 * other than 7 go straight to BeautyUtilityWrapper. Type 7 instead runs a complete soften session
 * on a throwaway BeautyEngine, using the call order that engine expects.
 */
package com.brinedor.beautyengine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.brinedor.fotobeautyengine.BeautyUtilityWrapper;
import com.brinedor.fotobeautyengine.STATE_TYPE;

public class BeautyUtility {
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

    public static void getBeautyMaigc(Bitmap inbitmap, float intensity){
        if (libraryloaded)
            BeautyUtilityWrapper.getBeautyMaigc(inbitmap, intensity);
    }

    /**
     * 图片美化
     * @param imageData 图片数据
     * @param transformType 转换类型：7 时使用人脸引擎软肤处理
     * @param intensity 增强系数
     */
    public static void imageEnhance(AssetManager assetMgr,Bitmap imageData, int transformType, float intensity){
        // The session runs init, selects face 0 when one is found, enters Soften with no init
        // params, softens at 1.0 with zero whitening and skin tone, writes back into imageData,
        // then exits. intensity is not used on this path.
        if (transformType == 7)
        {
            BeautyEngine beautyEngine = new BeautyEngine();
            beautyEngine.initEngineWithImage(assetMgr, imageData);
            boolean hasFace = beautyEngine.hasFace();
            if (hasFace){
                beautyEngine.selectFace(0);
            }
            beautyEngine.enterState(STATE_TYPE.Soften, null);
            beautyEngine.soften(1.0f, 0.0f, 0.0f);
            beautyEngine.getResultImage(imageData);
            beautyEngine.exitState();
        }
        else
            BeautyUtilityWrapper.imageEnhance(imageData, transformType, intensity);
    }
}
