/*
 * Wraps a native two-coordinate point whose x and y are read and written through
 * fotobeautyengineJNI on every call, with no copy kept in Java. The public constructor creates and
 * owns the native point.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyPoint {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected FotoBeautyPoint(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyPoint obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyPoint(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * Each setter and getter passes this along with the address, so the wrapper stays reachable
     * during the call and finalize() cannot free the point mid-access.
     */
    public void setX(float value) {
        fotobeautyengineJNI.FotoBeautyPoint_x_set(this.swigCPtr, this, value);
    }

    public float getX() {
        return fotobeautyengineJNI.FotoBeautyPoint_x_get(this.swigCPtr, this);
    }

    public void setY(float value) {
        fotobeautyengineJNI.FotoBeautyPoint_y_set(this.swigCPtr, this, value);
    }

    public float getY() {
        return fotobeautyengineJNI.FotoBeautyPoint_y_get(this.swigCPtr, this);
    }

    public FotoBeautyPoint() {
        this(fotobeautyengineJNI.new_FotoBeautyPoint(), true);
    }
}
