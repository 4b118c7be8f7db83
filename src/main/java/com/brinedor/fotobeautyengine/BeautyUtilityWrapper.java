/*
 * Offers two static image operations that pass an Android Bitmap and float parameters straight to
 * native code and return nothing, so any result can only show up in the bitmap itself.
 */
package com.brinedor.fotobeautyengine;

import android.graphics.Bitmap;

public class BeautyUtilityWrapper {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  protected BeautyUtilityWrapper(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(BeautyUtilityWrapper obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_BeautyUtilityWrapper(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  /**
	   * Being static, this needs no instance and never uses swigCPtr, so no BeautyUtilityWrapper
	   * has to be constructed or deleted to call it.
	   */
	  public static void getBeautyMaigc(Bitmap bmpData, float blendLevel) {
	    fotobeautyengineJNI.BeautyUtilityWrapper_getBeautyMaigc(bmpData, blendLevel);
	  }

	  public static void imageEnhance(Bitmap bmpData, int type, float blendLevel) {
	    fotobeautyengineJNI.BeautyUtilityWrapper_imageEnhance(bmpData, type, blendLevel);
	  }

	  public BeautyUtilityWrapper() {
	    this(fotobeautyengineJNI.new_BeautyUtilityWrapper(), true);
	  }

	}
