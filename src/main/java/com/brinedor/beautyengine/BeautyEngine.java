/*
 * Java front end for the native face-beauty engine. Each public method forwards to the single
 * FotoFaceBeautyEngineWrapper held in mEngine. When the native library failed to load, each call
 * does nothing or returns 0 or false. BeautyUtility.imageEnhance shows the session order:
 * initEngineWithImage, hasFace and selectFace, enterState, one or more effect methods,
 * getResultImage and then exitState. Each effect method builds a new State*Param per call and
 * hands it to operate. makeup turns a list of TMakeUpElement into one StateMakeupParam.
 */
package com.brinedor.beautyengine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.brinedor.fotobeautyengine.CustomVector;
import com.brinedor.fotobeautyengine.FaceKeyPoints;
import com.brinedor.fotobeautyengine.FotoBeautyPoint;
import com.brinedor.fotobeautyengine.FotoBeautyRectVector;
import com.brinedor.fotobeautyengine.FotoBeautyRemoveEyeBagVector;
import com.brinedor.fotobeautyengine.FotoFaceBeautyEngineWrapper;
import com.brinedor.fotobeautyengine.MAKEUP_TYPE;
import com.brinedor.fotobeautyengine.MEyeBigDataVector;
import com.brinedor.fotobeautyengine.MSlimDataVector;
import com.brinedor.fotobeautyengine.STATE_TYPE;
import com.brinedor.fotobeautyengine.StateClearEyeParam;
import com.brinedor.fotobeautyengine.StateEnhanceNoseParam;
import com.brinedor.fotobeautyengine.StateEnlargeEyeParam;
import com.brinedor.fotobeautyengine.StateMakeupElementParam;
import com.brinedor.fotobeautyengine.StateMakeupParam;
import com.brinedor.fotobeautyengine.StateOneKeyBeautyInitParam;
import com.brinedor.fotobeautyengine.StateOneKeyBeautyParam;
import com.brinedor.fotobeautyengine.StateParamBase;
import com.brinedor.fotobeautyengine.StateQubanParam;
import com.brinedor.fotobeautyengine.StateRemoveEyebagParam;
import com.brinedor.fotobeautyengine.StateSlimFaceParam;
import com.brinedor.fotobeautyengine.StateSlimNoseParam;
import com.brinedor.fotobeautyengine.StateSoftenParam;

import java.util.ArrayList;

public class BeautyEngine {
    /**
     * Native wrapper that every call delegates to. It stays null when the library did not load,
     * which is why each method tests libraryloaded before touching it.
     */
    FotoFaceBeautyEngineWrapper mEngine;
    /**
     * Set once by the static initializer, shared by all instances, and read by every method as the
     * guard for native calls.
     */
    private static boolean libraryloaded;
    static {
        libraryloaded = false;
        // UnsatisfiedLinkError is an Error, not an Exception, so it has to be named in the
        // multi-catch. Without it, a missing native library would make class initialization fail
        // instead of leaving the engine inert.
        try {
            System.loadLibrary("fotobeautyengine");
            libraryloaded = true;
        }
        catch (Exception | UnsatisfiedLinkError e) {
            libraryloaded = false;
        }
    }

    /**
     * Creates the native engine only when the library is available. The flag given to the wrapper
     * is fixed to true here.
     */
    public BeautyEngine(){
        if (libraryloaded)
            mEngine = new FotoFaceBeautyEngineWrapper(true);
        else
            mEngine = null;
    }
    /**
     * Loads the bitmap into the native engine together with the asset manager. imageEnhance calls
     * hasFace and selectFace right after this step, so face queries follow initialization.
     */
    public void initEngineWithImage(final AssetManager assetMgr, Bitmap bitmap){
        if (libraryloaded)
            mEngine.initEngineWithImage(assetMgr, bitmap);
    }
    /**
     * Takes the same inputs as initEngineWithImage but calls the wrapper's updateImage. No field
     * here keeps the bitmap.
     */
    public void updateImage(AssetManager assetMgr, Bitmap bitmap){
        if (libraryloaded)
            mEngine.updateImage(assetMgr, bitmap);
    }

    /**
     * Both eye points go to the wrapper's alignFaceWithPinnedPts, despite the method name.
     * getInitPinnedPtsLeftEye reads the engine's initial pinned points in the same left, right
     * order.
     */
    public void alignFaceWithPinnedPtsLeftEye(FotoBeautyPoint lefteye, FotoBeautyPoint righteye){
        if (libraryloaded)
            mEngine.alignFaceWithPinnedPts(lefteye, righteye);
    }
    /**
     * Returns 0 when the library is missing.
     */
    public int getFaceCount(){
        if (libraryloaded)
            return mEngine.getFaceCount();
        return 0;
    }
    /**
     * Fills the caller-supplied vector, which is left untouched when the library is missing.
     */
    public void getFaceBounds(FotoBeautyRectVector rects){
        if (libraryloaded)
            mEngine.getFaceBounds(rects);
    }
    /**
     * The index is passed on without a range check. imageEnhance selects 0 only after hasFace
     * returns true.
     */
    public void selectFace(int index){
        if (libraryloaded)
            mEngine.selectFace(index);
    }

    /**
     * Switches the native engine into the given state. paramBase may be null, as imageEnhance
     * passes for Soften.
     */
    public void enterState(STATE_TYPE state, StateParamBase paramBase){
        if (libraryloaded)
            mEngine.enterState(state, paramBase);
    }
    public void exitState(){
        // System.gc runs before the library check, so it happens even when no native engine
        // exists, and always ahead of the native exitState.
        System.gc();
        if (libraryloaded)
            mEngine.exitState();
    }

    /**
     * Writes the processed image into the caller's bitmap. imageEnhance passes the same bitmap it
     * loaded, so the result replaces the input in place.
     */
    public void getResultImage(Bitmap bitmap){
        if (libraryloaded)
            mEngine.getResultImage(bitmap);
    }

    public void InitOnekeyBeauty(boolean qubanOpen, float removeEyebagLevel, float slimFaceLevel, float enhanceNoseLevel, float bigEyeLevel, float clearEyeLevel){
        if(libraryloaded)
        {
            // Enters the OneKeyBeauty state itself with these init levels. onekeyBeauty later
            // supplies only the soften level. Slim-nose is sent as 0 whatever the inputs are.
            StateOneKeyBeautyInitParam initParam = new StateOneKeyBeautyInitParam();
			/*设置开启/关闭一键美妆的去斑功能*/
            initParam.setAutoQuBan(qubanOpen);

			/*设置一键美妆的去眼袋强度*/
            initParam.setAutoRemoveEyeBagLevel(removeEyebagLevel);
			/*设置一键美妆的瘦脸程度*/
            initParam.setSlimFaceLevel(slimFaceLevel);

			/*一键美妆的瘦鼻程度固定为 0*/
            initParam.setSlimNoseLevel(0);
			/*
			  设置一键美妆的鼻梁细节的增强强度
			 */
            initParam.setEnhanceNoseLevel(enhanceNoseLevel);
			/*
			   设置一键美妆的消除黑眼圈效果
			  */
            initParam.setClearEyeLevel(clearEyeLevel);
			/*
			   设置一键美妆的眼睛放大程度
			  */
            initParam.setEnlargeEyeLevel(bigEyeLevel);
            mEngine.enterState(STATE_TYPE.OneKeyBeauty, initParam);
        }
    }

	/*
	   参数：softenLevel，指定磨皮效果的程度
	  perform one key soften
      */
    public void onekeyBeauty(float softenLevel){
        // Only the soften level goes in this parameter object; the other one-key levels were set
        // by InitOnekeyBeauty.
        if (libraryloaded){
            StateOneKeyBeautyParam value = new StateOneKeyBeautyParam();
            value.setSoftenLevel(softenLevel);
            mEngine.operate(value);
        }
    }
    /*
        Operation: 大眼（set param for big-eye operation）
        设置大眼操作的自动强度参数
        参数：autoLevel，指定大眼的自动效果的强度
	 */
    public void bigEye(float autoLevel, MEyeBigDataVector eyeBigDataVector){
        if (libraryloaded){
            // The automatic strength and the caller's manual eye data travel together in one
            // StateEnlargeEyeParam per call.
            StateEnlargeEyeParam value = new StateEnlargeEyeParam();
            value.setAutoLevel(autoLevel);
            value.setMannualEyeBigData(eyeBigDataVector);
            mEngine.operate(value);
        }
    }
	/*
	 设置去斑操作是否开启
	  */
    public void quBan(Boolean autoOpen, CustomVector pts){
        if (libraryloaded){
            // Sends the on/off flag and the caller's point list in one StateQubanParam.
            StateQubanParam value = new StateQubanParam();
            value.setIsOpen(autoOpen);
            value.setPts(pts);
            mEngine.operate(value);
        }
    }

    /*
	 设置去眼袋操作的自动强度参数
	  参数：autoLevel，指定去眼袋的强度
	  */
    public void removeEyebag(float autoLevel, FotoBeautyRemoveEyeBagVector bagVector){
        if (libraryloaded){
            StateRemoveEyebagParam value = new StateRemoveEyebagParam();
            // The open flag is always true, so this method cannot switch the effect off; only
            // strength and contour come from the caller.
            value.setIsOpen(true);
            value.setLevel(autoLevel);
            value.setBagContour(bagVector);
            mEngine.operate(value);
        }
    }

	/*
	    Operation: （set param for slimFace operation）
	    设置瘦脸操作的自动强度参数
	    参数：autoLevel，指定瘦脸的自动效果的强度
	  */
    public void slimFace(float autoLevel, MSlimDataVector slimDataVector){
        if (libraryloaded){
            // slimFace and slimNose take the same MSlimDataVector type but store it through
            // different setters on their own parameter classes.
            StateSlimFaceParam value = new StateSlimFaceParam();
            value.setAutoLevel(autoLevel);
            value.setMannualSlimFaceOperationData(slimDataVector);
            mEngine.operate(value);
        }
    }
    /*
        Operation:瘦鼻（set param for slimNose operation）
        设置瘦鼻操作的自动强度参数
        参数：autoLevel，指定瘦鼻的自动效果的强度
      */
    public void slimNose(float autoLevel, MSlimDataVector slimDataVector){
        if (libraryloaded){
            StateSlimNoseParam value = new StateSlimNoseParam();
            value.setAutoLevel(autoLevel);
            value.setMannualSlimNoseOperationData(slimDataVector);
            mEngine.operate(value);
        }
    }
 /*
 	// 说明：清除眼睛周围黑眼圈的操作，
	// 参数：autolevel，指定清除眼睛黑眼圈的强度效果
  */

    public void  clearEye(float autolevel){
        if (libraryloaded){
            // clearEye and enhanceNose send a level only, with no manual data vector, unlike
            // bigEye or slimFace.
            StateClearEyeParam value = new StateClearEyeParam();
            value.setLevel(autolevel);
            mEngine.operate(value);
        }
    }
 /*
  	// 设置立体、挺鼻的强度参数
  */
    public void  enhanceNose(float autoLevel){
        if (libraryloaded){
            StateEnhanceNoseParam value = new StateEnhanceNoseParam();
            value.setLevel(autoLevel);
            mEngine.operate(value);
        }
    }
	/*
	   软肤时可指定软肤、美白、肤色调整的程度值
	*/
    public void soften(float softlevel, float whitelevel, float skinlevel){
        if (libraryloaded){
            // All three levels go in one call. imageEnhance passes 1.0, 0.0 and 0.0, giving full
            // softening with no whitening or skin-tone change.
            StateSoftenParam value = new StateSoftenParam();
            value.setSoftenLevel(softlevel);
            value.setWhiteLevel(whitelevel);
            value.setSkinLevel(skinlevel);
            mEngine.operate(value);
        }
    }

    public boolean hasFace(){
        // Returns false when the library is missing.
        if (libraryloaded)
            return mEngine.hasFace();
        return false;
    }

    public void getInitPinnedPtsLeftEye(PointF leftEye, PointF rightEye){
        // Does nothing when either output is null or the library is absent, leaving both PointFs
        // as they were. Otherwise the engine fills temporary FotoBeautyPoint objects, and their
        // coordinates are copied into the caller's PointFs.
        if(libraryloaded && leftEye != null && rightEye != null){
            FotoBeautyPoint leftEyePoint = new FotoBeautyPoint();
            FotoBeautyPoint rightEyePoint = new FotoBeautyPoint();
            mEngine.getInitPinnedPts(leftEyePoint, rightEyePoint);
            leftEye.x = leftEyePoint.getX();
            leftEye.y = leftEyePoint.getY();
            rightEye.x = rightEyePoint.getX();
            rightEye.y = rightEyePoint.getY();
        }
    }

    public void getSuggestParams(StateParamBase paramsBase){
        // Passes the caller's parameter object to the engine's getSuggestParams to be filled.
        if (libraryloaded)
            mEngine.getSuggestParams(paramsBase);
    }

    public void setIsFastPhone(boolean flag){
        if (libraryloaded)
            mEngine.setIsFastPhone(flag);
    }

    public void setNeedDetectFace(boolean flag){
        if (libraryloaded)
            mEngine.setNeedDetectFace(flag);
    }

    public void getFaceKeyPoints(FaceKeyPoints faceKeyPointsVector, int faceNo){
        // faceNo is passed on without a range check.
        if (libraryloaded)
            mEngine.getFaceKeyPoints(faceKeyPointsVector, faceNo);
    }

    public void makeup( ArrayList<TMakeUpElement> data,boolean SubjectMakeup,float mKMScale){
        if (!libraryloaded)
            return;
        // Every recognised element is packed into one StateMakeupParam and sent with a single
        // operate call. Elements of any other type are skipped, and mKMScale becomes the overall
        // alpha.
        StateMakeupParam makeupParam = new StateMakeupParam();

        makeupParam.setAlpha(mKMScale);

        // The compute-or-adjust flag is set true on the whole request and again on each element
        // below.
        makeupParam.setComputeOrAdjust(true);

        makeupParam.setSubjectMakeup(SubjectMakeup);
        // Eye brow, eye line, eye lash, blush, eye shadow and double lid each get three params,
        // pt.x, pt.y and alphas[0], plus paths[0] as texture. For example, pt (120, 80) with alpha
        // 0.6 gives params [120.0, 80.0, 0.6]. Each of these needs at least one alpha and one
        // path, or get(0) throws IndexOutOfBoundsException.
        for (TMakeUpElement tme:data){

            if (tme.type == MAKEUP_TYPE.Makeup_Eye_Brow) {
                StateMakeupElementParam tmp = new StateMakeupElementParam();
                tmp.setType(MAKEUP_TYPE.Makeup_Eye_Brow);
                tmp.setComputeOrAdjust(true);
                // Point holds int coordinates, which are cast to float to fit the float parameter
                // list.
                tmp.getParams().add((float) tme.pt.x);
                tmp.getParams().add((float) tme.pt.y);
                tmp.getParams().add((float) tme.alphas.get(0));

                tmp.getTexFiles().add(tme.paths.get(0));

                makeupParam.getMakeupData().add(tmp);
            }
            else if(tme.type == MAKEUP_TYPE.Makeup_Eye_Line)
            {
                StateMakeupElementParam tmp = new StateMakeupElementParam();
                tmp.setType(MAKEUP_TYPE.Makeup_Eye_Line);
                tmp.setComputeOrAdjust(true);
                tmp.getParams().add((float) tme.pt.x);
                tmp.getParams().add((float) tme.pt.y);
                tmp.getParams().add((float) tme.alphas.get(0));

                tmp.getTexFiles().add(tme.paths.get(0));

                makeupParam.getMakeupData().add(tmp);
            }
            else if(tme.type == MAKEUP_TYPE.Makeup_Eye_Lash) {
                StateMakeupElementParam tmp = new StateMakeupElementParam();
                tmp.setType(MAKEUP_TYPE.Makeup_Eye_Lash);
                tmp.setComputeOrAdjust(true);
                tmp.getParams().add((float) tme.pt.x);
                tmp.getParams().add((float) tme.pt.y);
                tmp.getParams().add((float) tme.alphas.get(0));

                tmp.getTexFiles().add(tme.paths.get(0));

                makeupParam.getMakeupData().add(tmp);
            }
            else if(tme.type == MAKEUP_TYPE.Makeup_Blush) {
                StateMakeupElementParam tmp = new StateMakeupElementParam();
                tmp.setType(MAKEUP_TYPE.Makeup_Blush);
                tmp.setComputeOrAdjust(true);
                tmp.getParams().add((float) tme.pt.x);
                tmp.getParams().add((float) tme.pt.y);
                tmp.getParams().add((float) tme.alphas.get(0));

                tmp.getTexFiles().add(tme.paths.get(0));

                makeupParam.getMakeupData().add(tmp);
            }
            else if(tme.type == MAKEUP_TYPE.Makeup_Eye_Shadow) {
                StateMakeupElementParam tmp = new StateMakeupElementParam();
                tmp.setType(MAKEUP_TYPE.Makeup_Eye_Shadow);
                tmp.setComputeOrAdjust(true);
                tmp.getParams().add((float) tme.pt.x);
                tmp.getParams().add((float) tme.pt.y);
                tmp.getParams().add((float) tme.alphas.get(0));

                tmp.getTexFiles().add(tme.paths.get(0));

                makeupParam.getMakeupData().add(tmp);
            }
            else if(tme.type == MAKEUP_TYPE.Makeup_Eye_DoubleLid) {
                StateMakeupElementParam tmp = new StateMakeupElementParam();
                tmp.setType(MAKEUP_TYPE.Makeup_Eye_DoubleLid);
                tmp.setComputeOrAdjust(true);
                tmp.getParams().add((float) tme.pt.x);
                tmp.getParams().add((float) tme.pt.y);
                tmp.getParams().add((float) tme.alphas.get(0));

                tmp.getTexFiles().add(tme.paths.get(0));

                makeupParam.getMakeupData().add(tmp);
            }
            else if(tme.type == MAKEUP_TYPE.Makeup_Lip) {
                // Lip elements use no point and no texture. Their four params are alphas[0] to
                // alphas[3], so the list must hold at least four values.
                StateMakeupElementParam tmp = new StateMakeupElementParam();
                tmp.setType(MAKEUP_TYPE.Makeup_Lip);
                tmp.setComputeOrAdjust(true);
                tmp.getParams().add((float)tme.alphas.get(0));
                tmp.getParams().add((float)tme.alphas.get(1));
                tmp.getParams().add((float)tme.alphas.get(2));
                tmp.getParams().add((float)tme.alphas.get(3));

                makeupParam.getMakeupData().add(tmp);
            }

        }
        // One native call carries all elements, and it is made even when data is empty or no
        // element matched.
        mEngine.operate(makeupParam);
    }
}
