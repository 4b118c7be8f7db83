package com.brinedor.comlib.util;

/**
 * The image worker type that thumbnail screens hand out (ImageThumbnailsActivity.getImageWorker);
 * no caller uses any member of it.
 */
public class ImageResizer {
}
