/*
 * Distinct integer codes for choosing a bitmap, updating the video view and stopping playback.
 */
package com.brinedor.instavideo.utils;

public class VideoConstants {
    
    public static final int SPECIFY_BITMAP = 1;
    public static final int UPDATE_VIDEO_VIEW = 2;
    public static final int STOP_PLAY = 3;

}
