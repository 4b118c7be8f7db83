/*
 * Wraps a native object that also has a WrapperBase part. The constructor gives the base class a
 * pointer converted by FilterSkinWrapper_SWIGUpcast and keeps the original pointer for its own
 * calls. Each method takes an Android AssetManager, an input Bitmap and either a result container
 * or a second Bitmap, forwards them to native code and returns nothing. delete() releases this
 * object's native side first and then calls super.delete().
 */
package com.brinedor.fotobeautyengine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class FilterSkinWrapper extends WrapperBase {
	  /**
	   * This is separate from the pointer given to WrapperBase, and the two may differ after the
	   * upcast conversion.
	   */
	  private transient long swigCPtr;

	  protected FilterSkinWrapper(long cPtr, boolean cMemoryOwn) {
	    // The base receives the converted pointer because the base-class view of a native object
	    // may sit at a different address than the derived one.
	    super(fotobeautyengineJNI.FilterSkinWrapper_SWIGUpcast(cPtr), cMemoryOwn);
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(FilterSkinWrapper obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      // swigCMemOwn is inherited from WrapperBase, so clearing it here before the native
	      // delete means it already reads false when super.delete() runs below.
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        fotobeautyengineJNI.delete_FilterSkinWrapper(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	    // This runs whether or not this wrapper owned memory, so the base class's delete() is
	    // always reached.
	    super.delete();
	  }

	  public FilterSkinWrapper(boolean hasAlpha) {
	    this(fotobeautyengineJNI.new_FilterSkinWrapper__SWIG_0(hasAlpha), true);
	  }

	  public FilterSkinWrapper() {
	    this(fotobeautyengineJNI.new_FilterSkinWrapper__SWIG_1(), true);
	  }

	  public void getFaceRects(AssetManager modelpath, Bitmap bmpData, FotoBeautyRectVector rts, boolean doExpand, float alarmlevel, float minFace) {
	    // Because the method returns nothing, any face rectangles it finds can only come back
	    // through rts, which is passed as a raw pointer together with its wrapper.
	    fotobeautyengineJNI.FilterSkinWrapper_getFaceRects__SWIG_0(swigCPtr, this, modelpath, bmpData, FotoBeautyRectVector.getCPtr(rts), rts, doExpand, alarmlevel, minFace);
	  }

	  public void getFaceRects(AssetManager modelpath, Bitmap bmpData, FotoBeautyRectVector rts, boolean doExpand, float alarmlevel) {
	    // Each shorter overload calls its own native entry point rather than forwarding to the
	    // longer one with Java defaults, so the values of omitted arguments are decided natively.
	    fotobeautyengineJNI.FilterSkinWrapper_getFaceRects__SWIG_1(swigCPtr, this, modelpath, bmpData, FotoBeautyRectVector.getCPtr(rts), rts, doExpand, alarmlevel);
	  }

	  public void getFaceRects(AssetManager modelpath, Bitmap bmpData, FotoBeautyRectVector rts, boolean doExpand) {
	    fotobeautyengineJNI.FilterSkinWrapper_getFaceRects__SWIG_2(swigCPtr, this, modelpath, bmpData, FotoBeautyRectVector.getCPtr(rts), rts, doExpand);
	  }

	  public void getFaceRects(AssetManager modelpath, Bitmap bmpData, FotoBeautyRectVector rts) {
	    fotobeautyengineJNI.FilterSkinWrapper_getFaceRects__SWIG_3(swigCPtr, this, modelpath, bmpData, FotoBeautyRectVector.getCPtr(rts), rts);
	  }

	  public void getSkinColors(AssetManager modelpath, Bitmap bmpData, FotoBeautyScalarVector colors, int faceIndex, float scoreLevel) {
	    // As with getFaceRects, results can only come back through colors, and faceIndex is passed
	    // unchecked.
	    fotobeautyengineJNI.FilterSkinWrapper_getSkinColors__SWIG_0(swigCPtr, this, modelpath, bmpData, FotoBeautyScalarVector.getCPtr(colors), colors, faceIndex, scoreLevel);
	  }

	  public void getSkinColors(AssetManager modelpath, Bitmap bmpData, FotoBeautyScalarVector colors, int faceIndex) {
	    fotobeautyengineJNI.FilterSkinWrapper_getSkinColors__SWIG_1(swigCPtr, this, modelpath, bmpData, FotoBeautyScalarVector.getCPtr(colors), colors, faceIndex);
	  }

	  public void getSkinColors(AssetManager modelpath, Bitmap bmpData, FotoBeautyScalarVector colors) {
	    fotobeautyengineJNI.FilterSkinWrapper_getSkinColors__SWIG_2(swigCPtr, this, modelpath, bmpData, FotoBeautyScalarVector.getCPtr(colors), colors);
	  }

	  public void getSkinColors(AssetManager modelpath, Bitmap bmpData, Bitmap outData, int faceIndex, float scoreLevel) {
	    // This family writes to a second Bitmap, outData, instead of a FotoBeautyScalarVector, and
	    // takes the same asset manager and input bitmap.
	    fotobeautyengineJNI.FilterSkinWrapper_getSkinColors__SWIG_3(swigCPtr, this, modelpath, bmpData, outData, faceIndex, scoreLevel);
	  }

	  public void getSkinColors(AssetManager modelpath, Bitmap bmpData, Bitmap outData, int faceIndex) {
	    fotobeautyengineJNI.FilterSkinWrapper_getSkinColors__SWIG_4(swigCPtr, this, modelpath, bmpData, outData, faceIndex);
	  }

	  public void getSkinColors(AssetManager modelpath, Bitmap bmpData, Bitmap outData) {
	    // The shortest form passes neither faceIndex nor scoreLevel, so native code chooses both.
	    fotobeautyengineJNI.FilterSkinWrapper_getSkinColors__SWIG_5(swigCPtr, this, modelpath, bmpData, outData);
	  }

	}
