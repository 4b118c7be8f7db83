package com.calmedex.service.thumb;

import android.graphics.Bitmap;

public interface ThumbScannerInterface
{
	public int count();

	// the bitmap must be destoryed out side.
	public Bitmap getThumbItem(int position);
	
	public int getImageId(int position);
	
	/**
	 * Names are lowercase so that toString matches file extensions.
	 */
	public static enum ImageType
	{
		gif,
		jpg,
		png,
		jpeg,
	};
	
	public void reload();
}
