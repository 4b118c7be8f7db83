/*
 * Actions that the taking-bar pages report to their host: photo and video capture, recording
 * control, deletion and completion, and requests for the frame or filter bars.
 */
package com.brinedor.starcamera.camera;

public interface TakingBarListener {
    public void showFrameBar();
    public void captureCamera();
    public void capturePhoto();
    public void showFilterBar();
    public void randomFilter();
    public boolean startRecord();
    public void stopRecord();
    public void willDeleteVideo();
    public void deleteVideo();
    public void completeRecored();
    public void videoRatioChanged(boolean isSquare);
    public void changeMovieBarPos();
    public void curCameraState(boolean isFront);
}
