/*
 * Places one photo by position, rotation in radians, scale and an alignment flag.
 */
package com.calmedex.model.res;

import android.graphics.Point;

public class TPhotoFreeComposeLayoutInfo {
	public Point position;
	public float rotateRadius;// 弧度
	public float scale;

	/**
	 * Boxed Boolean, so null until assigned.
	 */
	public Boolean isCenterAlignMode;// 是否是居中对齐选项
}
