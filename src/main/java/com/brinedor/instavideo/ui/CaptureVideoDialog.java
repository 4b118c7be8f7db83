/*
 * A dialog that only forwards progress values to the ring in its layout; the theme comes from the
 * caller.
 */
package com.brinedor.instavideo.ui;

import android.app.Dialog;
import android.content.Context;

import com.brinedor.instavideo.R;

/**
 * Shown while the producer records the movie: a progress ring (0-100) with a label.
 */
public class CaptureVideoDialog extends Dialog {

	private RoundProgressBar mProgressBar;

	public CaptureVideoDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_capture_video);
		// Looked up once in the constructor, so setProgress works any time after construction.
		mProgressBar = (RoundProgressBar) findViewById(R.id.capture_progress_bar);
	}

	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}
}
