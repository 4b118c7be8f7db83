/*
 * Hands image loading to the shared Universal Image Loader singleton with one fixed set of
 * options, so it relies on that loader having been configured before loadImage is called.
 */
package com.brinedor.comlib.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The image worker that thumbnail screens hand out (ImageThumbnailsActivity.getImageWorker): shows
 * image files in ImageViews through the app's Universal Image Loader, which decodes them off the
 * main thread down to about the view's size and keeps the recent ones in memory.
 */
public class ImageResizer {
	/**
	 * resetViewBeforeLoading blanks the view first, so a recycled view does not show its old
	 * picture while the new one loads; cacheInMemory keeps decoded bitmaps in the loader's memory
	 * cache.
	 */
	private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true).cacheInMemory(true).build();

	/**
	 * Shows the image at path in imageView, unless the view has been given another path before
	 * the image is ready (as recycled list cells are).
	 */
	public void loadImage(String path, ImageView imageView) {
		ImageLoader.getInstance().displayImage("file://" + path, imageView, OPTIONS);
	}
}
