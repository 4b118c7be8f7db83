/*
 * Wraps a native sequence of rectangles. FotoBeautyRect values enter by address through add() and
 * set(), and get() returns a FotoBeautyRect built on the returned address without owning it. Size,
 * capacity, reserve, isEmpty and clear act directly on the native storage at swigCPtr, which the
 * public constructors create and own.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyRectVector {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected FotoBeautyRectVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyRectVector obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyRectVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public FotoBeautyRectVector() {
        this(fotobeautyengineJNI.new_FotoBeautyRectVector__SWIG_0(), true);
    }

    public FotoBeautyRectVector(long n) {
        this(fotobeautyengineJNI.new_FotoBeautyRectVector__SWIG_1(n), true);
    }

    public long size() {
        return fotobeautyengineJNI.FotoBeautyRectVector_size(this.swigCPtr, this);
    }

    public long capacity() {
        return fotobeautyengineJNI.FotoBeautyRectVector_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        fotobeautyengineJNI.FotoBeautyRectVector_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return fotobeautyengineJNI.FotoBeautyRectVector_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        fotobeautyengineJNI.FotoBeautyRectVector_clear(this.swigCPtr, this);
    }

    public void add(FotoBeautyRect x) {
        // Only the rectangle's address is sent, taken from FotoBeautyRect.getCPtr, so a deleted or
        // null rectangle arrives as address 0.
        fotobeautyengineJNI.FotoBeautyRectVector_add(this.swigCPtr, this, FotoBeautyRect.getCPtr(x), x);
    }

    public FotoBeautyRect get(int i) {
        // Because the result has ownership false, calling delete() on it only zeroes its own
        // address and never calls the native destructor.
        return new FotoBeautyRect(fotobeautyengineJNI.FotoBeautyRectVector_get(this.swigCPtr, this, i), false);
    }

    public void set(int i, FotoBeautyRect val) {
        fotobeautyengineJNI.FotoBeautyRectVector_set(this.swigCPtr, this, i, FotoBeautyRect.getCPtr(val), val);
    }
}
