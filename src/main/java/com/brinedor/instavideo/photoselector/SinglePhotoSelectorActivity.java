/*
 * Returns the filter's result to the starting activity as the string extra pathJson with
 * RESULT_OK, then closes itself.
 */
package com.brinedor.instavideo.photoselector;

import android.content.Intent;

/**
 * A photo picker whose photo FilterTool.handleSinglePhotoFilter filters; the callback's JSON array
 * (the photo's path and its filtered copy's path) goes back to the caller as the result.
 */
public class SinglePhotoSelectorActivity extends PhotoSelectActivity {

	public void filterPhotoCallback(String pathJson) {
		Intent data = new Intent();
		data.putExtra("pathJson", pathJson);
		setResult(RESULT_OK, data);
		finish();
	}
}
