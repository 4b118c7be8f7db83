/*
 * Overlays a dashed outline and two corner handles on the current GifSprite and turns
 * single-finger drags into transform edits on it. A press picks the mode: scale handle, rotate
 * handle, or pan anywhere else. Each move rebuilds the pending matrix, and release commits it.
 * Handle hit boxes use bounds set in draw, so draw must run for the current sprite before a press
 * can hit a handle.
 */
package com.calmedex.imagelib.decorator.sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

import com.brinedor.instavideo.R;

public class GifTransformPanel extends Renderable {
	private Context mContext;
	private GifSprite mSprite;
	
	public GifSprite getSprite() {
		return mSprite;
	}

	/**
	 * Switching sprite makes the next press pan without a handle hit test. The handle bounds are
	 * refreshed only by draw.
	 */
	public void setSprite(GifSprite mSprite) {
		if (this.mSprite != mSprite) {
			this.mSprite = mSprite;
			mState = State.SpriteChange;
		}
	}

	private Drawable mScaleButton;
	private Drawable mRotateButton;
	/**
	 * Screen positions of the sprite's (width, height) and (width, 0) corners, where the scale and
	 * rotate handles sit.
	 */
	private float[] mConnerPtArray;
	
	private enum State {
		SpriteChange,
		Pan,
		Rotate,
		Scale,
	}
	private PointF mPtDown = new PointF();
	private State mState = State.Pan;
	
	public GifTransformPanel(Context context) {
		mContext = context;
		mScaleButton = context.getResources().getDrawable(R.drawable.scale);
		mRotateButton = context.getResources().getDrawable(R.drawable.scale);
	}
		
	public void draw(Canvas canvas) {
		if (mSprite == null || isVisible == false) {
			return;
		}
		
		updateConnerPts();
		
		Path p = new Path();
		p.moveTo(0, 0);
		p.lineTo(mSprite.width, 0);
		p.lineTo(mSprite.width, mSprite.height);
		p.lineTo(0, mSprite.height);
		p.close();
		
		// The outline uses the sprite's own matrix, so it follows rotation, scale and pan.
		p.transform(mSprite.makeTransform());
		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		
		PathEffect effects = new DashPathEffect(new float[]{5,5,5,5},1);    
		paint.setPathEffect(effects);    
		
		canvas.drawPath(p, paint);
		
		// todo 转成像素，用于容错，点中
		float w = 20;
		float h = 20;
		// Each handle is a 40 by 40 box centered on its corner.
		mScaleButton.setBounds((int)(mConnerPtArray[0] - w), (int)(mConnerPtArray[1] - h), (int)(mConnerPtArray[0] + w), (int)(mConnerPtArray[1] + h));
		mScaleButton.draw(canvas);	

		mRotateButton.setBounds((int)(mConnerPtArray[2] - w), (int)(mConnerPtArray[3] - h), (int)(mConnerPtArray[2] + w), (int)(mConnerPtArray[3] + h));
		mRotateButton.draw(canvas);		
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = true;
		
		if (mSprite == null) {
			return false;
		}
		
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	mPtDown.set(event.getX(), event.getY());
        	if (mState == State.SpriteChange) {
        		mState = State.Pan;
        	} else {
    			// Hit boxes are widened by 4 pixels per side, so a 40 pixel handle accepts presses
    			// in a 48 pixel square.
    			Rect scaleBounds = mScaleButton.getBounds();
    			scaleBounds.inset(-4, -4);
    			Rect rotateBounds = mRotateButton.getBounds();
    			rotateBounds.inset(-4, -4);
    			
        		if (scaleBounds.contains((int)event.getX(), (int)event.getY()) == true) {
        			mState = State.Scale;
        		} else if (rotateBounds.contains((int)event.getX(), (int)event.getY()) == true) {
        			mState = State.Rotate;
        		} else {
        			mState = State.Pan;
        		}
        	}        	
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        	// Deltas are measured from the press, not from the previous move, so each move
        	// replaces the pending matrix rather than adding to it.
        	float deltaX = event.getX() - mPtDown.x;
        	float deltaY = event.getY() - mPtDown.y;
        	
        	PointF center = getSpriteCenter();
        	Matrix m = new Matrix();
			if (mState == State.Scale) {
				// Scale is the ratio of the center-to-finger distances: a press 50 pixels from the
				// center dragged to 75 gives 1.5. A press exactly on the center makes length zero,
				// so the ratio is not finite.
				float length = distance(center, mPtDown);
				float newLength = distance(center, new PointF(event.getX(), event.getY()));
				float scale = newLength / length;
	        	m.setScale(scale, scale, mSprite.width/2, mSprite.height/2);
	        	mSprite.setNewScaleTransform(m);
			} else if (mState == State.Rotate) {
				Vector2D c = new Vector2D(center.x, center.y);
				Vector2D p1 = new Vector2D(mPtDown.x, mPtDown.y);
				p1.sub(c);
				Vector2D p2 = new Vector2D(event.getX(), event.getY());
				p2.sub(c);
				// The angle between the two center-relative vectors is taken as radians and
				// converted to degrees for setRotate.
				double r = p2.angle(p1);
				float a = (float)Math.toDegrees(r);
				Log.v("Angle", "radius    " + r);
				Log.v("Angle", "angle    " + a);
				m.setRotate(a, mSprite.width/2, mSprite.height/2);
				mSprite.setNewRotateTransform(m);
			} else if (mState == State.Pan) {
				m.setTranslate(deltaX, deltaY);
				mSprite.setNewPanTransform(m);
			}
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Release commits the active mode's pending matrix and resets it to identity, so the
			// next drag starts from the committed result.
			if (mState == State.Scale) {
				mSprite.setLastScaleTransform(mSprite.newScaleTransform());
				mSprite.setNewScaleTransform(new Matrix());
			} else if (mState == State.Rotate) {
				mSprite.setLastRotateTransform(mSprite.newRotateTransform());
				mSprite.setNewRotateTransform(new Matrix());
			} else if (mState == State.Pan) {
				mSprite.setLastPanTransform(mSprite.newPanTransform());
				mSprite.setNewPanTransform(new Matrix());
			}	        	
        }
			
		return ret;
	}
	
	private void updateConnerPts() {
		// Maps the bottom-right and then the top-right local corner to screen, for the scale and
		// rotate handles.
		float[] pts = new float[] { mSprite.width, mSprite.height, mSprite.width, 0 };
		Matrix m = mSprite.makeTransform();
		m.mapPoints(pts);
		
		mConnerPtArray = pts;
	}
	
	/**
	 * Returns the center of the transformed sprite's screen bounding box, or null when no sprite
	 * is set.
	 */
	private PointF getSpriteCenter() {
		if (mSprite == null) {
			return null;
		} else {
			RectF r = new RectF(0, 0, mSprite.width, mSprite.height);
			Matrix m = mSprite.makeTransform();
			m.mapRect(r);
			return new PointF(r.centerX(), r.centerY());
		}
	}
	
	private float distance(PointF pt1, PointF pt2) {
		return (float)Math.sqrt((pt2.x - pt1.x) * (pt2.x - pt1.x) + (pt2.y - pt1.y) * (pt2.y - pt1.y));
	}
	
	private float angle(PointF center, PointF pt) {
	    return (float)Math.toDegrees(Math.atan2(center.y - pt.y, center.x - pt.x));
	}
}
