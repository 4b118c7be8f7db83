/*
 * Data record for one entry in the camera filter strip: the filter type to apply, its display name
 * and icon path, and the flags the list uses for the separator entry (isBaffle), recommendation
 * and selection.
 */
package com.brinedor.starcamera.camera;

import com.brinedor.starcamera.commonview.EnumState;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

public class CameraFilterItem {
	
	public GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE filterType ;
	public String filterName = "";
	public String iconPath = "";
	public EnumState.FilterState filterstate = EnumState.FilterState.COMMON;
	public boolean isBaffle = false;
	public boolean isRecommented = false;
	public boolean isSelected = false;
	public int resId;
	
	
	/**
	 * Copies every field except filterstate and isSelected, so those keep their current values.
	 * The source's name and path must be non-null, because new String rejects null.
	 */
	public void copy(CameraFilterItem item)
	{
		resId = item.resId;
		filterName = new String(item.filterName);
		iconPath = new String(item.iconPath);
		filterType = item.filterType;
		isBaffle = item.isBaffle;
		isRecommented = item.isRecommented;
	}
}
