/*
 * Holds one native makeup-element state record and reaches its members through JNI: each getter
 * and setter passes the stored address and this wrapper to fotobeautyengineJNI. The public
 * constructor allocates a record that this object owns and frees in delete, which finalize also
 * calls.
 */
package com.brinedor.fotobeautyengine;

public class StateMakeupElementParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateMakeupElementParam(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted by the upcast call, while swigCPtr keeps the
    // unconverted one that this class's accessors use.
    super(fotobeautyengineJNI.StateMakeupElementParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateMakeupElementParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is cleared before the native free, so a repeat delete, from finalize
        // or another thread, never frees the record twice.
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateMakeupElementParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setTexFiles(FotoBeautyMakeupTexFiles value) {
    fotobeautyengineJNI.StateMakeupElementParam_texFiles_set(swigCPtr, this, FotoBeautyMakeupTexFiles.getCPtr(value), value);
  }

  public FotoBeautyMakeupTexFiles getTexFiles() {
    long cPtr = fotobeautyengineJNI.StateMakeupElementParam_texFiles_get(swigCPtr, this);
    // The member is wrapped with ownership false, so deleting the returned object does not free
    // it; a zero address yields null.
    return (cPtr == 0) ? null : new FotoBeautyMakeupTexFiles(cPtr, false);
  }

  public void setParams(FotoBeautyMakeupElementParams value) {
    fotobeautyengineJNI.StateMakeupElementParam_params_set(swigCPtr, this, FotoBeautyMakeupElementParams.getCPtr(value), value);
  }

  public FotoBeautyMakeupElementParams getParams() {
    long cPtr = fotobeautyengineJNI.StateMakeupElementParam_params_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FotoBeautyMakeupElementParams(cPtr, false);
  }

  public void setType(MAKEUP_TYPE value) {
    // A null value throws NullPointerException at swigValue() before any native call is made.
    fotobeautyengineJNI.StateMakeupElementParam_type_set(swigCPtr, this, value.swigValue());
  }

  public MAKEUP_TYPE getType() {
    return MAKEUP_TYPE.swigToEnum(fotobeautyengineJNI.StateMakeupElementParam_type_get(swigCPtr, this));
  }

  public void setComputeOrAdjust(boolean value) {
    fotobeautyengineJNI.StateMakeupElementParam_computeOrAdjust_set(swigCPtr, this, value);
  }

  public boolean getComputeOrAdjust() {
    return fotobeautyengineJNI.StateMakeupElementParam_computeOrAdjust_get(swigCPtr, this);
  }

  public StateMakeupElementParam() {
    this(fotobeautyengineJNI.new_StateMakeupElementParam(), true);
  }

}
