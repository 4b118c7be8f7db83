/*
 * Wraps a native sequence of strings. add(), get() and set() pass Java String values straight to
 * fotobeautyengineJNI, while size, capacity, reserve, isEmpty and clear act on the native storage
 * at swigCPtr. Ownership and release follow the same delete()/finalize() pattern, and the public
 * constructors own what they create.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyMakeupTexFiles {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected FotoBeautyMakeupTexFiles(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Returns 0 for a null wrapper, so a missing object reaches native code as a zero address
     * instead of throwing here.
     */
    protected static long getCPtr(FotoBeautyMakeupTexFiles obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyMakeupTexFiles(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public FotoBeautyMakeupTexFiles() {
        this(fotobeautyengineJNI.new_FotoBeautyMakeupTexFiles__SWIG_0(), true);
    }

    /**
     * The count n is passed on unchanged as a long; Java does no range check, so a negative value
     * reaches the native constructor as is.
     */
    public FotoBeautyMakeupTexFiles(long n) {
        this(fotobeautyengineJNI.new_FotoBeautyMakeupTexFiles__SWIG_1(n), true);
    }

    public long size() {
        return fotobeautyengineJNI.FotoBeautyMakeupTexFiles_size(this.swigCPtr, this);
    }

    public long capacity() {
        return fotobeautyengineJNI.FotoBeautyMakeupTexFiles_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        fotobeautyengineJNI.FotoBeautyMakeupTexFiles_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return fotobeautyengineJNI.FotoBeautyMakeupTexFiles_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        fotobeautyengineJNI.FotoBeautyMakeupTexFiles_clear(this.swigCPtr, this);
    }

    public void add(String x) {
        fotobeautyengineJNI.FotoBeautyMakeupTexFiles_add(this.swigCPtr, this, x);
    }

    public String get(int i) {
        return fotobeautyengineJNI.FotoBeautyMakeupTexFiles_get(this.swigCPtr, this, i);
    }

    public void set(int i, String val) {
        fotobeautyengineJNI.FotoBeautyMakeupTexFiles_set(this.swigCPtr, this, i, val);
    }
}
