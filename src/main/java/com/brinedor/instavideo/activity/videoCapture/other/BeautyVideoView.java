/*
 * A VideoView that reports every touch it receives to one registered TouchVideoViewListener, then
 * lets VideoView handle the event as usual.
 */
package com.brinedor.instavideo.activity.videoCapture.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

public class BeautyVideoView extends VideoView {

    TouchVideoViewListener mTouchListener;

    public void setVideoViewTouchListener(TouchVideoViewListener listener) {
        mTouchListener = listener;
    }

    public interface TouchVideoViewListener {

        void onVideoViewTouch();
    }

    public BeautyVideoView(Context context) {
        super(context);
    }

    public BeautyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // setVideoViewTouchListener must be called before the first touch, because the listener is
        // invoked without a null check.
        mTouchListener.onVideoViewTouch();
        return super.onTouchEvent(ev);
    }
}
