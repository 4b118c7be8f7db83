/*
 * Base of the native parameter wrappers: it holds a native pointer and whether this object owns
 * the native memory. delete frees that memory once through fotobeautyengineJNI, and finalize calls
 * delete in case it was never called directly.
 */
package com.brinedor.fotobeautyengine;

/**
 * Base of the State*Param wrappers: the engine's enterState/operate/getSuggestParams take any of
 * them through this type.
 */
public class StateParamBase {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StateParamBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StateParamBase obj) {
    // A null wrapper is passed to native code as pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag and the pointer makes any later call, such as the one from
   * finalize, do nothing; a wrapper that does not own the memory only forgets the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_StateParamBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
