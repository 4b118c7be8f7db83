/*
 * Stands in for the Intel INDE media pack's target video format (com.intel.inde.mp.android.VideoFormatAndroid), which
 * no registry serves here. It holds the values the caller sets; the MediaComposer of this stand-in copies the
 * source's samples as they are and encodes nothing, so it does not apply them.
 */
package com.intel.inde.mp.android;

public class VideoFormatAndroid {
    private final String mimeType;
    private final int width;
    private final int height;
    private int bitRateInKBytes;
    private int frameRate;
    private int iFrameInterval;

    public VideoFormatAndroid(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public void setVideoBitRateInKBytes(int bitRate) {
        bitRateInKBytes = bitRate;
    }

    public void setVideoFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setVideoIFrameInterval(int seconds) {
        iFrameInterval = seconds;
    }
}
