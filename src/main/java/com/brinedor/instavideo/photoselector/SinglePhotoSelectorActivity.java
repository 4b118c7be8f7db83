package com.brinedor.instavideo.photoselector;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.brinedor.instavideo.filter.FilterTool;
import com.calmedex.imagerender.ImageGLSurfaceView;

/**
 * A photo picker whose photo FilterTool.handleSinglePhotoFilter filters as the "filterInfo" extra
 * says; the callback's JSON array (the photo's path and its filtered copy's path) goes back to the
 * caller as the result.
 */
public class SinglePhotoSelectorActivity extends PhotoSelectActivity {

	private FilterTool filterTool;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tiny GL surface at the bottom, used by the filter tool for rendering
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(4, 4);
		lp.gravity = Gravity.BOTTOM;
		ImageGLSurfaceView filterView = new ImageGLSurfaceView(this);
		addContentView(filterView, lp);
		filterTool = new FilterTool(filterView);
	}

	@Override
	public void FinishChoose() {
		if (!mClickedPhotos.isEmpty()) {
			filterTool.handleSinglePhotoFilter(mClickedPhotos.get(0).getPath(),
					getIntent().getStringExtra("filterInfo"), this);
		}
	}

	public void filterPhotoCallback(String pathJson) {
		finishWithPaths(pathJson);
	}
}
