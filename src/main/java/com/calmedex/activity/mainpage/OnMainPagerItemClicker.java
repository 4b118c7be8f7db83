/*
 * Callback that receives the clicked pager view and its URL string.
 */
package com.calmedex.activity.mainpage;

import android.view.View;

public interface OnMainPagerItemClicker {
	void onItemClick(View view, String url);
}
