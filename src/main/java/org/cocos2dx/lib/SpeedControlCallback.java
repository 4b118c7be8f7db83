package org.cocos2dx.lib;

import android.util.Log;

/**
 * Paces a player's decode thread (VideoPlayer.PlayTask): before each frame is released to the surface it
 * sleeps until the frame is due, by the gap between presentation times or, with a fixed rate, one frame
 * duration. A rate of 0 or less follows the presentation times.
 */
public class SpeedControlCallback implements VideoPlayer.FrameCallback {
	private static final String TAG = "SpeedControlCallback";
	private static final long ONE_MILLION = 1000000L;
	/** A longer gap between two frames (a damaged time stamp) is played as this one. */
	private static final long MAX_FRAME_GAP_USEC = 5 * ONE_MILLION;

	private long mFixedFrameDurationUsec = 0;
	private long mPrevPresentUsec = -1;
	private long mPrevMonoUsec = 0;
	private boolean mLoopReset = false;

	public void setFixedPlaybackRate(int fps) {
		mFixedFrameDurationUsec = fps > 0 ? ONE_MILLION / fps : 0;
	}

	@Override
	public void preRender(long presentationTimeUsec) {
		long nowUsec = System.nanoTime() / 1000;
		if (mPrevPresentUsec < 0) {
			// The first frame plays at once and sets the clock.
			mPrevPresentUsec = presentationTimeUsec;
			mPrevMonoUsec = nowUsec;
			return;
		}
		if (mLoopReset) {
			// After a loop the time stamps start again: the first frame follows the last one by a frame.
			mPrevPresentUsec = presentationTimeUsec - (mFixedFrameDurationUsec != 0 ? mFixedFrameDurationUsec : ONE_MILLION / 30);
			mLoopReset = false;
		}
		long frameDelta = mFixedFrameDurationUsec != 0 ? mFixedFrameDurationUsec : presentationTimeUsec - mPrevPresentUsec;
		if (frameDelta < 0) {
			frameDelta = 0;
		} else if (frameDelta > MAX_FRAME_GAP_USEC) {
			Log.w(TAG, "frame gap of " + frameDelta + " us played as " + MAX_FRAME_GAP_USEC);
			frameDelta = MAX_FRAME_GAP_USEC;
		}
		long desiredUsec = mPrevMonoUsec + frameDelta;
		while (nowUsec < desiredUsec) {
			long sleepUsec = desiredUsec - nowUsec;
			try {
				Thread.sleep(sleepUsec / 1000, (int) (sleepUsec % 1000) * 1000);
			} catch (InterruptedException e) {
				break;
			}
			nowUsec = System.nanoTime() / 1000;
		}
		// A frame more than a frame late restarts the clock, so the next ones do not hurry to catch up.
		mPrevMonoUsec = nowUsec - desiredUsec > frameDelta ? nowUsec : desiredUsec;
		mPrevPresentUsec = presentationTimeUsec;
	}

	@Override
	public void postRender() {
	}

	@Override
	public void loopReset() {
		mLoopReset = true;
	}
}
