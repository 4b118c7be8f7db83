/*
 * Wraps a native initial-state record with six float levels and one boolean, read and written
 * straight through fotobeautyengineJNI using the stored address. A nested StateOneKeyBeautyParam
 * member is reached by address. The public constructor allocates and owns the record, and the
 * protected one adopts an existing address with the given ownership. delete frees only an owned
 * record, then hands on to the base class.
 */
package com.brinedor.fotobeautyengine;

public class StateOneKeyBeautyInitParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateOneKeyBeautyInitParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateOneKeyBeautyInitParam_SWIGUpcast(cPtr), cMemoryOwn);
    // This is assigned after super() returns, because Java requires the superclass constructor
    // call to come first; the base gets the upcast address instead.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateOneKeyBeautyInitParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateOneKeyBeautyInitParam(swigCPtr);
      }
      // The pointer is zeroed whether or not the record was owned, so a non-owning wrapper also
      // stops referring to it.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSlimFaceLevel(float value) {
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_slimFaceLevel_set(swigCPtr, this, value);
  }

  public float getSlimFaceLevel() {
    return fotobeautyengineJNI.StateOneKeyBeautyInitParam_slimFaceLevel_get(swigCPtr, this);
  }

  public void setSlimNoseLevel(float value) {
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_slimNoseLevel_set(swigCPtr, this, value);
  }

  public float getSlimNoseLevel() {
    return fotobeautyengineJNI.StateOneKeyBeautyInitParam_slimNoseLevel_get(swigCPtr, this);
  }

  public void setEnlargeEyeLevel(float value) {
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_enlargeEyeLevel_set(swigCPtr, this, value);
  }

  public float getEnlargeEyeLevel() {
    return fotobeautyengineJNI.StateOneKeyBeautyInitParam_enlargeEyeLevel_get(swigCPtr, this);
  }

  public void setClearEyeLevel(float value) {
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_clearEyeLevel_set(swigCPtr, this, value);
  }

  public float getClearEyeLevel() {
    return fotobeautyengineJNI.StateOneKeyBeautyInitParam_clearEyeLevel_get(swigCPtr, this);
  }

  public void setEnhanceNoseLevel(float value) {
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_enhanceNoseLevel_set(swigCPtr, this, value);
  }

  public float getEnhanceNoseLevel() {
    return fotobeautyengineJNI.StateOneKeyBeautyInitParam_enhanceNoseLevel_get(swigCPtr, this);
  }

  public void setAutoQuBan(boolean value) {
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_autoQuBan_set(swigCPtr, this, value);
  }

  public boolean getAutoQuBan() {
    return fotobeautyengineJNI.StateOneKeyBeautyInitParam_autoQuBan_get(swigCPtr, this);
  }

  public void setAutoRemoveEyeBagLevel(float value) {
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_autoRemoveEyeBagLevel_set(swigCPtr, this, value);
  }

  public float getAutoRemoveEyeBagLevel() {
    return fotobeautyengineJNI.StateOneKeyBeautyInitParam_autoRemoveEyeBagLevel_get(swigCPtr, this);
  }

  public void setParam(StateOneKeyBeautyParam value) {
    // StateOneKeyBeautyParam.getCPtr turns a null value into address zero, and the value object
    // itself is passed along with the address.
    fotobeautyengineJNI.StateOneKeyBeautyInitParam_param_set(swigCPtr, this, StateOneKeyBeautyParam.getCPtr(value), value);
  }

  public StateOneKeyBeautyParam getParam() {
    long cPtr = fotobeautyengineJNI.StateOneKeyBeautyInitParam_param_get(swigCPtr, this);
    // The nested record comes back in a wrapper with ownership false; per
    // StateOneKeyBeautyParam.delete, deleting that wrapper only zeroes its pointer and leaves the
    // native memory alone.
    return (cPtr == 0) ? null : new StateOneKeyBeautyParam(cPtr, false);
  }

  public StateOneKeyBeautyInitParam() {
    this(fotobeautyengineJNI.new_StateOneKeyBeautyInitParam(), true);
  }

}
