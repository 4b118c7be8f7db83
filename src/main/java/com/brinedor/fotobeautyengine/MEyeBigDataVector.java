/*
 * Java handle over a native sequence of BeautyFaceMannualEyeBiggerData records, and the type
 * StateEnlargeEyeParam uses for its mannualEyeBigData field. Each list operation forwards swigCPtr
 * to fotobeautyengineJNI, with nothing cached in Java, so size and isEmpty always reflect the
 * native state. Constructing with either public constructor gives ownership, and delete releases
 * the sequence once.
 */
package com.brinedor.fotobeautyengine;

public class MEyeBigDataVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MEyeBigDataVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MEyeBigDataVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees only when this wrapper owns the sequence. A wrapper from
   * StateEnlargeEyeParam.getMannualEyeBigData has ownership false and just forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_MEyeBigDataVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MEyeBigDataVector() {
    this(fotobeautyengineJNI.new_MEyeBigDataVector__SWIG_0(), true);
  }

  /**
   * Requests a sequence of n elements from native code; Java applies no range check to n.
   */
  public MEyeBigDataVector(long n) {
    this(fotobeautyengineJNI.new_MEyeBigDataVector__SWIG_1(n), true);
  }

  public long size() {
    return fotobeautyengineJNI.MEyeBigDataVector_size(swigCPtr, this);
  }

  public long capacity() {
    return fotobeautyengineJNI.MEyeBigDataVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    fotobeautyengineJNI.MEyeBigDataVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return fotobeautyengineJNI.MEyeBigDataVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    fotobeautyengineJNI.MEyeBigDataVector_clear(swigCPtr, this);
  }

  public void add(BeautyFaceMannualEyeBiggerData x) {
    fotobeautyengineJNI.MEyeBigDataVector_add(swigCPtr, this, BeautyFaceMannualEyeBiggerData.getCPtr(x), x);
  }

  /**
   * No index check is made in Java. The element wrapper is unowned, so it must not be relied on to
   * free anything.
   */
  public BeautyFaceMannualEyeBiggerData get(int i) {
    return new BeautyFaceMannualEyeBiggerData(fotobeautyengineJNI.MEyeBigDataVector_get(swigCPtr, this, i), false);
  }

  /**
   * Passes the address of val, so a null val sends 0 to the native setter.
   */
  public void set(int i, BeautyFaceMannualEyeBiggerData val) {
    fotobeautyengineJNI.MEyeBigDataVector_set(swigCPtr, this, i, BeautyFaceMannualEyeBiggerData.getCPtr(val), val);
  }

}
