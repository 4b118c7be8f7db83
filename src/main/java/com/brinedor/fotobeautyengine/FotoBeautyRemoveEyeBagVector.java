/*
 * Wraps a native sequence of FotoRemoveEyebagContour entries and routes every call through
 * fotobeautyengineJNI using the address in swigCPtr. Contours go in as native addresses from
 * FotoRemoveEyebagContour.getCPtr and come back from get() as non-owning wrappers. The public
 * constructors own the sequence, and delete() or finalize() releases it once.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyRemoveEyeBagVector {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    /**
     * With cMemoryOwn false, the wrapper can be dropped or deleted without freeing the native
     * sequence.
     */
    protected FotoBeautyRemoveEyeBagVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyRemoveEyeBagVector obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyRemoveEyeBagVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public FotoBeautyRemoveEyeBagVector() {
        this(fotobeautyengineJNI.new_FotoBeautyRemoveEyeBagVector__SWIG_0(), true);
    }

    public FotoBeautyRemoveEyeBagVector(long n) {
        this(fotobeautyengineJNI.new_FotoBeautyRemoveEyeBagVector__SWIG_1(n), true);
    }

    public long size() {
        return fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_size(this.swigCPtr, this);
    }

    public long capacity() {
        return fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_clear(this.swigCPtr, this);
    }

    public void add(FotoRemoveEyebagContour x) {
        fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_add(this.swigCPtr, this, FotoRemoveEyebagContour.getCPtr(x), x);
    }

    public FotoRemoveEyebagContour get(int i) {
        // The index is an int while size() returns a long, and no Java-side check compares them
        // before the native get is called.
        return new FotoRemoveEyebagContour(fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_get(this.swigCPtr, this, i), false);
    }

    public void set(int i, FotoRemoveEyebagContour val) {
        // The contour object is passed alongside its address, so it cannot be collected and
        // finalized while the native set is still running.
        fotobeautyengineJNI.FotoBeautyRemoveEyeBagVector_set(this.swigCPtr, this, i, FotoRemoveEyebagContour.getCPtr(val), val);
    }
}
