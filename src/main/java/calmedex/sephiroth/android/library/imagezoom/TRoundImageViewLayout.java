/*
 * Paints a collage of photo cells from a TRoundImageViewLayoutInfo that configByInfo stores, and
 * changeViewEdge and changeViewCorner update its edge and radius in place before redrawing. On
 * each draw, cellPath builds every cell's polygon by moving each corner along its vector by the
 * current edge. cropShader then fits that cell's bitmap over the polygon's bounds, and the polygon
 * is filled with it. The info's points, vectors and bitmaps lists are read by the same index, so
 * they must be equally long, and each cell needs one vector per point.
 */
package calmedex.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Collage of photo cells. Each cell is a polygon (points in pixels of this view) whose corners move
 * inward along their track vectors by the current edge, with corners rounded by the radius; its
 * photo fills the cell, cropped to the cell's bounds from the centre.
 */
public class TRoundImageViewLayout extends FrameLayout {

	private TRoundImageViewLayoutInfo mInfo;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public TRoundImageViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A FrameLayout skips its own onDraw by default, so without this the cells would never be
		// painted.
		setWillNotDraw(false);
	}

	public void configByInfo(TRoundImageViewLayoutInfo info) {
		// The info is kept by reference, so the edge and radius setters below change the caller's
		// object as well.
		mInfo = info;
		invalidate();
	}

	/** Sets the gap (px) that each cell keeps from its neighbours and the border. */
	public void changeViewEdge(int edge) {
		if (mInfo != null) {
			mInfo.setCurEdge(edge);
			invalidate();
		}
	}

	/** Sets the corner radius (px) of every cell. */
	public void changeViewCorner(int radius) {
		if (mInfo != null) {
			mInfo.setRadius(radius);
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mInfo == null) {
			return;
		}
		List<List<Point>> cells = mInfo.getPointsList();
		List<List<PointF>> vectors = mInfo.getVectorsList();
		List<Bitmap> bitmaps = mInfo.getBitmaps();
		int edge = mInfo.getCurEdge();
		// One path effect serves every cell because they all share the radius; a radius of 0
		// clears it and leaves sharp corners.
		mPaint.setPathEffect(mInfo.getRadius() > 0 ? new CornerPathEffect(mInfo.getRadius()) : null);
		for (int i = 0; i < cells.size(); i++) {
			Path path = cellPath(cells.get(i), vectors.get(i), edge);
			RectF bounds = new RectF();
			// The bounds are taken from the shifted polygon, so the photo is fitted to the cell as
			// it is drawn, not to its unshifted points.
			path.computeBounds(bounds, true);
			mPaint.setShader(cropShader(bitmaps.get(i), bounds));
			canvas.drawPath(path, mPaint);
		}
		// Clears the shader so the shared paint does not hold the last cell's bitmap between
		// frames.
		mPaint.setShader(null);
	}

	private static Path cellPath(List<Point> points, List<PointF> vectors, int edge) {
		Path path = new Path();
		for (int j = 0; j < points.size(); j++) {
			PointF vector = vectors.get(j);
			// The vector is scaled by the edge: a corner at (100, 50) with vector (1, -0.5) and
			// edge 10 lands at (110, 45), and an edge of 0 draws the points as given.
			float x = points.get(j).x + vector.x * edge;
			float y = points.get(j).y + vector.y * edge;
			if (j == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		path.close();
		return path;
	}

	private static BitmapShader cropShader(Bitmap bitmap, RectF bounds) {
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// The larger ratio makes the photo cover both sides of the bounds: for bounds 200x100 and
		// a 400x400 bitmap the ratios are 0.5 and 0.25, so the scale is 0.5 and the photo becomes
		// 200x200.
		float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		// Centres the scaled photo on the bounds; in the example above it is moved 50 px above the
		// cell's top, and the path clips the overhang at top and bottom.
		matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * scale / 2, bounds.centerY() - bitmap.getHeight() * scale / 2);
		shader.setLocalMatrix(matrix);
		return shader;
	}
}
