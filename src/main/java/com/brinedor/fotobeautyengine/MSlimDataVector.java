/*
 * Java handle over a native sequence of BeautyFaceMannualSlimData records. Size, capacity,
 * reserve, emptiness, clearing, appending and indexed access all go to fotobeautyengineJNI with
 * swigCPtr and this. The public constructors create an owned sequence that delete frees once, and
 * instances made through the protected constructor may instead be unowned views.
 */
package com.brinedor.fotobeautyengine;

public class MSlimDataVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MSlimDataVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MSlimDataVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Zeroing swigCPtr even for an unowned wrapper means any later list call passes address 0 to
   * native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_MSlimDataVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MSlimDataVector() {
    this(fotobeautyengineJNI.new_MSlimDataVector__SWIG_0(), true);
  }

  /**
   * n is forwarded unchecked to the native sized constructor.
   */
  public MSlimDataVector(long n) {
    this(fotobeautyengineJNI.new_MSlimDataVector__SWIG_1(n), true);
  }

  public long size() {
    return fotobeautyengineJNI.MSlimDataVector_size(swigCPtr, this);
  }

  public long capacity() {
    return fotobeautyengineJNI.MSlimDataVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    fotobeautyengineJNI.MSlimDataVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return fotobeautyengineJNI.MSlimDataVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    fotobeautyengineJNI.MSlimDataVector_clear(swigCPtr, this);
  }

  public void add(BeautyFaceMannualSlimData x) {
    fotobeautyengineJNI.MSlimDataVector_add(swigCPtr, this, BeautyFaceMannualSlimData.getCPtr(x), x);
  }

  /**
   * Returns a new unowned wrapper on every call, so two calls for the same index give distinct
   * Java objects around the native element. No bounds check is made in Java.
   */
  public BeautyFaceMannualSlimData get(int i) {
    return new BeautyFaceMannualSlimData(fotobeautyengineJNI.MSlimDataVector_get(swigCPtr, this, i), false);
  }

  /**
   * Sends the native address of val, or 0 when val is null; copying or rejecting it is left to
   * native code.
   */
  public void set(int i, BeautyFaceMannualSlimData val) {
    fotobeautyengineJNI.MSlimDataVector_set(swigCPtr, this, i, BeautyFaceMannualSlimData.getCPtr(val), val);
  }

}
