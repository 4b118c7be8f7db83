/*
 * Abstract base activity whose subclasses must supply an ImageResizer and a pixel dimension, each
 * looked up by resource id.
 */
package com.brinedor.photoselector.uicomp;

import android.support.v4.app.FragmentActivity;

import com.brinedor.comlib.util.ImageResizer;

public abstract class ImageThumbnailsActivity extends FragmentActivity {
    public abstract ImageResizer getImageWorker(int resId);
    public abstract int getDimensionPixelSize(int resId);
}
