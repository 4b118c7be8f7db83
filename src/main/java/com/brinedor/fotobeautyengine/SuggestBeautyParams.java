/*
 * Wraps a native suggestion parameter object that holds an integer middle brush size and five
 * float values. Unlike the State wrappers it has no base class, so it keeps its own handle and
 * ownership flag, and release ends in its own delete. Each accessor passes the handle and the
 * wrapper to a native getter or setter.
 */
package com.brinedor.fotobeautyengine;

public class SuggestBeautyParams {
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object. The protected constructor takes it
   * from the caller, and the public one sets it.
   */
  protected transient boolean swigCMemOwn;

  protected SuggestBeautyParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so callers can pass a missing wrapper as a zero native pointer.
   */
  protected static long getCPtr(SuggestBeautyParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Runs at most once per owning wrapper, because the flag is cleared first and the handle
        // is then zeroed.
        fotobeautyengineJNI.delete_SuggestBeautyParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SuggestBeautyParams() {
    this(fotobeautyengineJNI.new_SuggestBeautyParams(), true);
  }

  public void setMiddleBrushSize(int value) {
    fotobeautyengineJNI.SuggestBeautyParams_middleBrushSize_set(swigCPtr, this, value);
  }

  public int getMiddleBrushSize() {
    return fotobeautyengineJNI.SuggestBeautyParams_middleBrushSize_get(swigCPtr, this);
  }

  public void setCurrentMannualSlimSize(float value) {
    fotobeautyengineJNI.SuggestBeautyParams_currentMannualSlimSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualSlimSize() {
    return fotobeautyengineJNI.SuggestBeautyParams_currentMannualSlimSize_get(swigCPtr, this);
  }

  public void setCurrentMannualBlemishSize(float value) {
    fotobeautyengineJNI.SuggestBeautyParams_currentMannualBlemishSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualBlemishSize() {
    return fotobeautyengineJNI.SuggestBeautyParams_currentMannualBlemishSize_get(swigCPtr, this);
  }

  public void setCurrentMannualSlimNoseSize(float value) {
    fotobeautyengineJNI.SuggestBeautyParams_currentMannualSlimNoseSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualSlimNoseSize() {
    return fotobeautyengineJNI.SuggestBeautyParams_currentMannualSlimNoseSize_get(swigCPtr, this);
  }

  public void setCurrentMannualEyeBigSize(float value) {
    fotobeautyengineJNI.SuggestBeautyParams_currentMannualEyeBigSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualEyeBigSize() {
    return fotobeautyengineJNI.SuggestBeautyParams_currentMannualEyeBigSize_get(swigCPtr, this);
  }

  public void setSkinSmoothLevel(float value) {
    fotobeautyengineJNI.SuggestBeautyParams_skinSmoothLevel_set(swigCPtr, this, value);
  }

  public float getSkinSmoothLevel() {
    return fotobeautyengineJNI.SuggestBeautyParams_skinSmoothLevel_get(swigCPtr, this);
  }

}
