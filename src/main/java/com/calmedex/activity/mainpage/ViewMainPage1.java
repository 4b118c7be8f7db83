/*
 * Inflates a page layout into this frame and gives every direct child of its root one shared click
 * listener, which forwards the view and its tag to the clicker set through setOnClickListener;
 * resize scales the whole page by the ratio of the target box to the root's layout size.
 */
package com.calmedex.activity.mainpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.utils.TInstaVideoCommUtil;

/**
 * The first home page: entry tiles laid out at a design size. A tapped tile hands its tag
 * ("proedit", "picture", "proedit_filter") to the page's OnMainPagerItemClicker.
 */
public class ViewMainPage1 extends FrameLayout {

	private OnMainPagerItemClicker mItemClicker;

	private final View.OnClickListener mTileClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// setOnClickListener(OnMainPagerItemClicker) must have been called before the first
			// tap, and every tile's tag must be a String or this cast throws.
			mItemClicker.onItemClick(v, (String) v.getTag());
		}
	};

	public ViewMainPage1(Context context, AttributeSet attrs) {
		this(context, attrs, R.layout.view_main_page1);
	}

	ViewMainPage1(Context context, AttributeSet attrs, int layoutId) {
		super(context, attrs);
		// attachToRoot is false but a parent is given, so the root keeps the layout width and
		// height from its XML; resize reads them as the design size.
		ViewGroup page = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, this, false);
		addView(page);
		// Only direct children of the root get the listener; views nested deeper get none.
		for (int i = 0; i < page.getChildCount(); i++) {
			page.getChildAt(i).setOnClickListener(mTileClick);
		}
	}

	/**
	 * Overloads View.setOnClickListener with another parameter type rather than overriding it.
	 */
	public void setOnClickListener(OnMainPagerItemClicker itemClicker) {
		mItemClicker = itemClicker;
	}

	/**
	 * Scales the page from its design size to fit a box of the given size in dp, keeping its
	 * proportions.
	 */
	public void resize(int heightDp, int widthDp) {
		ViewGroup.LayoutParams design = getChildAt(0).getLayoutParams();
		// The smaller ratio wins so the page fits both ways: with dip2px giving 720 and 1200 for
		// the box and a 720 x 1000 design, rate = min(1.0, 1.2) = 1.0. The design size must be in
		// pixels, not match_parent or wrap_content.
		float rate = Math.min(TInstaVideoCommUtil.dip2px(getContext(), widthDp) / (float) design.width,
				TInstaVideoCommUtil.dip2px(getContext(), heightDp) / (float) design.height);
		TInstaVideoCommUtil.resizeChildRecursive(this, rate);
	}
}
