/*
 * Wraps a native record of three float members, each set and read by a JNI call on the stored
 * address. It shares the brushSize_in and zoomLevel_in members with StateQubanSuggestParam but has
 * no int member. The public constructor owns the record, and delete frees it once.
 */
package com.brinedor.fotobeautyengine;

public class StateSlimFaceSuggestParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateSlimFaceSuggestParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateSlimFaceSuggestParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateSlimFaceSuggestParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // finalize only calls delete, so an owned record whose wrapper is never explicitly deleted may
    // be freed when the garbage collector finalizes it, at a time the collector picks.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateSlimFaceSuggestParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCurrentMannualSlimFaceSize(float value) {
    fotobeautyengineJNI.StateSlimFaceSuggestParam_currentMannualSlimFaceSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualSlimFaceSize() {
    return fotobeautyengineJNI.StateSlimFaceSuggestParam_currentMannualSlimFaceSize_get(swigCPtr, this);
  }

  public void setBrushSize_in(float value) {
    fotobeautyengineJNI.StateSlimFaceSuggestParam_brushSize_in_set(swigCPtr, this, value);
  }

  public float getBrushSize_in() {
    return fotobeautyengineJNI.StateSlimFaceSuggestParam_brushSize_in_get(swigCPtr, this);
  }

  public void setZoomLevel_in(float value) {
    fotobeautyengineJNI.StateSlimFaceSuggestParam_zoomLevel_in_set(swigCPtr, this, value);
  }

  public float getZoomLevel_in() {
    return fotobeautyengineJNI.StateSlimFaceSuggestParam_zoomLevel_in_get(swigCPtr, this);
  }

  public StateSlimFaceSuggestParam() {
    this(fotobeautyengineJNI.new_StateSlimFaceSuggestParam(), true);
  }

}
