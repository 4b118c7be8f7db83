/*
 * Robolectric test of SeperateMovieBar's fill-to-end signal. The bar helper measures and lays out
 * a bar of the given width and attaches a MovieHandler whose listener counts endOfMovie calls in
 * the ends field. The test drives capture ticks across two captures and idles the main looper
 * before each count, so that anything posted there is delivered first. It expects exactly one end
 * once the bar is full, even when more ticks arrive.
 */
package com.brinedor.instavideo.activity.videoCapture.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeperateMovieBarTest {
	/**
	 * JUnit makes a new instance for each test, so the count starts at 0 every time.
	 */
	private int ends;

	private SeperateMovieBar bar(int width) {
		SeperateMovieBar bar = new SeperateMovieBar(RuntimeEnvironment.getApplication(), null);
		bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
		// The laid-out width is the bar's full length; with width 100, the test expects the
		// position to stop at 100.
		bar.layout(0, 0, width, 10);
		MovieHandler handler = new MovieHandler();
		handler.setListener(new MovieHandler.MovieHandlderListener() {
			@Override
			public void showMovieTime() {
			}

			@Override
			public void endOfMovie() {
				ends++;
			}

			@Override
			public void captureIng() {
			}
		});
		bar.setMovieHandler(handler);
		return bar;
	}

	@Test
	public void fullBarSendsEndOfMovieOnce() {
		SeperateMovieBar bar = bar(100);
		bar.startCapture();
		for (int i = 0; i < 60; i++) {
			bar.processCapturing();
		}
		bar.stopCapture();
		bar.startCapture();
		// The two captures give 60 + 39 = 99 ticks, which the test expects to leave the bar not
		// yet full.
		for (int i = 0; i < 39; i++) {
			bar.processCapturing();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ends);
		// ticks already queued when the bar fills must not end the movie again
		for (int i = 0; i < 5; i++) {
			// The first of these five ticks fills the bar; the other four must not raise the count
			// above one.
			bar.processCapturing();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ends);
		assertEquals(100, bar.getCurPos());
	}
}
