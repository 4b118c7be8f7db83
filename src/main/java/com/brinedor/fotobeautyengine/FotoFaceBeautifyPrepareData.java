/*
 * Wraps a native record of ten string fields behind the same handle pattern: swigCPtr holds the
 * native object's address, swigCMemOwn decides whether delete() frees it, and each get/set pair
 * forwards the pointer and this to fotobeautyengineJNI. Nothing is cached in Java, so each get
 * returns a string built from what native code holds at that moment.
 */
package com.brinedor.fotobeautyengine;

public class FotoFaceBeautifyPrepareData {
  /**
   * Set only when this handle must free the native record; delete() clears it before freeing.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the record; 0 after delete(), and accessors pass it on unchecked.
   */
  private transient long swigCPtr;

  /**
   * Adopts an existing pointer; with cMemoryOwn false, delete() forgets the pointer without
   * freeing it.
   */
  protected FotoFaceBeautifyPrepareData(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(FotoFaceBeautifyPrepareData obj)
  {
    // A null wrapper is turned into pointer 0 for native calls instead of throwing.
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize()
  {
    // Frees an owned record when the garbage collector reclaims this handle; an earlier delete()
    // leaves nothing to do.
    delete();
  }

  public synchronized void delete()
  {
    // Repeat calls skip this block because the pointer is already 0.
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        // Cleared before the native free so the same address is never freed twice from this
        // handle.
        this.swigCMemOwn = false;
        fotobeautyengineJNI.delete_FotoFaceBeautifyPrepareData(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public FotoFaceBeautifyPrepareData()
  {
    // Allocates a new native record owned by this handle.
    this(fotobeautyengineJNI.new_FotoFaceBeautifyPrepareData(), true);
  }

  public void setFaceCacasd(String value) {
    // The Java String is handed to native code as is; Java never keeps it, so only the native copy
    // matters.
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_faceCacasd_set(this.swigCPtr, this, value);
  }

  public String getFaceCacasd() {
    // Java strings are immutable, so changing the native field later does not change a String
    // already returned here.
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_faceCacasd_get(this.swigCPtr, this);
  }

  public void setMouthCacasd(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_mouthCacasd_set(this.swigCPtr, this, value);
  }

  public String getMouthCacasd() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_mouthCacasd_get(this.swigCPtr, this);
  }

  public void setLefteyeCacasd(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_lefteyeCacasd_set(this.swigCPtr, this, value);
  }

  public String getLefteyeCacasd() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_lefteyeCacasd_get(this.swigCPtr, this);
  }

  public void setRighteyeCacasd(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_righteyeCacasd_set(this.swigCPtr, this, value);
  }

  public String getRighteyeCacasd() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_righteyeCacasd_get(this.swigCPtr, this);
  }

  public void setDocumentDir(String value) {
    // Paths are stored as given; Java does not check that they exist or are well formed.
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_documentDir_set(this.swigCPtr, this, value);
  }

  public String getDocumentDir() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_documentDir_get(this.swigCPtr, this);
  }

  public void setOutPutFilePath(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_outPutFilePath_set(this.swigCPtr, this, value);
  }

  public String getOutPutFilePath() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_outPutFilePath_get(this.swigCPtr, this);
  }

  public void setOpencvDataDir(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_opencvDataDir_set(this.swigCPtr, this, value);
  }

  public String getOpencvDataDir() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_opencvDataDir_get(this.swigCPtr, this);
  }

  public void setIntputScoreFile(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_intputScoreFile_set(this.swigCPtr, this, value);
  }

  public String getIntputScoreFile() {
    // Same pass-through read as the other getters; nothing is cached.
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_intputScoreFile_get(this.swigCPtr, this);
  }

  public void setCacasdfile(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_cacasdfile_set(this.swigCPtr, this, value);
  }

  public String getCacasdfile() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_cacasdfile_get(this.swigCPtr, this);
  }

  public void setTrainDataFolder(String value) {
    fotobeautyengineJNI.FotoFaceBeautifyPrepareData_trainDataFolder_set(this.swigCPtr, this, value);
  }

  public String getTrainDataFolder() {
    return fotobeautyengineJNI.FotoFaceBeautifyPrepareData_trainDataFolder_get(this.swigCPtr, this);
  }
}
