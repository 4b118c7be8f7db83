/*
 * Darkens the parts of an image view that lie outside a centered window, whose aspect ratio comes
 * from a template item, and leaves that window clear. setPTBaseItem stores the item and a ratio
 * scale, then asks for a redraw. onMeasure records the spec sizes. onDraw uses those sizes and
 * getMaskRatio to fill translucent black bands either above and below the window or to its left
 * and right.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brinedor.starcamera.pintu.PTBaseItem;

import java.util.ArrayList;

public class SurfaceMaskImageView extends ImageView{
	
	private Paint mPaint;
	private String TAG = "SurfaceMaskImageView";
	/**
	 * Set from the measure specs in onMeasure, so onDraw works with the size the parent offered.
	 */
	private int mViewWidth = 0;
	private int mViewHeight = 0;
	private PTBaseItem mPtBaseItem = null;
	/**
	 * Scales the item's relative width-to-height ratio inside getMaskRatio; stays 1 until
	 * setPTBaseItem supplies a value.
	 */
	private float mOrigRatio = 1f;

	public SurfaceMaskImageView(Context context) {
		super(context);
		init();
	}
	
	public SurfaceMaskImageView(Context context, AttributeSet attrs){
		super(context,attrs);
		init();
	}
	
	public SurfaceMaskImageView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		init();
	}
	
	private void init() {
		mPaint = new Paint();
		mPaint.setColor(Color.GRAY);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(2);
	}
	
	public void setPTBaseItem(PTBaseItem item,float origRatio){
		mPtBaseItem = item;
		mOrigRatio = origRatio;
		invalidate();
	}
	
	public PTBaseItem getTemplate() {
		return mPtBaseItem;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
		mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		if ( mPtBaseItem != null ) {
			float viewRatio = (float)mViewWidth / (float)mViewHeight;
			float maskRatio = getMaskRatio(mPtBaseItem.pointArray, mOrigRatio);
			canvas.drawColor(Color.TRANSPARENT);
			mPaint.setColor(Color.BLACK);
			mPaint.setAlpha(200);
			mPaint.setStyle(Paint.Style.FILL);
			
			float viewWidthF = (float)mViewWidth;
			float viewHeightF = (float)mViewHeight;
			
			Path path1 = new Path();
			Path path2 = new Path();
			// The ratio comparison chooses where the bands go. In a 1000x500 view (ratio 2) with a
			// mask ratio of 4, the window is 1000 by 250, which leaves 125-pixel bands top and
			// bottom. With a mask ratio of 1, the else branch keeps a 500-wide window and leaves
			// 250-pixel bands at the left and right.
			if ( viewRatio < maskRatio ) { // mask的边是宽
				float dMaskHeight = (float)mViewWidth / maskRatio;
				path1.moveTo(0,0);
				path1.lineTo(mViewWidth,0);
				path1.lineTo(mViewWidth,(mViewHeight - dMaskHeight) / 2.0f);
				path1.lineTo(0,(mViewHeight - dMaskHeight) / 2.0f);
				path1.moveTo(0,mViewHeight-(mViewHeight - dMaskHeight) / 2.0f);
				path1.lineTo(mViewWidth,mViewHeight - (mViewHeight - dMaskHeight) / 2.0f);
				path1.lineTo(mViewWidth,mViewHeight);
				path1.lineTo(0,mViewHeight);
			} else {// mask 的边是高
				// When getMaskRatio returns 0, this branch runs with a zero-width window, so the
				// two side bands meet and cover the whole view.
				float dMaskWidth = (float)mViewHeight * maskRatio;
				path1.moveTo(0,0);
				path1.lineTo((mViewWidth - dMaskWidth) / 2.0f,0);
				path1.lineTo((mViewWidth - dMaskWidth) / 2.0f,mViewHeight);
				path1.lineTo(0,mViewHeight);
				path1.moveTo(mViewWidth - (mViewWidth - dMaskWidth) / 2.0f,0);
				path1.lineTo(mViewWidth,0);
				path1.lineTo(mViewWidth,mViewHeight);
				path1.lineTo(mViewWidth - (mViewWidth - dMaskWidth) / 2.0f,mViewHeight);
			}
			
			path1.close();
			canvas.drawPath(path1, mPaint);
			
			path2.close();
			canvas.drawPath(path2, mPaint);
		}
	}

	/**
	 * Only a list of exactly four points yields a ratio. Each later point whose y is within 0.001
	 * of the first point's y sets the width, and any other point sets the height; the last match
	 * wins. For (0,0), (0.5,0), (0.5,0.5), (0,0.5) and origRatio 2, the result is 0.5*2/0.5 = 2.
	 */
	private float getMaskRatio(ArrayList<PointF> posList, float origRatio){
		float rtnRatio = 0;
		if ( posList.size() == 4 ) {
			float dWidth = 0;
			float dHeight = 0;
			PointF p1 = posList.get(0);
			for ( int i = 1; i < posList.size(); i ++ ) {
				if ( Math.abs(posList.get(i).y - p1.y) < 0.001f ) {
					dWidth = Math.abs(posList.get(i).x - p1.x);
				}else{
					dHeight = Math.abs(posList.get(i).y - p1.y);
				}
			}
			// A side shorter than 0.001 gives 0 instead of dividing by a near-zero height.
			if ( dWidth < 0.001f || dHeight < 0.001f ) {
				rtnRatio = 0;
			}else{
				rtnRatio = dWidth * origRatio / dHeight;
			}
		}
		return rtnRatio;
	}
}
