/*
 * Wraps a native vector whose elements are BeautyPointVector objects, giving Java list-like sizing
 * and indexed access. Elements cross the boundary as native handles. The outer wrapper frees the
 * native vector only when it owns it, through delete or finalization.
 */
package com.brinedor.fotobeautyengine;

public class VectorOfBeautyPointVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VectorOfBeautyPointVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorOfBeautyPointVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_VectorOfBeautyPointVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorOfBeautyPointVector() {
    this(fotobeautyengineJNI.new_VectorOfBeautyPointVector__SWIG_0(), true);
  }

  public VectorOfBeautyPointVector(long n) {
    this(fotobeautyengineJNI.new_VectorOfBeautyPointVector__SWIG_1(n), true);
  }

  public long size() {
    // Sizes come back as long, while get and set take only an int index, so indexes above
    // Integer.MAX_VALUE cannot be reached.
    return fotobeautyengineJNI.VectorOfBeautyPointVector_size(swigCPtr, this);
  }

  public long capacity() {
    return fotobeautyengineJNI.VectorOfBeautyPointVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    fotobeautyengineJNI.VectorOfBeautyPointVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return fotobeautyengineJNI.VectorOfBeautyPointVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    fotobeautyengineJNI.VectorOfBeautyPointVector_clear(swigCPtr, this);
  }

  public void add(BeautyPointVector x) {
    fotobeautyengineJNI.VectorOfBeautyPointVector_add(swigCPtr, this, BeautyPointVector.getCPtr(x), x);
  }

  public BeautyPointVector get(int i) {
    // The element wrapper is non-owning, so deleting it frees nothing and the element stays with
    // this vector.
    return new BeautyPointVector(fotobeautyengineJNI.VectorOfBeautyPointVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, BeautyPointVector val) {
    fotobeautyengineJNI.VectorOfBeautyPointVector_set(swigCPtr, this, i, BeautyPointVector.getCPtr(val), val);
  }

}
