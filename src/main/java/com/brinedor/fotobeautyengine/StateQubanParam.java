/*
 * Wraps a native state record holding an isOpen flag and a CustomVector pts member, both kept only
 * on the native side and accessed through JNI with the stored address. A record created by the
 * public constructor is owned and freed by delete or finalize.
 */
package com.brinedor.fotobeautyengine;

public class StateQubanParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateQubanParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateQubanParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateQubanParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateQubanParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setIsOpen(boolean value) {
    fotobeautyengineJNI.StateQubanParam_isOpen_set(swigCPtr, this, value);
  }

  public boolean getIsOpen() {
    return fotobeautyengineJNI.StateQubanParam_isOpen_get(swigCPtr, this);
  }

  public void setPts(CustomVector value) {
    // The vector is passed as its address together with the Java object.
    fotobeautyengineJNI.StateQubanParam_pts_set(swigCPtr, this, CustomVector.getCPtr(value), value);
  }

  public CustomVector getPts() {
    long cPtr = fotobeautyengineJNI.StateQubanParam_pts_get(swigCPtr, this);
    // Each call builds a new CustomVector wrapper with ownership false over the native member, or
    // returns null for address zero.
    return (cPtr == 0) ? null : new CustomVector(cPtr, false);
  }

  public StateQubanParam() {
    this(fotobeautyengineJNI.new_StateQubanParam(), true);
  }

}
