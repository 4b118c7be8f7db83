package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.FullscreenActivity;

/**
 * The result player that the producer and the filter camera open with the video they made ("movie_name").
 * "VideoSource" names the screen it comes from ("MV", "pip" or "video"). The video is as wide as the screen
 * and as high as its shape: "video_ratio" ("one2one" or "four2three", from the filter camera) when given,
 * else its source's shape (an MV scene is 2:3, a PIP scene square).
 */
public class ActivityMediaPlayerTest extends FullscreenActivity implements View.OnClickListener
{
	private VideoView mVideoView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_player);
		findViewById(R.id.player_back).setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		String movieName = extras != null ? extras.getString("movie_name") : null;
		String videoSource = extras != null ? extras.getString("VideoSource") : null;
		String videoRatio = extras != null ? extras.getString("video_ratio") : null;

		int width = getResources().getDisplayMetrics().widthPixels;
		int height = width;
		if ("four2three".equals(videoRatio))
		{
			height = width * 4 / 3;
		}
		else if (videoRatio == null && "MV".equals(videoSource))
		{
			height = width * 3 / 2;
		}

		mVideoView = (VideoView) findViewById(R.id.video_view);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.gravity = android.view.Gravity.CENTER;
		mVideoView.setLayoutParams(params);
		mVideoView.setMediaController(new MediaController(this));
		if (movieName != null)
		{
			mVideoView.setVideoPath(movieName);
			mVideoView.start();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mVideoView.pause();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.player_back)
		{
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.hold, R.anim.push_right_out);
	}
}
