/*
 * Builds the same tile page as ViewMainPage1 from the view_main_page2 layout, through its
 * package-private constructor.
 */
package com.calmedex.activity.mainpage;

import android.content.Context;
import android.util.AttributeSet;

import com.brinedor.instavideo.R;

/**
 * The second home page, shown only if the pager counts two pages; it works as the first.
 */
public class ViewMainPage2 extends ViewMainPage1 {

	public ViewMainPage2(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.view_main_page2);
	}
}
