/*
 * Supplies the main screen's pager with page views that are built lazily from the stored context
 * and then cached for reuse. The click listener and dp layout must be set before a page is first
 * instantiated, because they are applied only when that page is created. Later requests reuse the
 * same view, which destroyItem merely detaches from the pager.
 */
package com.calmedex.activity.mainpage;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

public class MainViewPagerAdapter extends PagerAdapter {
	Context context;
	ViewMainPage1 page1;
	ViewMainPage2 page2;
	Activity activity;
	OnMainPagerItemClicker onClickListener;
	int heightDp, widthDp;

	public MainViewPagerAdapter(Context context) {
		this.context = context;
	}

	public void setOnClickListener(OnMainPagerItemClicker onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setLayout(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Each page view doubles as its own key object, so an identity comparison matches it.
		return view == obj;
	}

	@Override
	public int getItemPosition(Object object) {
		// 重写这个方法避免notifyDataSetChanged的时候效果无效，同时使得instantiateItem每次都调用
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// The view is only detached; the cached reference survives, so instantiateItem re-adds the
		// same instance.
		if (0 == position && null != page1)
			((ViewPager) container).removeView(page1);
		if (1 == position && null != page2)
			((ViewPager) container).removeView(page2);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		FrameLayout view = null;
		if (0 == position) {
			if (null == page1) {
				page1 = new ViewMainPage1(context, null);
				page1.setOnClickListener(onClickListener);
				// resize takes height first, the reverse of setLayout's parameter order.
				page1.resize(heightDp, widthDp);
			}
			((ViewPager) container).addView(page1, 0);
			view = page1;
		} else if (1 == position) {
			if (null == page2) {
				page2 = new ViewMainPage2(context, null);
				page2.setOnClickListener(onClickListener);
				page2.resize(heightDp, widthDp);
			}
			((ViewPager) container).addView(page2, 0);
			view = page2;
		}
		return view;
	}

}
