/*
 * Java handle over a native growable sequence of FotoRotatedRect records, with size, capacity,
 * reserve, clear, add, get and set all passed through fotobeautyengineJNI using swigCPtr. Both
 * public constructors create a sequence this object owns, and delete frees it once. add and set
 * pass the element's native address, so whatever is kept of it is decided natively.
 */
package com.brinedor.fotobeautyengine;

public class FotoRotatedRectVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FotoRotatedRectVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoRotatedRectVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with the ownership flag cleared first, so an explicit delete and finalize cannot
   * both free the sequence.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoRotatedRectVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FotoRotatedRectVector() {
    this(fotobeautyengineJNI.new_FotoRotatedRectVector__SWIG_0(), true);
  }

  /**
   * n goes straight to the native constructor; Java does not check it for negative or very large
   * counts.
   */
  public FotoRotatedRectVector(long n) {
    this(fotobeautyengineJNI.new_FotoRotatedRectVector__SWIG_1(n), true);
  }

  public long size() {
    return fotobeautyengineJNI.FotoRotatedRectVector_size(swigCPtr, this);
  }

  public long capacity() {
    return fotobeautyengineJNI.FotoRotatedRectVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    fotobeautyengineJNI.FotoRotatedRectVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return fotobeautyengineJNI.FotoRotatedRectVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    fotobeautyengineJNI.FotoRotatedRectVector_clear(swigCPtr, this);
  }

  public void add(FotoRotatedRect x) {
    fotobeautyengineJNI.FotoRotatedRectVector_add(swigCPtr, this, FotoRotatedRect.getCPtr(x), x);
  }

  /**
   * Java makes no bounds check, and the index is an int while size is a long. The result is
   * wrapped with ownership false, so deleting it never frees the element.
   */
  public FotoRotatedRect get(int i) {
    return new FotoRotatedRect(fotobeautyengineJNI.FotoRotatedRectVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, FotoRotatedRect val) {
    fotobeautyengineJNI.FotoRotatedRectVector_set(swigCPtr, this, i, FotoRotatedRect.getCPtr(val), val);
  }

}
