/*
 * Wraps a native sequence of StateMakeupElementParam entries and forwards every operation through
 * fotobeautyengineJNI using the address kept in swigCPtr. Elements cross the boundary as native
 * addresses. add() and set() pass the element's address from StateMakeupElementParam.getCPtr, and
 * get() wraps the returned address in a non-owning StateMakeupElementParam.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyMakeupParams {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected FotoBeautyMakeupParams(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyMakeupParams obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Synchronized so that an explicit call and the finalizer thread cannot both pass the
     * ownership check and free the same native object twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyMakeupParams(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public FotoBeautyMakeupParams() {
        this(fotobeautyengineJNI.new_FotoBeautyMakeupParams__SWIG_0(), true);
    }

    public FotoBeautyMakeupParams(long n) {
        this(fotobeautyengineJNI.new_FotoBeautyMakeupParams__SWIG_1(n), true);
    }

    public long size() {
        return fotobeautyengineJNI.FotoBeautyMakeupParams_size(this.swigCPtr, this);
    }

    public long capacity() {
        return fotobeautyengineJNI.FotoBeautyMakeupParams_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        fotobeautyengineJNI.FotoBeautyMakeupParams_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return fotobeautyengineJNI.FotoBeautyMakeupParams_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        fotobeautyengineJNI.FotoBeautyMakeupParams_clear(this.swigCPtr, this);
    }

    public void add(StateMakeupElementParam x) {
        // A null element yields address 0 from getCPtr. The element object is passed as well,
        // which keeps it reachable while the native call runs.
        fotobeautyengineJNI.FotoBeautyMakeupParams_add(this.swigCPtr, this, StateMakeupElementParam.getCPtr(x), x);
    }

    public StateMakeupElementParam get(int i) {
        // The wrapper is built with ownership false, so deleting or finalizing it never frees the
        // native element behind the returned address.
        return new StateMakeupElementParam(fotobeautyengineJNI.FotoBeautyMakeupParams_get(this.swigCPtr, this, i), false);
    }

    public void set(int i, StateMakeupElementParam val) {
        fotobeautyengineJNI.FotoBeautyMakeupParams_set(this.swigCPtr, this, i, StateMakeupElementParam.getCPtr(val), val);
    }
}
