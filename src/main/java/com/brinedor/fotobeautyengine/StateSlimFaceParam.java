/*
 * Wraps a native record with a float autoLevel and an MSlimDataVector of manual operation data,
 * both read and written through fotobeautyengineJNI with the stored address. Ownership follows the
 * constructor used, and delete frees only an owned record.
 */
package com.brinedor.fotobeautyengine;

public class StateSlimFaceParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateSlimFaceParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateSlimFaceParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateSlimFaceParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateSlimFaceParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setAutoLevel(float value) {
    fotobeautyengineJNI.StateSlimFaceParam_autoLevel_set(swigCPtr, this, value);
  }

  public float getAutoLevel() {
    return fotobeautyengineJNI.StateSlimFaceParam_autoLevel_get(swigCPtr, this);
  }

  public void setMannualSlimFaceOperationData(MSlimDataVector value) {
    // MSlimDataVector.getCPtr supplies the address; StateSlimNoseParam uses the same vector type.
    fotobeautyengineJNI.StateSlimFaceParam_mannualSlimFaceOperationData_set(swigCPtr, this, MSlimDataVector.getCPtr(value), value);
  }

  public MSlimDataVector getMannualSlimFaceOperationData() {
    long cPtr = fotobeautyengineJNI.StateSlimFaceParam_mannualSlimFaceOperationData_get(swigCPtr, this);
    // Returns null on address zero; otherwise a new wrapper marked as not owning the vector.
    return (cPtr == 0) ? null : new MSlimDataVector(cPtr, false);
  }

  public StateSlimFaceParam() {
    this(fotobeautyengineJNI.new_StateSlimFaceParam(), true);
  }

}
