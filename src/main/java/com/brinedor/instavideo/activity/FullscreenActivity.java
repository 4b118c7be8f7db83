/*
 * Gives every screen that extends it a full-screen window with no title bar, set up during
 * onCreate.
 */
package com.brinedor.instavideo.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's full-screen screens: no title bar and no status bar. Subclasses set their
 * content after super.onCreate.
 */
public class FullscreenActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is set, or the framework throws; this
		// is why subclasses set content only after calling super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
