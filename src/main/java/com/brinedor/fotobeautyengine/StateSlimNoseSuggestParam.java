/*
 * Wraps a native slim-nose suggestion parameter object so Java can read and write its three float
 * fields. Each instance holds a native handle and passes it, together with itself, to every native
 * accessor. It frees the native object only when it owns it, and only once, through either delete
 * or finalization.
 */
package com.brinedor.fotobeautyengine;

public class StateSlimNoseSuggestParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateSlimNoseSuggestParam(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer after the native upcast, while this class keeps the original
    // pointer for its own accessors.
    super(fotobeautyengineJNI.StateSlimNoseSuggestParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateSlimNoseSuggestParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a later finalize or a repeated delete
        // frees nothing twice.
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateSlimNoseSuggestParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCurrentMannualSlimNoseSize(float value) {
    fotobeautyengineJNI.StateSlimNoseSuggestParam_currentMannualSlimNoseSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualSlimNoseSize() {
    return fotobeautyengineJNI.StateSlimNoseSuggestParam_currentMannualSlimNoseSize_get(swigCPtr, this);
  }

  public void setBrushSize_in(float value) {
    fotobeautyengineJNI.StateSlimNoseSuggestParam_brushSize_in_set(swigCPtr, this, value);
  }

  public float getBrushSize_in() {
    return fotobeautyengineJNI.StateSlimNoseSuggestParam_brushSize_in_get(swigCPtr, this);
  }

  public void setZoomLevel_in(float value) {
    fotobeautyengineJNI.StateSlimNoseSuggestParam_zoomLevel_in_set(swigCPtr, this, value);
  }

  public float getZoomLevel_in() {
    return fotobeautyengineJNI.StateSlimNoseSuggestParam_zoomLevel_in_get(swigCPtr, this);
  }

  public StateSlimNoseSuggestParam() {
    this(fotobeautyengineJNI.new_StateSlimNoseSuggestParam(), true);
  }

}
