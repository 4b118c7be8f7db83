/*
 * Turns a video file into a preview bitmap of a set size in two ThumbnailUtils steps: grab one
 * frame, then crop and scale it.
 */
package com.brinedor.instavideo.activity.videoCrop.provider;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class MediaStoreThumbnailUtil {

	/**
	 * A frame of the video at the given thumbnail kind (MediaStore.Images.Thumbnails.MINI_KIND or
	 * MICRO_KIND), cropped and scaled to width x height; null when no frame can be read.
	 */
	public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
		if (bitmap == null) {
			return null;
		}
		// OPTIONS_RECYCLE_INPUT frees the full-size frame once the cropped copy exists, so only
		// the sized bitmap is returned.
		return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}
}
