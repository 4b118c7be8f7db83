/*
 * Wraps one native record of beauty settings behind a Java handle: swigCPtr holds the native
 * object's address and swigCMemOwn says whether this handle must free it. Every accessor forwards
 * swigCPtr together with this to a static method in fotobeautyengineJNI, so no value is kept on
 * the Java side and each get reads the native field at call time. Object-valued fields come back
 * as non-owning handles around the pointer native code returns, while the pop methods take no
 * arguments and return nothing. Once delete() has run the pointer is 0, and any later accessor
 * passes 0 to native code.
 */
package com.brinedor.fotobeautyengine;

public class FotoFaceBeautifyMixParams {
  /**
   * True only when this handle owns the native object; delete() frees native memory only while
   * this is set, and clears it before freeing.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the wrapped record; 0 means none or already released, and the accessors pass
   * it on without checking.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing pointer; with cMemoryOwn false, as the object getters below use, delete()
   * only forgets the pointer and frees nothing.
   */
  protected FotoFaceBeautifyMixParams(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoFaceBeautifyMixParams obj)
  {
    // Lets other wrappers hand this object to native code; a null argument becomes pointer 0
    // instead of throwing.
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize()
  {
    // Runs delete() when the garbage collector reclaims the handle, so an owned native record that
    // was never released by hand still gets freed; after a manual delete() this finds pointer 0
    // and does nothing.
    delete();
  }

  public synchronized void delete()
  {
    // Makes repeated calls harmless: after the first one the pointer is 0 and the block is
    // skipped.
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        // The flag is cleared before the native free, so no later call on this handle can free the
        // same address twice.
        this.swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoFaceBeautifyMixParams(this.swigCPtr);
      }
      // Zeroed even for non-owning handles, so a view stops referring to memory it never owned.
      this.swigCPtr = 0L;
    }
  }

  public FotoFaceBeautifyMixParams()
  {
    // Allocates a fresh native record and takes ownership of it, so this handle's delete() or
    // finalize() releases it.
    this(fotobeautyengineJNI.new_FotoFaceBeautifyMixParams(), true);
  }

  public void popUserTappedPoints()
  {
    // Passing this alongside the raw pointer keeps the Java object reachable for the whole native
    // call, so finalize() cannot free the record partway through; every method below uses the same
    // pattern.
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_popUserTappedPoints(this.swigCPtr, this);
  }

  public void popMannualSlimOperationData()
  {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_popMannualSlimOperationData(this.swigCPtr, this);
  }

  public void popmMannualSlimNoseOperationData()
  {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_popmMannualSlimNoseOperationData(this.swigCPtr, this);
  }

  public void popmMannualEyeBigData()
  {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_popmMannualEyeBigData(this.swigCPtr, this);
  }

  public void popmBagContours()
  {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_popmBagContours(this.swigCPtr, this);
  }

  /**
   * Stored straight into the native field; Java does no range check, so any clamping is up to
   * native code.
   */
  public void setNoseLevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_noseLevel_set(this.swigCPtr, this, value);
  }

  public float getNoseLevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_noseLevel_get(this.swigCPtr, this);
  }

  public void setBlend(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_blend_set(this.swigCPtr, this, value);
  }

  public float getBlend() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_blend_get(this.swigCPtr, this);
  }

  public void setSkintonelevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_skintonelevel_set(this.swigCPtr, this, value);
  }

  public float getSkintonelevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_skintonelevel_get(this.swigCPtr, this);
  }

  public void setWhitness(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_whitness_set(this.swigCPtr, this, value);
  }

  public float getWhitness() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_whitness_get(this.swigCPtr, this);
  }

  public void setTexturelevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_texturelevel_set(this.swigCPtr, this, value);
  }

  public float getTexturelevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_texturelevel_get(this.swigCPtr, this);
  }

  /**
   * Boolean flags cross to native code unchanged; the getter returns whatever native code now
   * holds, not a Java-side copy.
   */
  public void setIsMaskOn(boolean value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_isMaskOn_set(this.swigCPtr, this, value);
  }

  public boolean getIsMaskOn() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_isMaskOn_get(this.swigCPtr, this);
  }

  public void setBrighteneyelevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_brighteneyelevel_set(this.swigCPtr, this, value);
  }

  public float getBrighteneyelevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_brighteneyelevel_get(this.swigCPtr, this);
  }

  public void setBigeyelevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_bigeyelevel_set(this.swigCPtr, this, value);
  }

  public float getBigeyelevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_bigeyelevel_get(this.swigCPtr, this);
  }

  public void setIsHelmishOn(boolean value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_isHelmishOn_set(this.swigCPtr, this, value);
  }

  public boolean getIsHelmishOn() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_isHelmishOn_get(this.swigCPtr, this);
  }

  public void setUserTappedPoints(CustomVector value) {
    // The vector crosses as its native pointer, so a null value arrives as pointer 0; the Java
    // object is passed as well so it stays reachable during the call.
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_userTappedPoints_set(this.swigCPtr, this, CustomVector.getCPtr(value), value);
  }

  public CustomVector getUserTappedPoints() {
    long cPtr = fotobeautyengineJNI.FotoFaceBeautifyMixParams_userTappedPoints_get(this.swigCPtr, this);
    // A 0 pointer maps to null; otherwise the result is a non-owning handle, so deleting it frees
    // nothing and it must not be used once the native memory it points at is gone.
    return cPtr == 0L ? null : new CustomVector(cPtr, false);
  }

  public void setAdjustParams(FotoFaceAdjustParams value) {
    // Same pointer-plus-object passing as setUserTappedPoints; null arrives as pointer 0.
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_adjustParams_set(this.swigCPtr, this, FotoFaceAdjustParams.getCPtr(value), value);
  }

  public FotoFaceAdjustParams getAdjustParams() {
    long cPtr = fotobeautyengineJNI.FotoFaceBeautifyMixParams_adjustParams_get(this.swigCPtr, this);
    // Same null mapping and non-owning result as getUserTappedPoints; each call builds a new
    // handle around the pointer.
    return cPtr == 0L ? null : new FotoFaceAdjustParams(cPtr, false);
  }

  public void setIsAutoEyeBagOn(boolean value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_isAutoEyeBagOn_set(this.swigCPtr, this, value);
  }

  public boolean getIsAutoEyeBagOn() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_isAutoEyeBagOn_get(this.swigCPtr, this);
  }

  public void setSlimfacelevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_slimfacelevel_set(this.swigCPtr, this, value);
  }

  public float getSlimfacelevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_slimfacelevel_get(this.swigCPtr, this);
  }

  public void setTeethwhitenlevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_teethwhitenlevel_set(this.swigCPtr, this, value);
  }

  public float getTeethwhitenlevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_teethwhitenlevel_get(this.swigCPtr, this);
  }

  public void setSlimNoseLevel(float value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_slimNoseLevel_set(this.swigCPtr, this, value);
  }

  public float getSlimNoseLevel() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_slimNoseLevel_get(this.swigCPtr, this);
  }

  public void setIsUseFaceSkinMask(boolean value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_isUseFaceSkinMask_set(this.swigCPtr, this, value);
  }

  public boolean getIsUseFaceSkinMask() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_isUseFaceSkinMask_get(this.swigCPtr, this);
  }

  public void setMMannualSlimOperationData(MSlimDataVector value) {
    // The slim-data vector is passed by pointer, so a null value arrives as 0.
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mMannualSlimOperationData_set(this.swigCPtr, this, MSlimDataVector.getCPtr(value), value);
  }

  public MSlimDataVector getMMannualSlimOperationData() {
    long cPtr = fotobeautyengineJNI.FotoFaceBeautifyMixParams_mMannualSlimOperationData_get(this.swigCPtr, this);
    // Returns a fresh non-owning MSlimDataVector handle, or null for pointer 0.
    return cPtr == 0L ? null : new MSlimDataVector(cPtr, false);
  }

  public void setMMannualSlimNoseOperationData(MSlimDataVector value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mMannualSlimNoseOperationData_set(this.swigCPtr, this, MSlimDataVector.getCPtr(value), value);
  }

  public MSlimDataVector getMMannualSlimNoseOperationData() {
    long cPtr = fotobeautyengineJNI.FotoFaceBeautifyMixParams_mMannualSlimNoseOperationData_get(this.swigCPtr, this);
    return cPtr == 0L ? null : new MSlimDataVector(cPtr, false);
  }

  public void setMMannualEyeBigData(MEyeBigDataVector value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mMannualEyeBigData_set(this.swigCPtr, this, MEyeBigDataVector.getCPtr(value), value);
  }

  public MEyeBigDataVector getMMannualEyeBigData() {
    long cPtr = fotobeautyengineJNI.FotoFaceBeautifyMixParams_mMannualEyeBigData_get(this.swigCPtr, this);
    // Non-owning result again: calling delete() on it only clears that handle's pointer.
    return cPtr == 0L ? null : new MEyeBigDataVector(cPtr, false);
  }

  public void setMBagContours(VectorOfBeautyPointVector value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mBagContours_set(this.swigCPtr, this, VectorOfBeautyPointVector.getCPtr(value), value);
  }

  public VectorOfBeautyPointVector getMBagContours() {
    long cPtr = fotobeautyengineJNI.FotoFaceBeautifyMixParams_mBagContours_get(this.swigCPtr, this);
    // Returns a non-owning handle to a vector of point vectors, or null when native code returns
    // 0.
    return cPtr == 0L ? null : new VectorOfBeautyPointVector(cPtr, false);
  }

  public void setMFilter(BeautyFilterParams value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mFilter_set(this.swigCPtr, this, BeautyFilterParams.getCPtr(value), value);
  }

  public BeautyFilterParams getMFilter() {
    long cPtr = fotobeautyengineJNI.FotoFaceBeautifyMixParams_mFilter_get(this.swigCPtr, this);
    // Non-owning BeautyFilterParams handle, or null for pointer 0.
    return cPtr == 0L ? null : new BeautyFilterParams(cPtr, false);
  }

  /**
   * The int is passed unchanged; which values mean anything is decided by native code, not checked
   * here.
   */
  public void setMSoftEngineType(int value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mSoftEngineType_set(this.swigCPtr, this, value);
  }

  public int getMSoftEngineType() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_mSoftEngineType_get(this.swigCPtr, this);
  }

  /**
   * Passed unchanged like setMSoftEngineType; Java imposes no range.
   */
  public void setMSmoothType(int value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mSmoothType_set(this.swigCPtr, this, value);
  }

  public int getMSmoothType() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_mSmoothType_get(this.swigCPtr, this);
  }

  public void setMForceLightAdjust(boolean value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mForceLightAdjust_set(this.swigCPtr, this, value);
  }

  public boolean getMForceLightAdjust() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_mForceLightAdjust_get(this.swigCPtr, this);
  }

  /**
   * Passed through as a raw int with no validation on the Java side.
   */
  public void setMCurveType(int value) {
    fotobeautyengineJNI.FotoFaceBeautifyMixParams_mCurveType_set(this.swigCPtr, this, value);
  }

  public int getMCurveType() {
    return fotobeautyengineJNI.FotoFaceBeautifyMixParams_mCurveType_get(this.swigCPtr, this);
  }
}
