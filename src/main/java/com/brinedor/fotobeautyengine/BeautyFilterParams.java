/*
 * A native record that pairs an int filter type with a float blend value, exposed through
 * pass-through accessors. The public constructor allocates the record and owns it, and delete()
 * frees it once before clearing the pointer.
 */
package com.brinedor.fotobeautyengine;

public class BeautyFilterParams {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  protected BeautyFilterParams(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(BeautyFilterParams obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_BeautyFilterParams(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setFilterType(int value) {
	    // The value is not range-checked here, so any int reaches the native field unchanged.
	    fotobeautyengineJNI.BeautyFilterParams_filterType_set(swigCPtr, this, value);
	  }

	  public int getFilterType() {
	    return fotobeautyengineJNI.BeautyFilterParams_filterType_get(swigCPtr, this);
	  }

	  public void setBlendValue(float value) {
	    // The blend value is also not clamped on the Java side.
	    fotobeautyengineJNI.BeautyFilterParams_blendValue_set(swigCPtr, this, value);
	  }

	  public float getBlendValue() {
	    return fotobeautyengineJNI.BeautyFilterParams_blendValue_get(swigCPtr, this);
	  }

	  public BeautyFilterParams() {
	    this(fotobeautyengineJNI.new_BeautyFilterParams(), true);
	  }

	}
