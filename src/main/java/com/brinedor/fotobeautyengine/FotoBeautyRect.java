/*
 * Wraps a native rectangle with float x, y, width and height fields, each read or written through
 * fotobeautyengineJNI at the address in swigCPtr. Instances from the public constructor own that
 * memory. Those built with ownership false, as FotoBeautyRectVector.get does, only refer to a
 * rectangle held elsewhere and never free it.
 */
package com.brinedor.fotobeautyengine;

public class FotoBeautyRect {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    /**
     * Takes an existing native address without allocating; cMemoryOwn decides whether delete()
     * will later free it.
     */
    protected FotoBeautyRect(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(FotoBeautyRect obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                fotobeautyengineJNI.delete_FotoBeautyRect(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public void setX(float value) {
        fotobeautyengineJNI.FotoBeautyRect_x_set(this.swigCPtr, this, value);
    }

    public float getX() {
        return fotobeautyengineJNI.FotoBeautyRect_x_get(this.swigCPtr, this);
    }

    public void setY(float value) {
        fotobeautyengineJNI.FotoBeautyRect_y_set(this.swigCPtr, this, value);
    }

    public float getY() {
        return fotobeautyengineJNI.FotoBeautyRect_y_get(this.swigCPtr, this);
    }

    /**
     * Setting width or height changes only the native field; nothing here keeps the values
     * positive or consistent with x and y.
     */
    public void setWidth(float value) {
        fotobeautyengineJNI.FotoBeautyRect_width_set(this.swigCPtr, this, value);
    }

    public float getWidth() {
        return fotobeautyengineJNI.FotoBeautyRect_width_get(this.swigCPtr, this);
    }

    public void setHeight(float value) {
        fotobeautyengineJNI.FotoBeautyRect_height_set(this.swigCPtr, this, value);
    }

    public float getHeight() {
        return fotobeautyengineJNI.FotoBeautyRect_height_get(this.swigCPtr, this);
    }

    public FotoBeautyRect() {
        this(fotobeautyengineJNI.new_FotoBeautyRect(), true);
    }
}
