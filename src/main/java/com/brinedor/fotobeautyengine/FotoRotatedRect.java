/*
 * Wraps a native rotated-rectangle record whose address sits in swigCPtr, so every getter and
 * setter forwards that address to fotobeautyengineJNI and no field value is kept in Java. The
 * public constructor creates and owns the record, and delete frees it. getCenter and getSize hand
 * back FotoBeautyPoint wrappers built with ownership false, so discarding them never frees native
 * memory.
 */
package com.brinedor.fotobeautyengine;

public class FotoRotatedRect {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native record, and an address of 0 makes delete do
   * nothing.
   */
  protected FotoRotatedRect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoRotatedRect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address zeroed after it, so a second call,
   * such as the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoRotatedRect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCenter(FotoBeautyPoint value) {
    fotobeautyengineJNI.FotoRotatedRect_center_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
  }

  public FotoBeautyPoint getCenter() {
    long cPtr = fotobeautyengineJNI.FotoRotatedRect_center_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
  }

  public void setSize(FotoBeautyPoint value) {
    fotobeautyengineJNI.FotoRotatedRect_size_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
  }

  public FotoBeautyPoint getSize() {
    long cPtr = fotobeautyengineJNI.FotoRotatedRect_size_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
  }

  public void setAngle(float value) {
    fotobeautyengineJNI.FotoRotatedRect_angle_set(swigCPtr, this, value);
  }

  public float getAngle() {
    return fotobeautyengineJNI.FotoRotatedRect_angle_get(swigCPtr, this);
  }

  public FotoRotatedRect() {
    this(fotobeautyengineJNI.new_FotoRotatedRect(), true);
  }

}
