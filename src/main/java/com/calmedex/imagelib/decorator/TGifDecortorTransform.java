/*
 * Holds six public Matrix objects, a committed and an in-progress one for each of scale, pan and
 * rotate; clone copies each one, so a saved step and the live one never share a Matrix.
 */
package com.calmedex.imagelib.decorator;

import android.graphics.Matrix;

/**
 * One transform step of a sprite: the committed ("last") and in-progress ("new") scale, pan and
 * rotate matrices.
 */
public class TGifDecortorTransform implements Cloneable {
	public Matrix newScaleTransform = new Matrix();
	public Matrix lastScaleTransform = new Matrix();
	public Matrix newPanTransform = new Matrix();
	public Matrix lastPanTransform = new Matrix();
	public Matrix newRotateTransform = new Matrix();
	public Matrix lastRotateTransform = new Matrix();

	public TGifDecortorTransform() {
	}

	/**
	 * Copies each matrix, so later postConcat calls on the copy leave this step unchanged.
	 */
	@Override
	public TGifDecortorTransform clone() throws CloneNotSupportedException {
		// Object.clone copies only the references, so without the copies below both objects would
		// point at the same matrices.
		TGifDecortorTransform t = (TGifDecortorTransform) super.clone();
		t.newScaleTransform = new Matrix(newScaleTransform);
		t.lastScaleTransform = new Matrix(lastScaleTransform);
		t.newPanTransform = new Matrix(newPanTransform);
		t.lastPanTransform = new Matrix(lastPanTransform);
		t.newRotateTransform = new Matrix(newRotateTransform);
		t.lastRotateTransform = new Matrix(lastRotateTransform);
		return t;
	}
}
