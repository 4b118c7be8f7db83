/*
 * Wraps a TImageEleDecorator so it can be scaled, rotated and panned. Each motion kind has a
 * "last" matrix that setters grow with postConcat and a "new" matrix that setters replace, all
 * held in one TGifDecortorTransform. makeTransform combines them into one matrix; draw hands it to
 * the decorator, and containsPt inverts the same matrix for hit testing. The decorator must be
 * non-null, since width, height and the transform holder depend on it.
 */
package com.calmedex.imagelib.decorator.sprite;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.calmedex.imagelib.decorator.TGifDecortorTransform;
import com.calmedex.imagelib.decorator.TImageEleDecorator;

public class ImageSprite extends Renderable implements Cloneable {

    private TImageEleDecorator mDecorter;
    private TGifDecortorTransform mTrans;
    /**
     * Boxed Boolean that only the setter assigns, so the getter returns null until set.
     */
    private Boolean mIsSelected;

    public TImageEleDecorator getmDecorter() {
        return mDecorter;
    }

    /**
     * Also copies the new decorator's size so makeTransform and containsPt use its bounds; mTrans
     * is kept as is.
     */
    public void setmDecorter(TImageEleDecorator mDecorter) {
        this.mDecorter = mDecorter;
        this.width = mDecorter.width;
        this.height = mDecorter.height;
    }

    public TGifDecortorTransform getmTrans() {
        return mTrans;
    }

    public void setmTrans(TGifDecortorTransform mTrans) {
        this.mTrans = mTrans;
    }

    public Boolean getmIsSelected() {
        return mIsSelected;
    }

    public void setmIsSelected(Boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    /**
     * A null decorator throws on decorter.width before init runs.
     */
    public ImageSprite(TImageEleDecorator decorter) {

        this.mDecorter = decorter;
        this.width = decorter.width;
        this.height = decorter.height;
        init();
    }

    @Override
    public ImageSprite clone() throws CloneNotSupportedException {
        ImageSprite gs = (ImageSprite) super.clone();
        TGifDecortorTransform tran = new TGifDecortorTransform();
        gs.mTrans = tran;
        return gs;
    }

    /**
     * With no decorator, mTrans stays null and every transform accessor below throws.
     */
    protected void init() {
        if (mDecorter != null) {
            mTrans = new TGifDecortorTransform();
        }

    }

    public Matrix newScaleTransform() {
        return mTrans.newScaleTransform;
    }

    public void setNewScaleTransform(Matrix m) {
        mTrans.newScaleTransform = m;
    }

    public Matrix lastScaleTransform() {
        return mTrans.lastScaleTransform;
    }

    /**
     * Combines with the stored matrix instead of replacing it, so two calls with a 2x scale give
     * 4x.
     */
    public void setLastScaleTransform(Matrix m) {
        mTrans.lastScaleTransform.postConcat(m);
    }

    public Matrix newPanTransform() {
        return mTrans.newPanTransform;
    }

    public void setNewPanTransform(Matrix m) {
        mTrans.newPanTransform = m;
    }

    public Matrix lastPanTransform() {
        return mTrans.lastPanTransform;
    }

    public void setLastPanTransform(Matrix m) {
        mTrans.lastPanTransform.postConcat(m);
    }

    public Matrix newRotateTransform() {
        return mTrans.newRotateTransform;
    }

    public void setNewRotateTransform(Matrix m) {
        mTrans.newRotateTransform = m;
    }

    public Matrix lastRotateTransform() {
        return mTrans.lastRotateTransform;
    }

    public void setLastRotateTransform(Matrix m) {
        mTrans.lastRotateTransform.postConcat(m);
    }

    /**
     * Points are moved so the center is at the origin, then rotated (new, then last), scaled (new,
     * then last), moved back, and panned (last, then new). So scale and rotation pivot on the
     * center: with width 100, height 50 and a 2x scale, (0,0) goes to (-50,-25), then (-100,-50),
     * then back to (-50,-25).
     */
    public Matrix makeTransform() {
        Matrix m = new Matrix();
        m.setTranslate( width/2, height/2);
        m.preConcat(lastScaleTransform());
        m.preConcat(newScaleTransform());
        m.preConcat(lastRotateTransform());
        m.preConcat(newRotateTransform());
        m.preTranslate( -width/2, - height/2);
        m.postConcat(lastPanTransform());
        m.postConcat(newPanTransform());
        return m;
    }

    /**
     * Maps the touch point back into the sprite's own space and tests it against
     * (0,0,width,height). A matrix that cannot be inverted, such as a zero scale, gives false.
     */
    public boolean containsPt(float x, float y) {
        boolean z = false;

        Matrix m = new Matrix();
        boolean isInvertable = makeTransform().invert(m);
        if(isInvertable) {
            float pts[] = { x, y };
            m.mapPoints(pts);

            RectF bounds = new RectF(0.0f,0.0f, width, height);
            z = bounds.contains(pts[0], pts[1]);
        }

        return z;
    }

    public void draw(Canvas canvas) {
        if(isVisible) {
            // Replaces the decorator's transform every frame, so a transform set directly on it
            // does not survive.
            mDecorter.transform = makeTransform();
            mDecorter.drawInCanvas(canvas);
        }
    }

}
