/*
 * Wraps a native soften parameter object and exposes its four float levels as getter and setter
 * pairs. Each pair passes the native handle and the wrapper to the native side. The wrapper frees
 * the native object only when it owns it, through delete or finalization.
 */
package com.brinedor.fotobeautyengine;

public class StateSoftenParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateSoftenParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateSoftenParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateSoftenParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateSoftenParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSoftenLevel(float value) {
    // Passing this alongside the handle keeps the wrapper reachable, so finalization cannot free
    // the native object during the call.
    fotobeautyengineJNI.StateSoftenParam_softenLevel_set(swigCPtr, this, value);
  }

  public float getSoftenLevel() {
    return fotobeautyengineJNI.StateSoftenParam_softenLevel_get(swigCPtr, this);
  }

  public void setWhiteLevel(float value) {
    fotobeautyengineJNI.StateSoftenParam_whiteLevel_set(swigCPtr, this, value);
  }

  public float getWhiteLevel() {
    return fotobeautyengineJNI.StateSoftenParam_whiteLevel_get(swigCPtr, this);
  }

  public void setSkinLevel(float value) {
    fotobeautyengineJNI.StateSoftenParam_skinLevel_set(swigCPtr, this, value);
  }

  public float getSkinLevel() {
    return fotobeautyengineJNI.StateSoftenParam_skinLevel_get(swigCPtr, this);
  }

  public void setColor(float value) {
    fotobeautyengineJNI.StateSoftenParam_color_set(swigCPtr, this, value);
  }

  public float getColor() {
    return fotobeautyengineJNI.StateSoftenParam_color_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native object and takes ownership of it, so delete or finalization releases
   * it.
   */
  public StateSoftenParam() {
    this(fotobeautyengineJNI.new_StateSoftenParam(), true);
  }

}
