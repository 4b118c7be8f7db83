/*
 * Builds the universal-image-loader options shared by list cells, with one placeholder for every
 * non-loaded state.
 */
package com.brinedor.instavideo.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Image loader display options for list cells.
 */
public class ReadOptions {

	/**
	 * Shows defaultDrawableRes while loading and when the image is missing or fails, and keeps
	 * loaded images in the memory and disk caches.
	 */
	public static DisplayImageOptions getListOptions(int defaultDrawableRes) {
		// RGB_565 uses two bytes per pixel and no alpha, half of ARGB_8888, which keeps many
		// cached thumbnails cheaper in memory.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultDrawableRes)
				.showImageForEmptyUri(defaultDrawableRes)
				.showImageOnFail(defaultDrawableRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
}
