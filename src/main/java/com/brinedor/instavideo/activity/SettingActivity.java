package com.brinedor.instavideo.activity;

import android.os.Bundle;
import android.view.View;

import com.brinedor.instavideo.R;

/**
 * The settings screen opened from the home screen; it holds no settings yet, only its title
 * and a back button.
 */
public class SettingActivity extends FullscreenActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		findViewById(R.id.setting_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
