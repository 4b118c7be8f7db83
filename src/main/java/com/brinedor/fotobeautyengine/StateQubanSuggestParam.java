/*
 * Wraps a native record with one int member and three float members. Every getter and setter is a
 * direct JNI round-trip on the stored address, with no checking or caching in Java. The public
 * constructor creates and owns the record, and delete frees it once before deferring to the base
 * class.
 */
package com.brinedor.fotobeautyengine;

public class StateQubanSuggestParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateQubanSuggestParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateQubanSuggestParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateQubanSuggestParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The zero check makes delete idempotent: after the first call the pointer is zero and only
    // super.delete() runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateQubanSuggestParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setMiddleBrushSize(int value) {
    // No range check is done in Java before the value is passed on.
    fotobeautyengineJNI.StateQubanSuggestParam_middleBrushSize_set(swigCPtr, this, value);
  }

  public int getMiddleBrushSize() {
    return fotobeautyengineJNI.StateQubanSuggestParam_middleBrushSize_get(swigCPtr, this);
  }

  public void setCurrentMannualBlemishSize(float value) {
    fotobeautyengineJNI.StateQubanSuggestParam_currentMannualBlemishSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualBlemishSize() {
    return fotobeautyengineJNI.StateQubanSuggestParam_currentMannualBlemishSize_get(swigCPtr, this);
  }

  public void setBrushSize_in(float value) {
    fotobeautyengineJNI.StateQubanSuggestParam_brushSize_in_set(swigCPtr, this, value);
  }

  public float getBrushSize_in() {
    return fotobeautyengineJNI.StateQubanSuggestParam_brushSize_in_get(swigCPtr, this);
  }

  public void setZoomLevel_in(float value) {
    fotobeautyengineJNI.StateQubanSuggestParam_zoomLevel_in_set(swigCPtr, this, value);
  }

  public float getZoomLevel_in() {
    return fotobeautyengineJNI.StateQubanSuggestParam_zoomLevel_in_get(swigCPtr, this);
  }

  public StateQubanSuggestParam() {
    this(fotobeautyengineJNI.new_StateQubanSuggestParam(), true);
  }

}
