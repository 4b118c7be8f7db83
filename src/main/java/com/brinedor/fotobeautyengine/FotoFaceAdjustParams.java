/*
 * Wraps a native record pairing an integer adjustType with a float adjustDelta, both read and
 * written through fotobeautyengineJNI at the address in swigCPtr. The public constructor creates
 * and owns the record, and delete() frees it at most once.
 */
package com.brinedor.fotobeautyengine;

public class FotoFaceAdjustParams {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FotoFaceAdjustParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoFaceAdjustParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoFaceAdjustParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The int is forwarded as is, with no range check done in Java.
   */
  public void setAdjustType(int value) {
    fotobeautyengineJNI.FotoFaceAdjustParams_adjustType_set(swigCPtr, this, value);
  }

  public int getAdjustType() {
    return fotobeautyengineJNI.FotoFaceAdjustParams_adjustType_get(swigCPtr, this);
  }

  public void setAdjustDelta(float value) {
    fotobeautyengineJNI.FotoFaceAdjustParams_adjustDelta_set(swigCPtr, this, value);
  }

  public float getAdjustDelta() {
    return fotobeautyengineJNI.FotoFaceAdjustParams_adjustDelta_get(swigCPtr, this);
  }

  public FotoFaceAdjustParams() {
    this(fotobeautyengineJNI.new_FotoFaceAdjustParams(), true);
  }

}
