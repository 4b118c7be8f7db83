/*
 * Builds one square TextView per FILTER_NAMES entry inside a horizontal LinearLayout and keeps the
 * chosen index in mSelected. Taps and setScrollSelected both go through select, which moves the
 * highlight, scrolls the chosen item to the middle and tells the listener. The listener is only
 * told about choices made after construction.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.instavideo.R;

/**
 * The camera's filter strip: one labelled item per filter, the chosen one highlighted. A tap on
 * an item, or a swipe over the preview (setScrollSelected), chooses a filter and tells the
 * listener.
 */
public class CameraFilterScrollView extends HorizontalScrollView {

	public interface cameraFilterListener {
		/**
		 * path is null (the camera finds the filter by its name), flag the R.string id of its
		 * name and name that name.
		 */
		void setFilterName(String path, int flag, String name);
	}

	/**
	 * Position in this array is the filter's index (0 is origin), and each id is the flag the
	 * listener receives.
	 */
	private static final int[] FILTER_NAMES = { R.string.origin, R.string.Light, R.string.morning, R.string.Fresh,
			R.string.haze, R.string.serene, R.string.Warm, R.string.sweet, R.string.crisp, R.string.Summer,
			R.string.BW, R.string.pole, R.string.ab_color };
	private static final int COLOR_ITEM = 0xFF424242;
	private static final int COLOR_SELECTED = 0xFFFF8F00;

	private final LinearLayout mItems;
	private cameraFilterListener mListener;
	/**
	 * The first filter starts highlighted.
	 */
	private int mSelected = 0;

	public CameraFilterScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mItems = new LinearLayout(context);
		mItems.setOrientation(LinearLayout.HORIZONTAL);
		addView(mItems);
		// Items are 64 dp square with a gap of an eighth of that: at density 3, 192 px items with
		// 24 px gaps.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources()
				.getDisplayMetrics());
		for (int i = 0; i < FILTER_NAMES.length; i++) {
			TextView item = new TextView(context);
			item.setText(FILTER_NAMES[i]);
			item.setTextColor(Color.WHITE);
			item.setGravity(Gravity.CENTER);
			// The anonymous listener needs a final copy of the loop index.
			final int index = i;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index);
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = size / 8;
			mItems.addView(item, params);
		}
		// Only paints the starting highlight; no listener is set yet to hear of it.
		showSelected();
	}

	public void setListener(cameraFilterListener listener) {
		mListener = listener;
	}

	/**
	 * Chooses the next filter (next true) or the one before, going round at the ends.
	 */
	public void setScrollSelected(boolean next) {
		int count = FILTER_NAMES.length;
		// Adding count - 1 instead of subtracting 1 keeps the sum non-negative before the modulo.
		// With 13 filters, going back from 0 gives 12 and going on from 12 gives 0.
		select((mSelected + (next ? 1 : count - 1)) % count);
	}

	private void select(int index) {
		mSelected = index;
		showSelected();
		View item = mItems.getChildAt(index);
		// Aims to put the item's centre in the middle of the view: an item at left 648 and 192
		// wide, in a 1080 px view, scrolls to 648 - 444 = 204.
		smoothScrollTo(item.getLeft() - (getWidth() - item.getWidth()) / 2, 0);
		if (mListener != null) {
			// The path is always null; the camera finds the filter by the id and name.
			mListener.setFilterName(null, FILTER_NAMES[index],
					getResources().getString(FILTER_NAMES[index]));
		}
	}

	private void showSelected() {
		for (int i = 0; i < mItems.getChildCount(); i++) {
			mItems.getChildAt(i).setBackgroundColor(i == mSelected ? COLOR_SELECTED : COLOR_ITEM);
		}
	}
}
