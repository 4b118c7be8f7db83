/*
 * Places one animated element decoration on a timeline of scenes and keeps its rotation, scale and
 * pan for each scene. Each slot of mTransArray holds a committed and a pending matrix for each of
 * the three kinds. doVisibleCheck picks the slot for a scene and builds the combined matrix; draw
 * hands that matrix to the decorator, and containsPt tests touches against it. While combined, an
 * edit is written to every slot; otherwise it changes the current slot and is copied forward into
 * the next one.
 */
package com.calmedex.imagelib.decorator.sprite;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.calmedex.imagelib.decorator.TGifDecortorTransform;
import com.calmedex.imagelib.decorator.TGifEleDecorator;

public class GifSprite extends Renderable implements Cloneable {
	private TGifEleDecorator mDecorter;

	public TGifEleDecorator getDecorter() {
		return mDecorter;
	}

	private TGifDecortorTransform[] mTransArray;

	public TGifDecortorTransform[] getTransArray() {
		return mTransArray;
	}

	public void setTransArray(TGifDecortorTransform[] mTransArray) {
		this.mTransArray = mTransArray;
	}
	
	/**
	 * Slot in mTransArray for the current scene, set by doVisibleCheck to the scene minus
	 * mStartIndex.
	 */
	private int mIndex;

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int mIndex) {
		this.mIndex = mIndex;
	}

	/**
	 * First scene, inclusive, at which the sprite can show.
	 */
	private int mStartIndex;
	
	public int getStartIndex() {
		return mStartIndex;
	}

	public void setStartIndex(int mStartIndex) {
		this.mStartIndex = mStartIndex;
	}

	/**
	 * Last scene, inclusive. hideFromIndexOfScene moves it earlier.
	 */
	private int mEndIndex;
	
	public int getEndIndex() {
		return mEndIndex;
	}

	public void setEndIndex(int mEndIndex) {
		this.mEndIndex = mEndIndex;
	}

	/**
	 * When true, transform edits apply to every slot at once. init sets it to true.
	 */
	private Boolean mIsCombined;

	public Boolean getCombined() {
		return mIsCombined;
	}

	public void setCombined(Boolean mIsCombined) {
		this.mIsCombined = mIsCombined;
	}
	
	private Boolean mIsSelected;

	public Boolean getSelected() {
		return mIsSelected;
	}

	public void setSelected(Boolean mIsSelected) {
		this.mIsSelected = mIsSelected;
	}	

	private Boolean mIsOniSkin;
	
	public Boolean getIsOniSkin() {
		return mIsOniSkin;
	}

	public void setIsOniSkin(Boolean mIsOniSkin) {
		this.mIsOniSkin = mIsOniSkin;
	}

	private int mDismissCout;
	
	public GifSprite(TGifEleDecorator decorator) {
		super();
		mDecorter = decorator;
		// The decorator's size becomes the inherited width and height that containsPt tests
		// against.
		width = (float)decorator.width;
		height = (float)decorator.heigth;

		init();
	}

	@Override
	public GifSprite clone() throws CloneNotSupportedException {
		GifSprite gs = (GifSprite)super.clone();
		// The copy gets a new array of cloned slots, so it does not share this sprite's array.
		TGifDecortorTransform[] trans = new TGifDecortorTransform[mTransArray.length];
		for (int i = 0; i < mTransArray.length; i++) {
			trans[i] = mTransArray[i].clone();
		}
		gs.setTransArray(trans);

		return gs;
	}

	/**
	 * Repeatable sprites get one transform per scene 0 to mEndIndex (31 slots); one-shot sprites
	 * get one per GIF frame, so the decoder must be set before construction.
	 */
	protected void init() {
		mEndIndex = 30; //todo 视频的总场景数来设置默认时长，每个精灵的默认时长都不同。
		if (mDecorter != null) {
			if (mDecorter.isRepeatable) {
				mTransArray = new TGifDecortorTransform[mEndIndex + 1];
			} else {
				mTransArray = new TGifDecortorTransform[mDecorter.frameCount()];
			}
			for (int i = 0; i < mTransArray.length; i++) {
				mTransArray[i] = new TGifDecortorTransform();
			}
			// Starting combined means the first edits move the sprite in every scene.
			mIsCombined = true;
		} 
	}
	
	public Matrix newScaleTransform() {
		return mTransArray[mIndex].newScaleTransform;
	}
	
	/**
	 * Combined mode puts this same Matrix object into every slot. Otherwise only the current slot
	 * changes, and a clone of it replaces the next slot so the following scene starts from this
	 * edit; at the last slot nothing is copied.
	 */
	public void setNewScaleTransform(Matrix m) {
		if (mIsCombined) {
			for (int i = 0; i < mTransArray.length; i++) {
				mTransArray[i].newScaleTransform = m;
			}
		} else {
			TGifDecortorTransform dt = mTransArray[mIndex];
			dt.newScaleTransform = m;

			if (mIndex < mTransArray.length - 1) {
				try {
					mTransArray[mIndex + 1] = dt.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public Matrix lastScaleTransform() {
		return mTransArray[mIndex].lastScaleTransform;
	}
	
	/**
	 * In combined mode each slot folds in its own pending matrix and m is not read. Otherwise m is
	 * post-concatenated into the current slot, and the slot is copied forward as in
	 * setNewScaleTransform.
	 */
	public void setLastScaleTransform(Matrix m) {
		if (mIsCombined) {
			for (int i = 0; i < mTransArray.length; i++) {
				mTransArray[i].lastScaleTransform.postConcat(mTransArray[i].newScaleTransform);
			}
		} else {
			TGifDecortorTransform dt = mTransArray[mIndex];
			dt.lastScaleTransform.postConcat(m);
			if (mIndex < mTransArray.length - 1) {
				try {
					mTransArray[mIndex + 1] = dt.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}	
	}
	
	public Matrix newPanTransform() {
		return mTransArray[mIndex].newPanTransform;
	}
	
	/**
	 * Same pattern as setNewScaleTransform, for pan.
	 */
	public void setNewPanTransform(Matrix m) {
		if (mIsCombined) {
			for (int i = 0; i < mTransArray.length; i++) {
				mTransArray[i].newPanTransform = m;
			}
		} else {
			TGifDecortorTransform dt = mTransArray[mIndex];
			dt.newPanTransform = m;

			if (mIndex < mTransArray.length - 1) {
				try {
					mTransArray[mIndex + 1] = dt.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}	
	}
	
	public Matrix lastPanTransform() {
		return mTransArray[mIndex].lastPanTransform;
	}
	
	/**
	 * Same pattern as setLastScaleTransform, for pan.
	 */
	public void setLastPanTransform(Matrix m) {
		if (mIsCombined) {
			for (TGifDecortorTransform dt : mTransArray) {
				dt.lastPanTransform.postConcat(dt.newPanTransform);
			}
		} else {
			TGifDecortorTransform dt = mTransArray[mIndex];
			dt.lastPanTransform.postConcat(m);

			if (mIndex < mTransArray.length - 1) {
				try {
					mTransArray[mIndex + 1] = dt.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}	
	}
	
	public Matrix newRotateTransform() {
		return mTransArray[mIndex].newRotateTransform;
	}
	
	/**
	 * Same pattern as setNewScaleTransform, for rotation.
	 */
	public void setNewRotateTransform(Matrix m) {
		if (mIsCombined) {
			for (int i = 0; i < mTransArray.length; i++) {
				mTransArray[i].newRotateTransform = m;
			}
		} else {
			TGifDecortorTransform dt = mTransArray[mIndex];
			dt.newRotateTransform = m;

			if (mIndex < mTransArray.length - 1) {
				try {
					mTransArray[mIndex + 1] = dt.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}		
	}
	
	public Matrix lastRotateTransform() {
		return mTransArray[mIndex].lastRotateTransform;
	}
	
	/**
	 * Same pattern as setLastScaleTransform, for rotation.
	 */
	public void setLastRotateTransform(Matrix m) {
		if (mIsCombined) {
			for (int i = 0; i < mTransArray.length; i++) {
				mTransArray[i].lastRotateTransform.postConcat(mTransArray[i].newRotateTransform);
			}
		} else {
			TGifDecortorTransform dt = mTransArray[mIndex];
			dt.lastRotateTransform.postConcat(m);

			if (mIndex < mTransArray.length - 1) {
				try {
					mTransArray[mIndex + 1] = dt.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}		
	}
	
	/**
	 * Applies rotation first, then scale, then pan, each as the committed matrix followed by the
	 * pending one, all taken from the current slot. Because pan comes last, a drag offset is never
	 * rotated or scaled.
	 */
	public Matrix makeTransform() {
		Matrix m = new Matrix();
		m.postConcat(lastRotateTransform());
		m.postConcat(newRotateTransform());
		m.postConcat(lastScaleTransform());
		m.postConcat(newScaleTransform());
		m.postConcat(lastPanTransform());
		m.postConcat(newPanTransform());

		return m;
	}
	
	/**
	 * A repeatable sprite shows for scenes mStartIndex through mEndIndex. A one-shot sprite must
	 * also stay within its GIF frame count: with a start of 3, 10 frames and an end of 30, it
	 * shows scenes 3 to 12 using slots 0 to 9.
	 */
	public void doVisibleCheck(int sceneIndex) {
		if (mDecorter.isRepeatable) {
			if (sceneIndex < mStartIndex || sceneIndex > mEndIndex) {
				isVisible = false;
			} else {
				mIndex = sceneIndex - mStartIndex;
				transform = makeTransform();
				isVisible = true;
			}
		} else {
			int frameCount = mDecorter.frameCount();
			if (sceneIndex < mStartIndex || sceneIndex >= mStartIndex + frameCount || sceneIndex > mEndIndex) {
				isVisible = false;
			} else {
				mIndex = sceneIndex - mStartIndex;
				transform = makeTransform();
				isVisible = true;
			}
		}
	}
	
	/**
	 * Setting the end one scene before sceneIndex makes the check that follows hide the sprite at
	 * that scene and at every later one.
	 */
	public void hideFromIndexOfScene(int sceneIndex) {		
		mEndIndex = sceneIndex - 1;
		doVisibleCheck(sceneIndex);
	}
	
	/**
	 * Maps the touch back into local space with the inverse matrix and tests it against
	 * (0,0)-(width,height). A matrix that cannot be inverted, such as a zero scale, reports no
	 * hit.
	 */
	public boolean containsPt(float x, float y) {
		boolean containsPt = false;
		
		Matrix m = new Matrix();
		boolean isInvertable = makeTransform().invert(m);
		if (isInvertable) {
			float[] pts = new float[] { x, y };
			m.mapPoints(pts);
			RectF bounds = new RectF(0, 0, width, height);
			containsPt = bounds.contains(pts[0], pts[1]);
		}
		
		return containsPt;
	}
		
	/**
	 * The decorator draws through its own transform field, so this sprite's matrix is written
	 * there first. mIndex also picks the GIF frame, which the decorator wraps by its frame count.
	 */
	public void draw(Canvas canvas) {
		if (isVisible) {
			mDecorter.transform = makeTransform();
			mDecorter.drawInCanvas(canvas, mIndex);
		}
	}
}
