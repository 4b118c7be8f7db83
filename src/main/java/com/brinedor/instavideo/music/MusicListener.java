/*
 * Callback for play and stop taps; mark names the calling screen.
 */
package com.brinedor.instavideo.music;

public interface MusicListener {
    void onPlayMusicClicked(BTMusicModel model, String mark);
    void onStopMusicClicked(BTMusicModel model, String mark);
}
