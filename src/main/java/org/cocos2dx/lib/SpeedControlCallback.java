/*
 * Keeps one matching pair of times: the last frame's presentation time and the wall-clock time it
 * was shown. Each next frame is shown at that wall time plus the gap between the two presentation
 * times. loopReset only flags the next frame, while setFixedPlaybackRate and postRender do
 * nothing.
 */
package org.cocos2dx.lib;

/**
 * Paces a player's decode thread (VideoPlayer.PlayTask): before each frame is released to the surface it
 * sleeps until the frame is due, by the gap between presentation times.
 */
public class SpeedControlCallback implements VideoPlayer.FrameCallback {
	private static final long ONE_MILLION = 1000000L;

	/**
	 * -1 means no frame has played yet.
	 */
	private long mPrevPresentUsec = -1;
	private long mPrevMonoUsec = 0;
	private boolean mLoopReset = false;

	/** The player passes 0: the presentation times pace the frames. */
	public void setFixedPlaybackRate(int fps) {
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
			// After a loop the time stamps start again: the first frame follows the last one by a frame at 30 fps.
			mPrevPresentUsec = presentationTimeUsec - ONE_MILLION / 30;
			mLoopReset = false;
		}
		long frameDelta = presentationTimeUsec - mPrevPresentUsec;
		// Time stamps that go backwards play at once instead of waiting.
		if (frameDelta < 0) {
			frameDelta = 0;
		}
		// With frames 33333 µs apart and the last one shown at wall time T, this frame is due at T
		// + 33333.
		long desiredUsec = mPrevMonoUsec + frameDelta;
		while (nowUsec < desiredUsec) {
			long sleepUsec = desiredUsec - nowUsec;
			try {
				// Thread.sleep takes milliseconds plus nanoseconds, so the microseconds are split:
				// 12345 µs sleeps 12 ms and 345000 ns.
				Thread.sleep(sleepUsec / 1000, (int) (sleepUsec % 1000) * 1000);
			} catch (InterruptedException e) {
				// An interrupt ends the wait and the frame plays at once.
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
