/*
 * Wraps a VideoView inside a resizable FrameLayout with a play-icon overlay, and offers calls for
 * playback, visibility, seeking and square sizing. The layout is inflated by the two-argument
 * constructor, the one used when the view is declared in XML. When playback completes, the play
 * icon is shown and playback is paused. The float seekTo turns a length and a rate into a
 * position; it needs setDuration to have been called first, because both of its range checks use
 * that stored duration.
 */
package com.brinedor.instavideo.activity.videoCrop.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.brinedor.instavideo.R;

public class CustomVideoView extends RelativeLayout {
    
    public static final String TAG = CustomVideoView.class.getSimpleName();

    private Context mContext;
    private VideoView videoView;
    private FrameLayout videoViewParent;
    private ImageView imgPlay;

    /**
     * Set by setDuration and read only by the float seekTo; stays 0 until set.
     */
    private long videoDuration;
    
    public CustomVideoView(Context context){
        super(context);
    }
    
    public CustomVideoView(Context context,AttributeSet attrs){
        super(context,attrs);
        this.mContext = context;
        initView();
    }
    
    public void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_video_view, this, true);
        videoViewParent = (FrameLayout)view.findViewById(R.id.video_parent);
        videoView = (VideoView)view.findViewById(R.id.video_view);
        // imgPlay is assigned after this listener is registered; that works because the callback
        // only runs once a video completes.
        videoView.setOnCompletionListener(new OnCompletionListener() {
            
            @Override
            public void onCompletion(MediaPlayer mp) {
                imgPlay.setVisibility(View.VISIBLE);
                pausePlay();
            }
        });
        imgPlay = (ImageView)view.findViewById(R.id.img_play);
    }
    
    public void setDuration (long videoDuration){
        this.videoDuration = videoDuration;
    }
    
    public void setVideoBackground(int color){
        videoView.setBackgroundColor(color);
    }
    
    public void videoShown(){
        // isShown also reflects ancestors, so while an ancestor is hidden these checks treat the
        // view as not shown.
        if(!videoView.isShown()){
            videoView.setVisibility(View.VISIBLE);
        }
    }
    
    public void videoHide(){
        if(videoView.isShown()){
            videoView.setVisibility(View.GONE);
        }
    }
    
    public void imageShown(){
        if(!imgPlay.isShown()){
            imgPlay.setVisibility(View.VISIBLE);
        }
    }
    
    public void imageHide(){
        if(imgPlay.isShown()){
            imgPlay.setVisibility(View.GONE);
        }
    }
    
    public void startPlay(){
        if(!videoView.isPlaying()){
            videoView.start();
        }
    }
    
    public boolean isPlaying() {
    	return videoView.isPlaying();
    }
    
    public void pausePlay(){
        if(videoView.isPlaying()){
            videoView.pause();
        }
    }
    
    public void browerStatusPause(){
        if(videoView.isPlaying()){
            videoView.pause();
        }
    }
    
    public void releaseVideo(){
        videoView.stopPlayback();
    }
    
    public void seekTo(int msec){
        // Positions outside 0 to the current duration are ignored.
        if(msec >= 0 && msec <= videoView.getDuration()){
            videoView.seekTo(msec);
        }
    }
    
    public void seekTo(float length, float secondPxRate) {

        if (length >= 0 && length <= videoDuration) {
            // Truncated to int and used as milliseconds; e.g. length 120 with rate 50 gives 6000,
            // which seeks only if videoDuration is at least 6000.
            int disPx = (int) (length * secondPxRate);

            if (disPx > videoDuration) {
                Log.e(TAG, TAG + "disPx must <= videoView.getDuration()");
            } else {
                // A result of 0 is raised to 1, so a seek to the start goes to 1 ms.
                if (disPx == 0) {
                    disPx = 1;
                }
                videoView.seekTo(disPx);
            }
        }
    }
    
    public int getCurrentPosition() {
		return videoView.getCurrentPosition();
	}
    
    public void setVideoPath(String path){
        if(path != null){
            videoView.setVideoPath(path);
        }
    }
    
    public void videoRequestFocus(){
        videoView.requestFocus();
    }
    
    public void restVideoViewParentParam(int value){
        // The cast requires the parent of video_parent in the layout to be a RelativeLayout; both
        // sides are set to value, giving a square.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoViewParent.getLayoutParams();
        params.width = value;
        params.height = value;
        videoViewParent.setLayoutParams(params);
        videoViewParent.requestLayout();
        
    }
    
    public void restVideoParam(int value){
        // In the same way, the VideoView must sit directly in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)videoView.getLayoutParams();
        params.width = value;
        params.height = value;
        videoView.setLayoutParams(params);
        videoView.requestLayout();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	
    	  // Only a default branch exists, so every event goes to RelativeLayout's own handling.
    	  switch (event.getAction()) {
    	  default:
    		 return super.onTouchEvent(event);
    	  }
    }

}
