/*
 * Wraps a native soften suggestion object that carries three float levels, a color buffer of
 * scalar vector type and an integer row size. The scalar accessors copy values across the native
 * boundary, while the buffer accessors pass or return a native handle instead. Ownership and
 * release follow the same delete and finalize pattern as the other parameter wrappers.
 */
package com.brinedor.fotobeautyengine;

public class StateSoftenSuggestParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateSoftenSuggestParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateSoftenSuggestParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateSoftenSuggestParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent delete and finalize calls see a consistent pointer and
   * ownership flag.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateSoftenSuggestParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setWhiteLevel(float value) {
    fotobeautyengineJNI.StateSoftenSuggestParam_whiteLevel_set(swigCPtr, this, value);
  }

  public float getWhiteLevel() {
    return fotobeautyengineJNI.StateSoftenSuggestParam_whiteLevel_get(swigCPtr, this);
  }

  public void setSkinLevel(float value) {
    fotobeautyengineJNI.StateSoftenSuggestParam_skinLevel_set(swigCPtr, this, value);
  }

  public float getSkinLevel() {
    return fotobeautyengineJNI.StateSoftenSuggestParam_skinLevel_get(swigCPtr, this);
  }

  public void setColor(float value) {
    fotobeautyengineJNI.StateSoftenSuggestParam_color_set(swigCPtr, this, value);
  }

  public float getColor() {
    return fotobeautyengineJNI.StateSoftenSuggestParam_color_get(swigCPtr, this);
  }

  public void setColorBuffer(FotoBeautyScalarVector value) {
    // A null value is sent as a zero handle, since getCPtr maps null to 0.
    fotobeautyengineJNI.StateSoftenSuggestParam_colorBuffer_set(swigCPtr, this, FotoBeautyScalarVector.getCPtr(value), value);
  }

  public FotoBeautyScalarVector getColorBuffer() {
    // A zero handle becomes null. Otherwise the returned wrapper does not own the buffer, so
    // deleting it frees nothing.
    long cPtr = fotobeautyengineJNI.StateSoftenSuggestParam_colorBuffer_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FotoBeautyScalarVector(cPtr, false);
  }

  public void setBufferRowSize(int value) {
    fotobeautyengineJNI.StateSoftenSuggestParam_bufferRowSize_set(swigCPtr, this, value);
  }

  public int getBufferRowSize() {
    return fotobeautyengineJNI.StateSoftenSuggestParam_bufferRowSize_get(swigCPtr, this);
  }

  public StateSoftenSuggestParam() {
    this(fotobeautyengineJNI.new_StateSoftenSuggestParam(), true);
  }

}
