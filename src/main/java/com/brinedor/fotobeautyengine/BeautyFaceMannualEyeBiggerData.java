/*
 * Wraps a native record of two int coordinates and two float values behind a raw pointer. Every
 * getter and setter reads or writes the native field through fotobeautyengineJNI, and no Java-side
 * copy is kept. The no-argument constructor allocates the record and takes ownership of it.
 * delete(), with finalize() as a fallback, frees the record once and then zeroes the pointer.
 */
package com.brinedor.fotobeautyengine;

public class BeautyFaceMannualEyeBiggerData {
	  private transient long swigCPtr;
	  /**
	   * When false, delete() only forgets the pointer and leaves the native record alive for
	   * whoever does own it.
	   */
	  protected transient boolean swigCMemOwn;

	  protected BeautyFaceMannualEyeBiggerData(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(BeautyFaceMannualEyeBiggerData obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    // A second call sees swigCPtr == 0 and does nothing, so an explicit delete() followed by
	    // finalization never frees the record twice.
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_BeautyFaceMannualEyeBiggerData(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public BeautyFaceMannualEyeBiggerData() {
	    this(fotobeautyengineJNI.new_BeautyFaceMannualEyeBiggerData(), true);
	  }

	  public void setXcord(int value) {
	    // Passing this along with the raw pointer keeps the wrapper reachable, so it cannot be
	    // finalized and freed while the native call is running.
	    fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_xcord_set(swigCPtr, this, value);
	  }

	  public int getXcord() {
	    return fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_xcord_get(swigCPtr, this);
	  }

	  public void setYcord(int value) {
	    fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_ycord_set(swigCPtr, this, value);
	  }

	  public int getYcord() {
	    return fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_ycord_get(swigCPtr, this);
	  }

	  public void setBrushSize(float value) {
	    fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_brushSize_set(swigCPtr, this, value);
	  }

	  public float getBrushSize() {
	    return fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_brushSize_get(swigCPtr, this);
	  }

	  public void setZoomLevel(float value) {
	    fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_zoomLevel_set(swigCPtr, this, value);
	  }

	  public float getZoomLevel() {
	    return fotobeautyengineJNI.BeautyFaceMannualEyeBiggerData_zoomLevel_get(swigCPtr, this);
	  }

	}
