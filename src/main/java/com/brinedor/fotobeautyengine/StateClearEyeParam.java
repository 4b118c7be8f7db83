/*
 * Subclass wrapper over StateParamBase for a native record with one float, level, read and written
 * through fotobeautyengineJNI. It keeps its own address while the base class receives the
 * converted address from StateClearEyeParam_SWIGUpcast, so both views refer to one native object.
 */
package com.brinedor.fotobeautyengine;

public class StateClearEyeParam extends StateParamBase {
  private transient long swigCPtr;

  protected StateClearEyeParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateClearEyeParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateClearEyeParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is inherited from StateParamBase. Clearing it here before super.delete runs means
   * the base class does not free the same native object again, and only zeroes its own address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateClearEyeParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setLevel(float value) {
    fotobeautyengineJNI.StateClearEyeParam_level_set(swigCPtr, this, value);
  }

  public float getLevel() {
    return fotobeautyengineJNI.StateClearEyeParam_level_get(swigCPtr, this);
  }

  public StateClearEyeParam() {
    this(fotobeautyengineJNI.new_StateClearEyeParam(), true);
  }

}
