/*
 * Playback states a music item can show: playing, stopped, loading or failed.
 */
package com.brinedor.instavideo.music;

public enum BTMuiscPlayStatus {
    BTMuiscPlayStatusPlaying,
    BTMuiscPlayStatusStop,
    BTMuiscPlayStatusLoading,
    BTMuiscPlayStatusError,
}
