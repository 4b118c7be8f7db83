/*
 * A Handler that maps three message codes to the three callbacks of one MovieHandlderListener. The
 * callbacks run on the thread of the Looper this handler is bound to.
 */
package com.brinedor.instavideo.activity.videoCapture.other;

import android.os.Handler;
import android.os.Message;

public class MovieHandler  extends Handler {

    public static final int MSG_SHOW_MOVIE_TIME = 1;

    public static final int MSG_END_OF_MOVIE = 2;

    public static final int MSG_CAPTURE_ING = 0;

    private MovieHandlderListener mListener;

    public void setListener(MovieHandlderListener listener) {
        mListener = listener;
    }

    public interface MovieHandlderListener{

        void showMovieTime();

        void endOfMovie();

        void captureIng();
    }

    /**
     * Codes other than 0, 1 and 2 are dropped silently, and a listener must be set before any of
     * the three known codes arrives.
     */
    public void handleMessage(Message msg){
        switch (msg.what) {
            default:
                return;
            case MSG_SHOW_MOVIE_TIME:
                mListener.showMovieTime();
                return;
            case MSG_END_OF_MOVIE:
                mListener.endOfMovie();
                return;
            case MSG_CAPTURE_ING:
                mListener.captureIng();
                return;
        }
    }

}
