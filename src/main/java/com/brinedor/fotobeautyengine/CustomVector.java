/*
 * Offers the same sequence interface as the point vector, but for FotoUserTappedPt elements.
 * Counting, reserving, clearing and indexed access all run natively on the object that swigCPtr
 * points to. Both public constructors allocate a fresh vector that this wrapper owns and frees in
 * delete().
 */
package com.brinedor.fotobeautyengine;

public class CustomVector {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  protected CustomVector(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(CustomVector obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_CustomVector(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public CustomVector() {
	    this(fotobeautyengineJNI.new_CustomVector__SWIG_0(), true);
	  }

	  public CustomVector(long n) {
	    this(fotobeautyengineJNI.new_CustomVector__SWIG_1(n), true);
	  }

	  public long size() {
	    return fotobeautyengineJNI.CustomVector_size(swigCPtr, this);
	  }

	  public long capacity() {
	    return fotobeautyengineJNI.CustomVector_capacity(swigCPtr, this);
	  }

	  public void reserve(long n) {
	    fotobeautyengineJNI.CustomVector_reserve(swigCPtr, this, n);
	  }

	  public boolean isEmpty() {
	    return fotobeautyengineJNI.CustomVector_isEmpty(swigCPtr, this);
	  }

	  public void clear() {
	    fotobeautyengineJNI.CustomVector_clear(swigCPtr, this);
	  }

	  public void add(FotoUserTappedPt x) {
	    // getCPtr maps the element wrapper to its raw pointer, and passing x as well keeps that
	    // wrapper alive while native code reads it.
	    fotobeautyengineJNI.CustomVector_add(swigCPtr, this, FotoUserTappedPt.getCPtr(x), x);
	  }

	  public FotoUserTappedPt get(int i) {
	    // The element wrapper is built with ownership false, so collecting or deleting it leaves
	    // the vector's storage untouched.
	    return new FotoUserTappedPt(fotobeautyengineJNI.CustomVector_get(swigCPtr, this, i), false);
	  }

	  public void set(int i, FotoUserTappedPt val) {
	    // The index goes to native code unchecked, just as it does in get().
	    fotobeautyengineJNI.CustomVector_set(swigCPtr, this, i, FotoUserTappedPt.getCPtr(val), val);
	  }

	}
