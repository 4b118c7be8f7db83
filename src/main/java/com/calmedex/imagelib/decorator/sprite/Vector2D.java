/*
 * Float pair with in-place subtraction and the signed angle between two vectors.
 */
package com.calmedex.imagelib.decorator.sprite;

/**
 * Plain 2D vector for the rotate handle of GifTransformPanel.
 */
public class Vector2D {
	public float x;
	public float y;

	public Vector2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Subtracts v from this vector in place and returns this vector.
	 */
	public Vector2D sub(Vector2D v) {
		// This object is changed, and returning it lets calls chain.
		x -= v.x;
		y -= v.y;
		return this;
	}

	/**
	 * Signed angle in radians that turns other onto this vector; in screen coordinates (y down) a
	 * positive angle is clockwise, as Matrix.setRotate takes it.
	 */
	public double angle(Vector2D other) {
		// atan2 of the cross and dot products of other and this: other (1, 0) and this (0, 1) give
		// atan2(1, 0) = π/2.
		return Math.atan2(other.x * y - other.y * x, other.x * x + other.y * y);
	}
}
