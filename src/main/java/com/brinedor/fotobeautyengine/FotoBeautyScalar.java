/*
 * Wraps a native four-component value with double fields r, g, b and a, each accessed through
 * fotobeautyengineJNI at the address in swigCPtr, so reads always reflect the native state.
 * Objects from the public constructor own that memory. Those built with ownership false, as
 * FotoBeautyScalarVector.get does, never free it.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyScalar {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected FotoBeautyScalar(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyScalar obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * After delete(), swigCPtr is 0, so any later getter or setter hands a zero address to the
     * native side.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyScalar(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * The value is forwarded as given; no clamping to any range is done in Java.
     */
    public void setR(double value) {
        fotobeautyengineJNI.FotoBeautyScalar_r_set(this.swigCPtr, this, value);
    }

    public double getR() {
        return fotobeautyengineJNI.FotoBeautyScalar_r_get(this.swigCPtr, this);
    }

    public void setG(double value) {
        fotobeautyengineJNI.FotoBeautyScalar_g_set(this.swigCPtr, this, value);
    }

    public double getG() {
        return fotobeautyengineJNI.FotoBeautyScalar_g_get(this.swigCPtr, this);
    }

    public void setB(double value) {
        fotobeautyengineJNI.FotoBeautyScalar_b_set(this.swigCPtr, this, value);
    }

    public double getB() {
        return fotobeautyengineJNI.FotoBeautyScalar_b_get(this.swigCPtr, this);
    }

    public void setA(double value) {
        fotobeautyengineJNI.FotoBeautyScalar_a_set(this.swigCPtr, this, value);
    }

    public double getA() {
        return fotobeautyengineJNI.FotoBeautyScalar_a_get(this.swigCPtr, this);
    }

    public FotoBeautyScalar() {
        this(fotobeautyengineJNI.new_FotoBeautyScalar(), true);
    }
}
