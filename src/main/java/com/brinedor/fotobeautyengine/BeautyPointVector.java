/*
 * Exposes a native growable sequence of FotoBeautyPoint. The size, capacity, reserve, clear, add,
 * get and set calls are each forwarded along with the vector's pointer. Elements go in by their
 * own native pointers, and get() returns wrappers that borrow from the vector instead of owning
 * anything.
 */
package com.brinedor.fotobeautyengine;

public class BeautyPointVector {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  protected BeautyPointVector(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(BeautyPointVector obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_BeautyPointVector(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public BeautyPointVector() {
	    this(fotobeautyengineJNI.new_BeautyPointVector__SWIG_0(), true);
	  }

	  public BeautyPointVector(long n) {
	    this(fotobeautyengineJNI.new_BeautyPointVector__SWIG_1(n), true);
	  }

	  public long size() {
	    return fotobeautyengineJNI.BeautyPointVector_size(swigCPtr, this);
	  }

	  public long capacity() {
	    return fotobeautyengineJNI.BeautyPointVector_capacity(swigCPtr, this);
	  }

	  public void reserve(long n) {
	    fotobeautyengineJNI.BeautyPointVector_reserve(swigCPtr, this, n);
	  }

	  public boolean isEmpty() {
	    return fotobeautyengineJNI.BeautyPointVector_isEmpty(swigCPtr, this);
	  }

	  public void clear() {
	    fotobeautyengineJNI.BeautyPointVector_clear(swigCPtr, this);
	  }

	  public void add(FotoBeautyPoint x) {
	    // getCPtr turns x into its raw pointer, or 0 for null, and x itself is passed too so that
	    // its wrapper stays reachable during the call.
	    fotobeautyengineJNI.BeautyPointVector_add(swigCPtr, this, FotoBeautyPoint.getCPtr(x), x);
	  }

	  public FotoBeautyPoint get(int i) {
	    // With the flag false, the returned wrapper never frees the element and only accesses it
	    // through the pointer the vector hands back. No index check is made on the Java side.
	    return new FotoBeautyPoint(fotobeautyengineJNI.BeautyPointVector_get(swigCPtr, this, i), false);
	  }

	  public void set(int i, FotoBeautyPoint val) {
	    fotobeautyengineJNI.BeautyPointVector_set(swigCPtr, this, i, FotoBeautyPoint.getCPtr(val), val);
	  }

	}
