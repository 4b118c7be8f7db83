/*
 * Drives a native engine object from Java: the constructors create an owned native engine, and
 * every method forwards the engine pointer, this and its arguments to fotobeautyengineJNI. Enum
 * arguments cross as their swigValue() ints, wrapper arguments as their native pointers, and
 * AssetManager and Bitmap as Java objects. The class keeps its own pointer beside the converted
 * one given to WrapperBase, and delete() releases this class's native object before calling
 * super.delete().
 */
package com.brinedor.fotobeautyengine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class FotoFaceBeautyEngineWrapper extends WrapperBase {
  /**
   * Native engine address as this class's type; the base class gets a converted pointer, so the
   * two can differ and must not be swapped.
   */
  private transient long swigCPtr;

  protected FotoFaceBeautyEngineWrapper(long cPtr, boolean cMemoryOwn)
  {
    // The base receives the pointer converted to its own native type through the upcast call,
    // while the ownership flag used by delete() is inherited.
    super(fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoFaceBeautyEngineWrapper obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      // The inherited ownership flag is cleared before the native free, so a repeated delete() on
      // this class skips the free.
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoFaceBeautyEngineWrapper(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    // Runs whether or not this class still held a pointer, so the base side is always given the
    // chance to release its state.
    super.delete();
  }

  public FotoFaceBeautyEngineWrapper(boolean hasAlpha)
  {
    // hasAlpha goes to the native constructor; the no-argument constructor below calls a different
    // native entry.
    this(fotobeautyengineJNI.new_FotoFaceBeautyEngineWrapper__SWIG_0(hasAlpha), true);
  }

  public FotoFaceBeautyEngineWrapper()
  {
    this(fotobeautyengineJNI.new_FotoFaceBeautyEngineWrapper__SWIG_1(), true);
  }

  public void initEngineWithImage(AssetManager modelpath, Bitmap bmpData)
  {
    // The AssetManager and Bitmap go to native code as Java objects rather than pointers; the
    // caller keeps ownership of both.
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_initEngineWithImage(this.swigCPtr, this, modelpath, bmpData);
  }

  public void updateImage(AssetManager modelpath, Bitmap bmpData)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_updateImage(this.swigCPtr, this, modelpath, bmpData);
  }

  public void alignFaceWithPinnedPts(FotoBeautyPoint lefteye, FotoBeautyPoint righteye)
  {
    // Both points cross as native pointers, so a null point arrives as 0.
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_alignFaceWithPinnedPts(this.swigCPtr, this, FotoBeautyPoint.getCPtr(lefteye), lefteye, FotoBeautyPoint.getCPtr(righteye), righteye);
  }

  public int getFaceCount()
  {
    return fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_getFaceCount(this.swigCPtr, this);
  }

  public void getFaceBounds(FotoBeautyRectVector rts)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_getFaceBounds(this.swigCPtr, this, FotoBeautyRectVector.getCPtr(rts), rts);
  }

  public void selectFace(int n)
  {
    // n is passed unchecked; Java does no bounds check against getFaceCount().
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_selectFace(this.swigCPtr, this, n);
  }

  public void enterState(STATE_TYPE t, StateParamBase initParam)
  {
    // The enum crosses as its swigValue() int and initParam as a pointer; the overload below calls
    // a separate native entry with no parameter.
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_enterState__SWIG_0(this.swigCPtr, this, t.swigValue(), StateParamBase.getCPtr(initParam), initParam);
  }

  public void enterState(STATE_TYPE t)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_enterState__SWIG_1(this.swigCPtr, this, t.swigValue());
  }

  public void exitState()
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_exitState(this.swigCPtr, this);
  }

  public void getResultImage(Bitmap bmpData)
  {
    // Works on a Bitmap the caller supplies; no Bitmap is created or returned here.
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_getResultImage(this.swigCPtr, this, bmpData);
  }

  public void operate(StateParamBase p)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_operate(this.swigCPtr, this, StateParamBase.getCPtr(p), p);
  }

  public boolean hasFace()
  {
    return fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_hasFace(this.swigCPtr, this);
  }

  public void getInitPinnedPts(FotoBeautyPoint lefteye, FotoBeautyPoint righteye)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_getInitPinnedPts(this.swigCPtr, this, FotoBeautyPoint.getCPtr(lefteye), lefteye, FotoBeautyPoint.getCPtr(righteye), righteye);
  }

  public void getSuggestParams(StateParamBase suggestParams)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_getSuggestParams(this.swigCPtr, this, StateParamBase.getCPtr(suggestParams), suggestParams);
  }

  public void setIsFastPhone(boolean flag)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_setIsFastPhone(this.swigCPtr, this, flag);
  }

  public void setNeedDetectFace(boolean flag)
  {
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_setNeedDetectFace(this.swigCPtr, this, flag);
  }

  public void getFaceKeyPoints(FaceKeyPoints keyPoints, int index)
  {
    // keyPoints crosses by pointer, and index is not checked against getFaceCount() on the Java
    // side.
    fotobeautyengineJNI.FotoFaceBeautyEngineWrapper_getFaceKeyPoints(this.swigCPtr, this, FaceKeyPoints.getCPtr(keyPoints), keyPoints, index);
  }
}
