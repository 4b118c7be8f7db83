/*
 * Groups eight named face positions, each a FotoBeautyPoint held inside one native record. Setters
 * hand the point's raw pointer to native code. Getters wrap the returned pointer in a
 * FotoBeautyPoint created with ownership false, so dropping that point never frees the field.
 * Unlike the vector classes, each getter checks for a zero pointer and returns null rather than a
 * wrapper around nothing.
 */
package com.brinedor.fotobeautyengine;

public class FaceKeyPoints {
	  private transient long swigCPtr;
	  /**
	   * This is true for records made by the public constructor. Records wrapped from an existing
	   * pointer with false are never freed by this class.
	   */
	  protected transient boolean swigCMemOwn;

	  protected FaceKeyPoints(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(FaceKeyPoints obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    // Clearing swigCPtr after the first call makes delete() and finalize() safe to run in
	    // either order without a second native free.
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_FaceKeyPoints(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setForehead(FotoBeautyPoint value) {
	    // value may be null, in which case getCPtr yields 0. value is also passed on so that its
	    // wrapper cannot be finalized until the native setter returns.
	    fotobeautyengineJNI.FaceKeyPoints_forehead_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getForehead() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_forehead_get(swigCPtr, this);
	    // A zero pointer from native code becomes null. Any other pointer becomes a non-owning
	    // FotoBeautyPoint, so callers must check for null before reading coordinates.
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  public void setLeftEye(FotoBeautyPoint value) {
	    fotobeautyengineJNI.FaceKeyPoints_leftEye_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getLeftEye() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_leftEye_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  public void setRightEye(FotoBeautyPoint value) {
	    fotobeautyengineJNI.FaceKeyPoints_rightEye_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getRightEye() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_rightEye_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  public void setNoseTip(FotoBeautyPoint value) {
	    fotobeautyengineJNI.FaceKeyPoints_noseTip_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getNoseTip() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_noseTip_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  public void setMouth(FotoBeautyPoint value) {
	    fotobeautyengineJNI.FaceKeyPoints_mouth_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getMouth() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_mouth_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  public void setMustache(FotoBeautyPoint value) {
	    fotobeautyengineJNI.FaceKeyPoints_mustache_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getMustache() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_mustache_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  public void setChin(FotoBeautyPoint value) {
	    fotobeautyengineJNI.FaceKeyPoints_chin_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getChin() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_chin_get(swigCPtr, this);
	    // Like the other seven getters, this builds a new wrapper on every call, so two calls
	    // return distinct Java objects over the same native pointer.
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  public void setMeixin(FotoBeautyPoint value) {
	    fotobeautyengineJNI.FaceKeyPoints_meixin_set(swigCPtr, this, FotoBeautyPoint.getCPtr(value), value);
	  }

	  public FotoBeautyPoint getMeixin() {
	    long cPtr = fotobeautyengineJNI.FaceKeyPoints_meixin_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new FotoBeautyPoint(cPtr, false);
	  }

	  /**
	   * Like the other wrappers' public constructors, this allocates a new native record and
	   * passes true, so delete() will free it.
	   */
	  public FaceKeyPoints() {
	    this(fotobeautyengineJNI.new_FaceKeyPoints(), true);
	  }

	}
