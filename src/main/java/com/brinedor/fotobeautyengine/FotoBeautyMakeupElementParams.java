/*
 * Wraps a native sequence of float values. The Java object holds only its address in swigCPtr, and
 * each method forwards that address to fotobeautyengineJNI, so no element data is kept on the Java
 * side. Objects made by the public constructors own the native storage, and delete(), called
 * directly or by finalize(), releases it once.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyMakeupElementParams {
    private transient long swigCPtr;
    /**
     * Decides whether delete() frees the native object; the public constructors set it to true,
     * while the protected constructor takes whatever the caller passes.
     */
    protected transient boolean swigCMemOwn;

    protected FotoBeautyMakeupElementParams(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyMakeupElementParams obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Ownership is cleared before the native free and the address is zeroed afterward, so repeat
     * calls do nothing: an explicit delete() followed by finalize() finds swigCPtr at 0 and skips
     * everything.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyMakeupElementParams(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public FotoBeautyMakeupElementParams() {
        this(fotobeautyengineJNI.new_FotoBeautyMakeupElementParams__SWIG_0(), true);
    }

    public FotoBeautyMakeupElementParams(long n) {
        this(fotobeautyengineJNI.new_FotoBeautyMakeupElementParams__SWIG_1(n), true);
    }

    public long size() {
        return fotobeautyengineJNI.FotoBeautyMakeupElementParams_size(this.swigCPtr, this);
    }

    public long capacity() {
        return fotobeautyengineJNI.FotoBeautyMakeupElementParams_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        fotobeautyengineJNI.FotoBeautyMakeupElementParams_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return fotobeautyengineJNI.FotoBeautyMakeupElementParams_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        fotobeautyengineJNI.FotoBeautyMakeupElementParams_clear(this.swigCPtr, this);
    }

    public void add(float x) {
        fotobeautyengineJNI.FotoBeautyMakeupElementParams_add(this.swigCPtr, this, x);
    }

    public float get(int i) {
        return fotobeautyengineJNI.FotoBeautyMakeupElementParams_get(this.swigCPtr, this, i);
    }

    public void set(int i, float val) {
        fotobeautyengineJNI.FotoBeautyMakeupElementParams_set(this.swigCPtr, this, i, val);
    }
}
