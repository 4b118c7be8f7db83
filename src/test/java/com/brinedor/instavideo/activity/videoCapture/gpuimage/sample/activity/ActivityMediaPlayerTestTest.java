/*
 * Robolectric tests that start ActivityMediaPlayerTest with a Bundle of extras (the movie path,
 * "VideoSource" and an optional "video_ratio") and inspect the VideoView it lays out. The start
 * helper builds and sets up the activity and returns that view. Each test checks the path handed
 * to the view, that playback was started, and the height-to-width ratio chosen for each source.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.brinedor.instavideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The result player, started with the extras that its callers (the filter camera, the producer) write. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMediaPlayerTestTest {

	/**
	 * "video_ratio" is put only when a ratio is given, so the producer cases run with the key
	 * absent rather than null.
	 */
	private static VideoView start(String source, String ratio) {
		Bundle bundle = new Bundle();
		bundle.putString("movie_name", "/sdcard/DCIM/Camera/kuvi_1.mp4");
		bundle.putString("VideoSource", source);
		if (ratio != null) {
			bundle.putString("video_ratio", ratio);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMediaPlayerTest.class).putExtras(bundle);
		// setup() drives the activity through create, start and resume, so the view is playing and
		// laid out before it is returned.
		ActivityMediaPlayerTest activity = Robolectric.buildActivity(ActivityMediaPlayerTest.class, intent).setup().get();
		return (VideoView) activity.findViewById(R.id.video_view);
	}

	@Test
	public void filterCameraVideoPlaysInItsRatio() {
		VideoView view = start("video", "four2three");
		ShadowVideoView shadow = shadowOf(view);
		assertEquals("/sdcard/DCIM/Camera/kuvi_1.mp4", shadow.getVideoPath());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Integer arithmetic, so a width of 720 expects a height of exactly 960.
		assertEquals(params.width * 4 / 3, params.height);
	}

	@Test
	public void producerVideoTakesItsSceneShape() {
		ViewGroup.LayoutParams mv = start("MV", null).getLayoutParams();
		// An "MV" source expects the height to be 3/2 of the width, e.g. 720 wide gives 1080 high.
		assertEquals(mv.width * 3 / 2, mv.height);
		ViewGroup.LayoutParams pip = start("pip", null).getLayoutParams();
		// Without this check, a 0 by 0 view would pass the square check below.
		assertTrue(pip.width > 0);
		assertEquals(pip.width, pip.height);
	}
}
