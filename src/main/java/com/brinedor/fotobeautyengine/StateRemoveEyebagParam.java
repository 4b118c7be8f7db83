/*
 * Wraps a native state record with an isOpen flag, a float level and a
 * FotoBeautyRemoveEyeBagVector contour, all stored natively and reached through
 * fotobeautyengineJNI. A record allocated by the public constructor is owned, and delete frees it;
 * finalize also calls delete.
 */
package com.brinedor.fotobeautyengine;

public class StateRemoveEyebagParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateRemoveEyebagParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateRemoveEyebagParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateRemoveEyebagParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateRemoveEyebagParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setIsOpen(boolean value) {
    fotobeautyengineJNI.StateRemoveEyebagParam_isOpen_set(swigCPtr, this, value);
  }

  public boolean getIsOpen() {
    return fotobeautyengineJNI.StateRemoveEyebagParam_isOpen_get(swigCPtr, this);
  }

  public void setLevel(float value) {
    fotobeautyengineJNI.StateRemoveEyebagParam_level_set(swigCPtr, this, value);
  }

  public float getLevel() {
    return fotobeautyengineJNI.StateRemoveEyebagParam_level_get(swigCPtr, this);
  }

  public void setBagContour(FotoBeautyRemoveEyeBagVector value) {
    // The contour is passed as its address together with the Java object.
    fotobeautyengineJNI.StateRemoveEyebagParam_bagContour_set(swigCPtr, this, FotoBeautyRemoveEyeBagVector.getCPtr(value), value);
  }

  public FotoBeautyRemoveEyeBagVector getBagContour() {
    long cPtr = fotobeautyengineJNI.StateRemoveEyebagParam_bagContour_get(swigCPtr, this);
    // A zero address returns null; otherwise every call creates a new wrapper with ownership
    // false.
    return (cPtr == 0) ? null : new FotoBeautyRemoveEyeBagVector(cPtr, false);
  }

  public StateRemoveEyebagParam() {
    this(fotobeautyengineJNI.new_StateRemoveEyebagParam(), true);
  }

}
