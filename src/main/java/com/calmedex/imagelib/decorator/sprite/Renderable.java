/*
 * Base with public position, size, velocity, visibility and matrix fields; ImageSprite reads the
 * size and visibility.
 */
package com.calmedex.imagelib.decorator.sprite;

import android.graphics.Matrix;

public abstract class Renderable {
    public float x;
    public float y;
    public float z;
    public float width;
    public float height;
    public float velocityX;
    public float velocityY;
    public float velocityZ;
    public boolean isVisible = true;
    public Matrix transform;
}
