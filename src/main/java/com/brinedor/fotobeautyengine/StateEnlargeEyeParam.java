/*
 * Wraps a native StateParamBase-derived record with a float autoLevel and a MEyeBigDataVector
 * field, mannualEyeBigData. Accessors pass this class's address to fotobeautyengineJNI, while the
 * base holds the upcast address. delete frees the record only when it is owned, then lets the base
 * clear its own address.
 */
package com.brinedor.fotobeautyengine;

public class StateEnlargeEyeParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateEnlargeEyeParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateEnlargeEyeParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateEnlargeEyeParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateEnlargeEyeParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setAutoLevel(float value) {
    fotobeautyengineJNI.StateEnlargeEyeParam_autoLevel_set(swigCPtr, this, value);
  }

  public float getAutoLevel() {
    return fotobeautyengineJNI.StateEnlargeEyeParam_autoLevel_get(swigCPtr, this);
  }

  /**
   * Passes the vector's native address, or 0 for null; the stored value is whatever the native
   * setter makes of it.
   */
  public void setMannualEyeBigData(MEyeBigDataVector value) {
    fotobeautyengineJNI.StateEnlargeEyeParam_mannualEyeBigData_set(swigCPtr, this, MEyeBigDataVector.getCPtr(value), value);
  }

  /**
   * Returns null when the native getter yields 0, and otherwise an unowned MEyeBigDataVector.
   * Deleting that vector never frees data held by this record.
   */
  public MEyeBigDataVector getMannualEyeBigData() {
    long cPtr = fotobeautyengineJNI.StateEnlargeEyeParam_mannualEyeBigData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MEyeBigDataVector(cPtr, false);
  }

  public StateEnlargeEyeParam() {
    this(fotobeautyengineJNI.new_StateEnlargeEyeParam(), true);
  }

}
