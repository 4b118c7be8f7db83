/*
 * Holds the layout settings for a rounded image view: point and vector lists with their bitmaps, a
 * corner radius, edge sizes, shadow and background flags and a zoom limit. The constructor keeps
 * the lists it is passed rather than copies, so later changes by the caller show here.
 */
package calmedex.sephiroth.android.library.imagezoom;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.List;

public class TRoundImageViewLayoutInfo {
	List<List<Point>> mPointsList;
	List<List<PointF>> mVectorsList;
	List<Bitmap> mBitmaps;
	/**
	 * Both edge values stay 0 until setDefaultEdge is called.
	 */
	int defaultEdge;
	int curEdge;
	int radius;
	boolean mIsUsingShadow;
	/**
	 * The constructor does not set this flag, so it starts false.
	 */
	boolean mIsUsingBK;
	boolean mIsFirstSet;
	float maxZoom;

	public TRoundImageViewLayoutInfo(List<List<Point>> pointsList,
			List<List<PointF>> vectorsList, List<Bitmap> bitmaps, int radius,
			boolean isUsingShadow, boolean isFirstSet, float maxzoom) {
		mPointsList = pointsList;
		mVectorsList = vectorsList;
		mBitmaps = bitmaps;
		this.radius = radius;
		this.mIsUsingShadow = isUsingShadow;
		mIsFirstSet = isFirstSet;
		maxZoom = maxzoom;
	}

	public List<List<Point>> getPointsList() {
		return mPointsList;
	}

	public List<List<PointF>> getVectorsList() {
		return mVectorsList;
	}

	public List<Bitmap> getBitmaps() {
		return mBitmaps;
	}

	public int getDefaultEdge() {
		return defaultEdge;
	}

	/**
	 * Also resets the current edge. For example, setDefaultEdge(40) makes both edges 40, and a
	 * later setCurEdge(60) changes only the current one.
	 */
	public void setDefaultEdge(int defaultEdge) {
		this.defaultEdge = defaultEdge;
		this.curEdge = defaultEdge;
	}

	public int getCurEdge() {
		return curEdge;
	}

	public void setCurEdge(int curEdge) {
		this.curEdge = curEdge;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public boolean getIsUsingShadow() {
		return mIsUsingShadow;
	}

	public void setIsUsingShadow(boolean isUsingShadow) {
		this.mIsUsingShadow = isUsingShadow;
	}

	public boolean getIsUsingBK() {
		return mIsUsingBK;
	}

	public void setIsUsingBK(boolean isUsingBK) {
		this.mIsUsingBK = isUsingBK;
	}

	/**
	 * This value has no setter, and neither does maxZoom, so both keep their constructor values.
	 */
	public boolean getIsFirstSet() {
		return mIsFirstSet;
	}

	public float getMaxZoom() {
		return maxZoom;
	}

}
