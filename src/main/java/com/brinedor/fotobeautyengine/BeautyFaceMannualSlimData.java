/*
 * Holds a native record of a start point, an end point, a brush size and a zoom level. The Java
 * object carries only the pointer and an ownership flag, and each accessor is a single
 * pass-through to fotobeautyengineJNI. The public constructor owns what it allocates, and delete()
 * releases that memory at most once.
 */
package com.brinedor.fotobeautyengine;

public class BeautyFaceMannualSlimData {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  /**
	   * Used for pointers obtained elsewhere; passing cMemoryOwn = false makes the wrapper a view
	   * that never frees the record.
	   */
	  protected BeautyFaceMannualSlimData(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(BeautyFaceMannualSlimData obj) {
	    // A null wrapper maps to pointer 0, so an absent record can be passed on to native code
	    // without a separate null check.
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        // The flag is cleared before the native delete runs, and the method is synchronized,
	        // so concurrent or repeated calls cannot reach delete_BeautyFaceMannualSlimData twice
	        // for one pointer.
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_BeautyFaceMannualSlimData(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public BeautyFaceMannualSlimData() {
	    this(fotobeautyengineJNI.new_BeautyFaceMannualSlimData(), true);
	  }

	  public void setXstart(int value) {
	    // Nothing on the Java side relates xstart to xend, so any ordering between the start and
	    // end points is not enforced here.
	    fotobeautyengineJNI.BeautyFaceMannualSlimData_xstart_set(swigCPtr, this, value);
	  }

	  public int getXstart() {
	    return fotobeautyengineJNI.BeautyFaceMannualSlimData_xstart_get(swigCPtr, this);
	  }

	  public void setYstart(int value) {
	    fotobeautyengineJNI.BeautyFaceMannualSlimData_ystart_set(swigCPtr, this, value);
	  }

	  public int getYstart() {
	    return fotobeautyengineJNI.BeautyFaceMannualSlimData_ystart_get(swigCPtr, this);
	  }

	  public void setXend(int value) {
	    fotobeautyengineJNI.BeautyFaceMannualSlimData_xend_set(swigCPtr, this, value);
	  }

	  public int getXend() {
	    return fotobeautyengineJNI.BeautyFaceMannualSlimData_xend_get(swigCPtr, this);
	  }

	  public void setYend(int value) {
	    fotobeautyengineJNI.BeautyFaceMannualSlimData_yend_set(swigCPtr, this, value);
	  }

	  public int getYend() {
	    return fotobeautyengineJNI.BeautyFaceMannualSlimData_yend_get(swigCPtr, this);
	  }

	  public void setBrushSize(float value) {
	    fotobeautyengineJNI.BeautyFaceMannualSlimData_brushSize_set(swigCPtr, this, value);
	  }

	  public float getBrushSize() {
	    return fotobeautyengineJNI.BeautyFaceMannualSlimData_brushSize_get(swigCPtr, this);
	  }

	  public void setZoomLevel(float value) {
	    fotobeautyengineJNI.BeautyFaceMannualSlimData_zoomLevel_set(swigCPtr, this, value);
	  }

	  public float getZoomLevel() {
	    return fotobeautyengineJNI.BeautyFaceMannualSlimData_zoomLevel_get(swigCPtr, this);
	  }

	}
