/*
 * Background countdown that runs before a separate recording starts. The constructor turns TIME_1,
 * TIME_2 or TIME_5 into a total of 1000, 2000 or 5000 ms. run then sleeps in steps of
 * totalTime/100 ms, sending handler message 1 after each step; at the end it sends message 0 and
 * calls startSeparateRecord on the UI thread. Before each step it checks whether to cancel: a
 * changed time state sends 2 and calls the callback, a non-resumed activity or nonzero
 * mCurTakingBarState sends 2, and the stop flag sends 4 after a 200 ms sleep. setTimeState and
 * setIsStop are the controls other threads use to end the countdown early.
 */
package com.brinedor.starcamera.camera.thread;

import android.util.Log;

import com.brinedor.starcamera.camera.ActivityFilterCameraNew;
import com.brinedor.starcamera.commonview.EnumState;

import java.lang.ref.WeakReference;

public class DelayTakeCameraThread extends Thread {
    WeakReference<ActivityFilterCameraNew> mWeakActivity = null;
    /**
     * For any other TimeState this stays 0. run then steps by 0 ms, nTime stays 0, and 0 >= 0 ends
     * the countdown after a single message 1.
     */
    int totalTime = 0;
    private EnumState.TimeState mCapTimeState;
    /**
     * Fixed at construction, so any later setTimeState with a different value is seen as a user
     * change and cancels the countdown.
     */
    private EnumState.TimeState origTimeState;
    private ActivityFilterCameraNew.DelayTakeCameraHandler mDelayTakeCameraHandler;
    private DelayTakeCameraCallback mCallback;
    private boolean mIsStop = false;

    public DelayTakeCameraThread(ActivityFilterCameraNew activityCameraNew, EnumState.TimeState timeState, ActivityFilterCameraNew.DelayTakeCameraHandler delayTakeCameraHandler, DelayTakeCameraCallback callback) {
        mWeakActivity = new WeakReference<ActivityFilterCameraNew>(activityCameraNew);
        mCapTimeState = timeState;
        origTimeState = timeState;
        mDelayTakeCameraHandler = delayTakeCameraHandler;
        mCallback = callback;
        mIsStop = false;


        switch (mCapTimeState) {
            case TIME_1:
                totalTime = 1000;
                break;
            case TIME_2:
                totalTime = 2000;
                break;
            case TIME_5:
                totalTime = 5000;
                break;
            default:
                break;
        }
    }

    public synchronized void setTimeState(EnumState.TimeState timeState) {
        mCapTimeState = timeState;
    }

    public synchronized void setIsStop(boolean isStop) {
        mIsStop = isStop;
    }

    @Override
    public void run() {

        int nTime = 0;
        // The activity is looked up once and used for every check in the loop.
        final ActivityFilterCameraNew activityCameraNew = mWeakActivity.get();

        // an interrupted sleep is logged and the countdown resumes
        while (true) {
            try {
                //does user changes time selection?
                if (origTimeState != mCapTimeState) {
                    Log.e("DelayTakeCameraThread", "DelayTakeCameraThreadMSG_DELAY_CAPTURE_CANCELED");
                    // capture canceled
                    mDelayTakeCameraHandler.sendEmptyMessage(2);
                    if(mCallback != null) {
                        mCallback.onTimeStateChanged();
                    }
                    break;
                }

                //does user left from camera activity
                if (!activityCameraNew.isActivityResume() || activityCameraNew.mCurTakingBarState != 0 ) {
                    // capture canceled
                    mDelayTakeCameraHandler.sendEmptyMessage(2);
                    break;
                }

                //does user pause video record
                if (mIsStop) {
                    // capture paused
                    mDelayTakeCameraHandler.sendEmptyMessage(4);
                    Thread.sleep(200);
                    break;
                }

                // Advances the elapsed time before sleeping. For example, TIME_2 gives 20 ms
                // steps: 20, 40, ... up to 2000 after 100 steps.
                nTime = nTime + totalTime/100;

                Thread.sleep(totalTime / 100);
                // one step of the countdown ring
                mDelayTakeCameraHandler.sendEmptyMessage(1);

                if (nTime >= totalTime) {
                    // countdown finished: the ring is reset
                    mDelayTakeCameraHandler.sendEmptyMessage(0);
                    // This thread is not the UI thread, so the recording is started on the
                    // activity's UI thread.
                    activityCameraNew.runOnUiThread(new Runnable() {
                        public void run() {
                            activityCameraNew.startSeparateRecord();
                        }
                    });
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Of the three methods, run calls only onTimeStateChanged, and only when the time selection
     * changes.
     */
    public interface DelayTakeCameraCallback {
        public void onTimeStateChanged();
        public void onUserPause();
        public void onSystemPause();
    }
}
