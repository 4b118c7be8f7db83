/*
 * Holds a native point record with float fields x, y and areRadius, each read or written in native
 * memory through fotobeautyengineJNI using swigCPtr. The public constructor allocates and owns the
 * record, while the protected one can wrap an address without ownership. delete frees only an
 * owned record, then clears the address so later calls do nothing.
 */
package com.brinedor.fotobeautyengine;

public class FotoUserTappedPt {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FotoUserTappedPt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoUserTappedPt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronization and clearing the flag before the native free keep an explicit delete and
   * finalize from freeing the record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoUserTappedPt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(float value) {
    fotobeautyengineJNI.FotoUserTappedPt_x_set(swigCPtr, this, value);
  }

  public float getX() {
    return fotobeautyengineJNI.FotoUserTappedPt_x_get(swigCPtr, this);
  }

  public void setY(float value) {
    fotobeautyengineJNI.FotoUserTappedPt_y_set(swigCPtr, this, value);
  }

  public float getY() {
    return fotobeautyengineJNI.FotoUserTappedPt_y_get(swigCPtr, this);
  }

  public void setAreRadius(float value) {
    fotobeautyengineJNI.FotoUserTappedPt_areRadius_set(swigCPtr, this, value);
  }

  public float getAreRadius() {
    return fotobeautyengineJNI.FotoUserTappedPt_areRadius_get(swigCPtr, this);
  }

  public FotoUserTappedPt() {
    this(fotobeautyengineJNI.new_FotoUserTappedPt(), true);
  }

}
