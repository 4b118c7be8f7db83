/*
 * Wraps one native makeup state record for JNI access, exposing a makeup parameter block, an alpha
 * float and two flags as properties. The Java object holds only the native address, so each get
 * reads the native record again. The no-argument constructor allocates and owns the record, and
 * delete releases it once.
 */
package com.brinedor.fotobeautyengine;

public class StateMakeupParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateMakeupParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateMakeupParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateMakeupParam obj) {
    // A null argument maps to address zero.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // swigCMemOwn is not declared here, so it is the inherited field; it is therefore already
        // false when super.delete() runs.
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateMakeupParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setMakeupData(FotoBeautyMakeupParams value) {
    fotobeautyengineJNI.StateMakeupParam_makeupData_set(swigCPtr, this, FotoBeautyMakeupParams.getCPtr(value), value);
  }

  public FotoBeautyMakeupParams getMakeupData() {
    long cPtr = fotobeautyengineJNI.StateMakeupParam_makeupData_get(swigCPtr, this);
    // Each call makes a new wrapper that does not own its native object; a zero address gives
    // null.
    return (cPtr == 0) ? null : new FotoBeautyMakeupParams(cPtr, false);
  }

  public void setAlpha(float value) {
    fotobeautyengineJNI.StateMakeupParam_alpha_set(swigCPtr, this, value);
  }

  public float getAlpha() {
    return fotobeautyengineJNI.StateMakeupParam_alpha_get(swigCPtr, this);
  }

  public void setSubjectMakeup(boolean value) {
    fotobeautyengineJNI.StateMakeupParam_subjectMakeup_set(swigCPtr, this, value);
  }

  public boolean getSubjectMakeup() {
    return fotobeautyengineJNI.StateMakeupParam_subjectMakeup_get(swigCPtr, this);
  }

  public void setComputeOrAdjust(boolean value) {
    fotobeautyengineJNI.StateMakeupParam_computeOrAdjust_set(swigCPtr, this, value);
  }

  public boolean getComputeOrAdjust() {
    return fotobeautyengineJNI.StateMakeupParam_computeOrAdjust_get(swigCPtr, this);
  }

  public StateMakeupParam() {
    this(fotobeautyengineJNI.new_StateMakeupParam(), true);
  }

}
