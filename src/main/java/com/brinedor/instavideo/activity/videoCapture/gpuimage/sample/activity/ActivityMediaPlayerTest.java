/*
 * Reads the video path and shape hints from the intent's extras, sizes the VideoView to the screen
 * width and the chosen height, and starts playback with media controls; onPause pauses it.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.os.Bundle;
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
public class ActivityMediaPlayerTest extends FullscreenActivity
{
	private VideoView mVideoView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_player);

		// The intent must carry extras; movie_name is the path handed to the VideoView.
		Bundle extras = getIntent().getExtras();
		String movieName = extras.getString("movie_name");
		String videoSource = extras.getString("VideoSource");
		String videoRatio = extras.getString("video_ratio");

		int width = getResources().getDisplayMetrics().widthPixels;
		// Square is the default: any video_ratio other than four2three, and any source other than
		// MV when no ratio is given, keeps the height equal to the width.
		int height = width;
		if ("four2three".equals(videoRatio))
		{
			// Multiplying before dividing keeps precision: 1080 gives 1440, and for an MV source
			// with no ratio 1080 * 3 / 2 gives 1620.
			height = width * 4 / 3;
		}
		else if (videoRatio == null && "MV".equals(videoSource))
		{
			height = width * 3 / 2;
		}

		mVideoView = (VideoView) findViewById(R.id.video_view);
		// FrameLayout.LayoutParams means video_view's parent must be a FrameLayout; the video is
		// centred in it.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.gravity = android.view.Gravity.CENTER;
		mVideoView.setLayoutParams(params);
		mVideoView.setMediaController(new MediaController(this));
		mVideoView.setVideoPath(movieName);
		mVideoView.start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Pauses playback when the screen leaves the foreground.
		mVideoView.pause();
	}
}
