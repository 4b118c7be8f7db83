/*
 * Holds only a boundRect and adds no process step of its own.
 */
package com.calmedex.imagelib.filter;

import android.graphics.Rect;

class drawRadialGradientImage extends commenProcess {

	// 矩形区，一种颜色按照此区域作为个半径渐变
	public Rect boundRect;
}
