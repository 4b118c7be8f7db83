/*
 * Wraps a native contour record holding an int thickness and a BeautyPointVector of points, using
 * the same owned-pointer pattern as the other records: swigCPtr holds the native address,
 * swigCMemOwn decides whether delete() frees it, and getPts returns a non-owning handle.
 */
package com.brinedor.fotobeautyengine;

public class FotoRemoveEyebagContour {
  /**
   * Set only when this handle owns the native record; delete() clears it before freeing.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Adopts a pointer; with cMemoryOwn false the native record is never freed from here.
   */
  protected FotoRemoveEyebagContour(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoRemoveEyebagContour obj)
  {
    // Null becomes pointer 0 so callers can pass an absent contour without a NullPointerException.
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize()
  {
    // Releases an owned record on garbage collection; after delete() the pointer is 0 and nothing
    // happens.
    delete();
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        // Cleared first so no second call frees the same address.
        this.swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoRemoveEyebagContour(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setThickness(int value) {
    fotobeautyengineJNI.FotoRemoveEyebagContour_thickness_set(this.swigCPtr, this, value);
  }

  public int getThickness() {
    return fotobeautyengineJNI.FotoRemoveEyebagContour_thickness_get(this.swigCPtr, this);
  }

  public void setPts(BeautyPointVector value) {
    // Null arrives in native code as pointer 0; the Java object is passed too so it stays
    // reachable during the call.
    fotobeautyengineJNI.FotoRemoveEyebagContour_pts_set(this.swigCPtr, this, BeautyPointVector.getCPtr(value), value);
  }

  public BeautyPointVector getPts() {
    long cPtr = fotobeautyengineJNI.FotoRemoveEyebagContour_pts_get(this.swigCPtr, this);
    // Returns null for pointer 0, otherwise a new non-owning handle whose delete() frees nothing.
    return cPtr == 0L ? null : new BeautyPointVector(cPtr, false);
  }

  public FotoRemoveEyebagContour()
  {
    // Allocates a new native contour record and takes ownership of it.
    this(fotobeautyengineJNI.new_FotoRemoveEyebagContour(), true);
  }
}
