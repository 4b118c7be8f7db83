/*
 * Reuses BitmapSerializer's write and read paths, switching only the compression to JPEG at
 * quality 100.
 */
package com.brinedor.instavideo.utils;

import android.graphics.Bitmap;

/**
 * Stores a Bitmap as JPEG.
 */
public class JPGBitmapSerializer extends BitmapSerializer {

	@Override
	protected Bitmap.CompressFormat getFormat() {
		return Bitmap.CompressFormat.JPEG;
	}

}
