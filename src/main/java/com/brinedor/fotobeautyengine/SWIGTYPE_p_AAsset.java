/*
 * Opaque holder for a native address; with no ownership flag or delete, it never frees its target.
 */
package com.brinedor.fotobeautyengine;

public class SWIGTYPE_p_AAsset {
  private transient long swigCPtr;

  protected SWIGTYPE_p_AAsset(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_AAsset() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_AAsset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
