/*
 * Wraps a native record holding a float autoLevel and an MSlimDataVector of manual operation data,
 * with the same member types as StateSlimFaceParam and the same access through
 * fotobeautyengineJNI. The public constructor owns the record, and the protected one adopts an
 * address with the caller's ownership flag.
 */
package com.brinedor.fotobeautyengine;

public class StateSlimNoseParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateSlimNoseParam(long cPtr, boolean cMemoryOwn) {
    // The address is upcast first so the base class holds it as its own type.
    super(fotobeautyengineJNI.StateSlimNoseParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateSlimNoseParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateSlimNoseParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setAutoLevel(float value) {
    fotobeautyengineJNI.StateSlimNoseParam_autoLevel_set(swigCPtr, this, value);
  }

  public float getAutoLevel() {
    return fotobeautyengineJNI.StateSlimNoseParam_autoLevel_get(swigCPtr, this);
  }

  public void setMannualSlimNoseOperationData(MSlimDataVector value) {
    fotobeautyengineJNI.StateSlimNoseParam_mannualSlimNoseOperationData_set(swigCPtr, this, MSlimDataVector.getCPtr(value), value);
  }

  public MSlimDataVector getMannualSlimNoseOperationData() {
    long cPtr = fotobeautyengineJNI.StateSlimNoseParam_mannualSlimNoseOperationData_get(swigCPtr, this);
    // The returned MSlimDataVector does not own the native data, and a new wrapper is made on
    // every call; zero gives null.
    return (cPtr == 0) ? null : new MSlimDataVector(cPtr, false);
  }

  public StateSlimNoseParam() {
    this(fotobeautyengineJNI.new_StateSlimNoseParam(), true);
  }

}
