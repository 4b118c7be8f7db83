/*
 * Tracks a segmented recording as a list of segment end positions and a current position, and
 * draws both. The expected call order is startCapture, one processCapturing per timer tick, then
 * stopCapture to keep the segment; deleteMovie and clear take segments away. Outside a capture,
 * mCurPos always equals the last stored end, or 0, so each new segment starts where the last one
 * ended. The bar width is read at each tick, so nothing advances before layout gives the view a
 * width.
 */
package com.brinedor.instavideo.activity.videoCapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The progress bar of a movie recorded in segments. Each processCapturing (one timer tick) adds
 * one pixel to the segment being recorded; the segments are drawn one after another with a gap
 * between them. When the bar is full it sends MovieHandler.MSG_END_OF_MOVIE once.
 */
public class SeperateMovieBar extends View {

	public enum MovieBarState {
		/** Recording or ready to record. */
		STATE_CAPTURING,
		/** The last segment is marked, waiting for a second tap that deletes it. */
		STATE_PREPARE_DELETE
	}

	private static final int COLOR_BAR = 0x66000000;
	private static final int COLOR_MOVIE = 0xFF29B6F6;
	private static final int COLOR_DELETE = 0xFFE53935;
	private static final int COLOR_GAP = 0xFFFFFFFF;

	private final Paint mPaint = new Paint();
	/** The right end (px) of each finished segment, in recording order. */
	private final ArrayList<Integer> mMovieEnds = new ArrayList<Integer>();
	private MovieHandler mMovieHandler;
	/**
	 * Only onDraw reads the state here; the screen that owns the bar decides when to switch it.
	 */
	private MovieBarState mBarState = MovieBarState.STATE_CAPTURING;
	private boolean mCapturing = false;
	/**
	 * While capturing it runs ahead of the last stored end; mMovieEnds stays in non-decreasing
	 * order because each end is taken from it.
	 */
	private int mCurPos = 0;

	public SeperateMovieBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMovieHandler(MovieHandler handler) {
		mMovieHandler = handler;
	}

	/** The number of segments recorded. */
	public int getRecordSize() {
		return mMovieEnds.size();
	}

	/** Where the recording stands, in px from the bar's left end. */
	public int getCurPos() {
		return mCurPos;
	}

	public int getBarWidth() {
		return getWidth();
	}

	public MovieBarState getBarState() {
		return mBarState;
	}

	public void setBarState(MovieBarState state) {
		mBarState = state;
		invalidate();
	}

	/** A new segment starts where the last one ended. */
	public void startCapture() {
		mCapturing = true;
	}

	/** The segment being recorded ends here and is kept, however short. */
	public void stopCapture() {
		if (mCapturing) {
			mCapturing = false;
			// A segment with no ticks stores the same end as the one before; it is zero-wide but
			// still counts in getRecordSize.
			mMovieEnds.add(mCurPos);
			invalidate();
		}
	}

	/**
	 * One tick of the segment being recorded: a pixel more. Filling the bar ends the movie.
	 */
	public void processCapturing() {
		int width = getBarWidth();
		// Nothing advances when not capturing or once the bar is full; at width 0 before layout,
		// every tick returns here.
		if (!mCapturing || mCurPos >= width) {
			return;
		}
		mCurPos++;
		invalidate();
		// Example: with width 720 the 720th tick sends the message, and later ticks return early,
		// so it goes out once per fill. stopCapture is still needed to store the segment's end.
		if (mCurPos >= width && mMovieHandler != null) {
			mMovieHandler.sendEmptyMessage(MovieHandler.MSG_END_OF_MOVIE);
		}
	}

	/** Removes the last segment. */
	public void deleteMovie() {
		if (mMovieEnds.isEmpty()) {
			return;
		}
		mMovieEnds.remove(mMovieEnds.size() - 1);
		// The position goes back to the previous end: with ends [100, 250], deleting leaves [100]
		// and position 100.
		mCurPos = mMovieEnds.isEmpty() ? 0 : mMovieEnds.get(mMovieEnds.size() - 1);
		invalidate();
	}

	/** Removes all segments. */
	public void clear() {
		mMovieEnds.clear();
		mCapturing = false;
		mCurPos = 0;
		// Also ends any pending delete mark.
		mBarState = MovieBarState.STATE_CAPTURING;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		mPaint.setColor(COLOR_BAR);
		canvas.drawRect(0, 0, getWidth(), height, mPaint);
		int start = 0;
		int last = mMovieEnds.size() - 1;
		for (int i = 0; i <= last; i++) {
			int end = mMovieEnds.get(i);
			// Only the last segment turns red, and only while a delete is pending.
			boolean marked = i == last && mBarState == MovieBarState.STATE_PREPARE_DELETE;
			mPaint.setColor(marked ? COLOR_DELETE : COLOR_MOVIE);
			canvas.drawRect(start, 0, end, height, mPaint);
			mPaint.setColor(COLOR_GAP);
			// A 2 px gap is drawn inside each segment's right end; Math.max keeps it from starting
			// before a segment only 1 px wide, so 100..101 gets a gap of 100..101.
			canvas.drawRect(Math.max(start, end - 2), 0, end, height, mPaint);
			start = end;
		}
		// The segment being recorded runs from the last stored end to the current position and
		// gets no gap until it is stored.
		if (mCapturing) {
			mPaint.setColor(COLOR_MOVIE);
			canvas.drawRect(start, 0, mCurPos, height, mPaint);
		}
	}
}
