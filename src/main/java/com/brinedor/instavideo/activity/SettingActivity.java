/*
 * Shows the activity_setting layout in the full-screen window of its base and handles nothing
 * else.
 */
package com.brinedor.instavideo.activity;

import android.os.Bundle;

import com.brinedor.instavideo.R;

/**
 * The settings screen opened from the home screen; it holds no settings yet, only its title
 * (the system back key leaves it).
 */
public class SettingActivity extends FullscreenActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes after super.onCreate so that the base's title request happens before any content
		// is set.
		setContentView(R.layout.activity_setting);
	}
}
