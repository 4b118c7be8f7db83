/*
 * Wraps a native record derived from StateParamBase that holds one float, level, accessed through
 * fotobeautyengineJNI with this class's own address. The base class gets the address converted by
 * StateEnhanceNoseParam_SWIGUpcast, and both wrappers share one ownership flag.
 */
package com.brinedor.fotobeautyengine;

public class StateEnhanceNoseParam extends StateParamBase {
  private transient long swigCPtr;

  /**
   * The upcast must happen inside the super call because super runs first; the base stores the
   * converted address and this class the original one.
   */
  protected StateEnhanceNoseParam(long cPtr, boolean cMemoryOwn) {
    super(fotobeautyengineJNI.StateEnhanceNoseParam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateEnhanceNoseParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The subclass frees through its own native delete and clears the shared flag, so the
   * super.delete call that follows only resets the base address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateEnhanceNoseParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setLevel(float value) {
    fotobeautyengineJNI.StateEnhanceNoseParam_level_set(swigCPtr, this, value);
  }

  public float getLevel() {
    return fotobeautyengineJNI.StateEnhanceNoseParam_level_get(swigCPtr, this);
  }

  public StateEnhanceNoseParam() {
    this(fotobeautyengineJNI.new_StateEnhanceNoseParam(), true);
  }

}
