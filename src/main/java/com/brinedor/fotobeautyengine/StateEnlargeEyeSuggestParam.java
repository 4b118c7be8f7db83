/*
 * Wraps a native StateParamBase-derived record with three floats: currentMannualEyeBigSize,
 * brushSize_in and zoomLevel_in. Each getter and setter passes this class's own address to
 * fotobeautyengineJNI, while the base class keeps the address converted by
 * StateEnlargeEyeSuggestParam_SWIGUpcast. The public constructor creates and owns the record.
 * delete frees it once through the subclass's native delete, then calls the base delete, which
 * finds ownership already cleared.
 */
package com.brinedor.fotobeautyengine;

public class StateEnlargeEyeSuggestParam extends StateParamBase {
  private transient long swigCPtr;

  /**
   * Both addresses come from the same cPtr, so the subclass and base wrappers always describe the
   * same native object.
   */
  protected StateEnlargeEyeSuggestParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateEnlargeEyeSuggestParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateEnlargeEyeSuggestParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and order-dependent: ownership is cleared before the native free, and
   * super.delete runs last, so the object is released at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateEnlargeEyeSuggestParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCurrentMannualEyeBigSize(float value) {
    fotobeautyengineJNI.StateEnlargeEyeSuggestParam_currentMannualEyeBigSize_set(swigCPtr, this, value);
  }

  public float getCurrentMannualEyeBigSize() {
    return fotobeautyengineJNI.StateEnlargeEyeSuggestParam_currentMannualEyeBigSize_get(swigCPtr, this);
  }

  public void setBrushSize_in(float value) {
    fotobeautyengineJNI.StateEnlargeEyeSuggestParam_brushSize_in_set(swigCPtr, this, value);
  }

  public float getBrushSize_in() {
    return fotobeautyengineJNI.StateEnlargeEyeSuggestParam_brushSize_in_get(swigCPtr, this);
  }

  public void setZoomLevel_in(float value) {
    fotobeautyengineJNI.StateEnlargeEyeSuggestParam_zoomLevel_in_set(swigCPtr, this, value);
  }

  public float getZoomLevel_in() {
    return fotobeautyengineJNI.StateEnlargeEyeSuggestParam_zoomLevel_in_get(swigCPtr, this);
  }

  public StateEnlargeEyeSuggestParam() {
    this(fotobeautyengineJNI.new_StateEnlargeEyeSuggestParam(), true);
  }

}
