/*
 * Wraps a native sequence of FotoBeautyScalar values. add() and set() pass each scalar by its
 * native address, and get() wraps the returned address in a FotoBeautyScalar that does not own it.
 * Capacity queries, reserve and clear act on the same native storage, which objects from the
 * public constructors own and delete() releases once.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyScalarVector {
    /**
     * Zero means no native object: delete() sets it, and getCPtr returns 0 for a null wrapper.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected FotoBeautyScalarVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyScalarVector obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyScalarVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public FotoBeautyScalarVector() {
        this(fotobeautyengineJNI.new_FotoBeautyScalarVector__SWIG_0(), true);
    }

    public FotoBeautyScalarVector(long n) {
        this(fotobeautyengineJNI.new_FotoBeautyScalarVector__SWIG_1(n), true);
    }

    public long size() {
        return fotobeautyengineJNI.FotoBeautyScalarVector_size(this.swigCPtr, this);
    }

    public long capacity() {
        return fotobeautyengineJNI.FotoBeautyScalarVector_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        fotobeautyengineJNI.FotoBeautyScalarVector_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return fotobeautyengineJNI.FotoBeautyScalarVector_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        fotobeautyengineJNI.FotoBeautyScalarVector_clear(this.swigCPtr, this);
    }

    public void add(FotoBeautyScalar x) {
        fotobeautyengineJNI.FotoBeautyScalarVector_add(this.swigCPtr, this, FotoBeautyScalar.getCPtr(x), x);
    }

    public FotoBeautyScalar get(int i) {
        // Setters on the returned scalar write through to the returned native address, not to a
        // Java copy.
        return new FotoBeautyScalar(fotobeautyengineJNI.FotoBeautyScalarVector_get(this.swigCPtr, this, i), false);
    }

    public void set(int i, FotoBeautyScalar val) {
        fotobeautyengineJNI.FotoBeautyScalarVector_set(this.swigCPtr, this, i, FotoBeautyScalar.getCPtr(val), val);
    }
}
