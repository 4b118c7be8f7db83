/*
 * Draws a small preview of a template. Over a white background, it fills each cell's polygon in
 * gray, or in blue for the cell at selectedNum. setTemplate resets the selection to none (-1).
 * Each nextOneSelected call moves the highlight to the next cell, and once it passes the last cell
 * no cell is highlighted.
 */
package com.brinedor.starcamera.pintu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brinedor.comlib.TCommUtil;

import java.util.ArrayList;
import java.util.List;

public class PTTemplateIcon extends ImageView {
	private Paint mPaint;
	private String TAG = "PTTemplateIcon";
	private PTTemplate mTemplate;
	private int viewW = 0, viewH = 0;
	/**
	 * Distance, obtained from TCommUtil.dip2px for 2, by which each vertex is pushed along its
	 * track vector so that neighboring cells show a gap.
	 */
	private int edgeSapcing = 0;
	private int selectedNum;

	public PTTemplateIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PTTemplateIcon(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setColor(Color.GRAY);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(2);
		// A value of -1 matches no item index, so nothing is highlighted at first.
		selectedNum = -1;
		edgeSapcing = TCommUtil.dip2px(getContext(), 2);
	}

	public void setTemplate(PTTemplate template) {
		mTemplate = template;
		selectedNum = -1;
		invalidate();
	}

	public void nextOneSelected() {
		selectedNum += 1;
		invalidate();
	}

	public PTTemplate getTemplate() {
		return mTemplate;
	}

	@Override
	public void setSelected(boolean selected) {

		super.setSelected(selected);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Cell points are relative and are multiplied by these sizes when the shape is drawn.
		viewW = MeasureSpec.getSize(widthMeasureSpec);
		viewH = MeasureSpec.getSize(heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (mTemplate != null) {
			canvas.drawColor(Color.WHITE);
			mPaint.setColor(Color.WHITE);
		

			for (int i = 0; i < mTemplate.items.size(); i++) {

				PTBaseItem item = mTemplate.items.get(i);
				if (i == selectedNum) {
					mPaint.setColor(0xff1faefc);
				} else {
					mPaint.setColor(Color.GRAY);
				}

				mPaint.setStyle(Paint.Style.FILL);
				Path path = new Path();
				List<Point> posArray = caculateScalePoints(item.pointArray,
						item.trackpointArray, edgeSapcing);

				// The first point starts the outline and each later point extends it; close then
				// joins the last point back to the first.
				for (int j = 0; j < posArray.size(); j++) {
					Point p = posArray.get(j);
					if (j == 0) {
						path.moveTo(p.x, p.y);
					} else {
						path.lineTo(p.x, p.y);
					}
				}

				path.close();
				canvas.drawPath(path, mPaint);
			}
		}

	}

	// 把相对坐标换算成视图坐标，并按边距向量向内偏移
	private ArrayList<Point> caculateScalePoints(List<PointF> originPoints,
			List<PointF> vectors, int changedEdge) {

		ArrayList<Point> rtnPoints = new ArrayList<Point>();
		for (int index = 0; index < originPoints.size(); index++) {

			PointF originPoint = originPoints.get(index);
			PointF vector = vectors.get(index);

			Point resultPoint = new Point(
					(int) (originPoint.x * viewW + vector.x * changedEdge),
					(int) (originPoint.y * viewH + vector.y * changedEdge));

			rtnPoints.add(resultPoint);

		}

		return rtnPoints;
	}

}
