/*
 * Stands in for the Intel INDE media pack's progress callback (com.intel.inde.mp.IProgressListener), which no
 * registry serves here. MediaComposer calls it from its worker thread.
 */
package com.intel.inde.mp;

public interface IProgressListener {
    void onMediaStart();

    /** progress runs from 0 to 1. */
    void onMediaProgress(float progress);

    void onMediaDone();

    void onMediaPause();

    void onMediaStop();

    void onError(Exception exception);
}
