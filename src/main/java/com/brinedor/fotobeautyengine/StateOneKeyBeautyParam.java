/*
 * Wraps a native record with a single float soften level, read and written through
 * fotobeautyengineJNI. StateOneKeyBeautyInitParam also hands out instances of this class as
 * non-owning wrappers of its nested member.
 */
package com.brinedor.fotobeautyengine;

public class StateOneKeyBeautyParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateOneKeyBeautyParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateOneKeyBeautyParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateOneKeyBeautyParam obj) {
    // StateOneKeyBeautyInitParam.setParam uses this to turn a null argument into address zero.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateOneKeyBeautyParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSoftenLevel(float value) {
    fotobeautyengineJNI.StateOneKeyBeautyParam_softenLevel_set(swigCPtr, this, value);
  }

  public float getSoftenLevel() {
    return fotobeautyengineJNI.StateOneKeyBeautyParam_softenLevel_get(swigCPtr, this);
  }

  public StateOneKeyBeautyParam() {
    this(fotobeautyengineJNI.new_StateOneKeyBeautyParam(), true);
  }

}
