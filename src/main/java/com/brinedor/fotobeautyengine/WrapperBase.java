/*
 * Base of the native engine wrappers: it keeps a native pointer with an ownership flag, and delete
 * releases the native object at most once, with finalize as a fallback.
 */
package com.brinedor.fotobeautyengine;

/**
 * Base of the engine wrappers (FotoFaceBeautyEngineWrapper, FilterSkinWrapper), which pass it their
 * upcast pointer.
 */
public class WrapperBase {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WrapperBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for null, so native calls receive a null pointer.
   */
  protected static long getCPtr(WrapperBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete and the pointer zeroed after it, so repeated or
   * concurrent calls free the object only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_WrapperBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
