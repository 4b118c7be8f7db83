/*
 * Implements CacheSerializer for Bitmap values by compressing on write and decoding on read.
 * Subclasses change only the format, through getFormat.
 */
package com.brinedor.instavideo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stores a Bitmap as PNG.
 */
public class BitmapSerializer implements CacheSerializer {

	protected Bitmap.CompressFormat getFormat() {
		return Bitmap.CompressFormat.PNG;
	}

	@Override
	public void serializeToOutputStream(OutputStream out, Object localData) throws IOException {
		((Bitmap) localData).compress(getFormat(), 100, out);
		out.flush();
	}

	@Override
	public Object deserializeFromInputStream(InputStream in) throws IOException {
		// decodeStream returns null, without throwing, when the bytes are not a decodable image.
		return BitmapFactory.decodeStream(in);
	}

}
