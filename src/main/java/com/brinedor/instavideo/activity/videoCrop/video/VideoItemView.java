/*
 * A list row showing a video's thumbnail, title and formatted duration, inflated from
 * view_video_item by the one-argument constructor that the adapter uses. Null bitmaps and names
 * are ignored, so a reused row keeps its previous icon and title until new values arrive.
 */
package com.brinedor.instavideo.activity.videoCrop.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCrop.VideoTimeUtils;

public class VideoItemView extends FrameLayout{

    private Context mContext;
    
    private static final String TAG = VideoItemView.class.getSimpleName();
    
    private ImageView vedioIcon;
    private TextView  vedioNameTV;
    private TextView  videoTimeTV;
    
    public VideoItemView(Context context){
        super(context);
        // mContext must be set before initView, which inflates the layout with it.
        this.mContext = context;
        initView();
    }
    
    public VideoItemView(Context context,AttributeSet attrs){
        super(context,attrs);
    }
    
    public void initView(){
        
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_video_item, this, true);
        vedioIcon = (ImageView)view.findViewById(R.id.img_icon);
        vedioNameTV = (TextView)view.findViewById(R.id.vedio_name_tv);
        videoTimeTV = (TextView)view.findViewById(R.id.time_tv);
    }
    
    
    public int getIconWidth(){
        // Returns 0 until the row has been laid out.
        return vedioIcon.getWidth();
    }
    
    public void setVedioBitmap(Bitmap bitmap){
        if(bitmap != null){
            vedioIcon.setImageBitmap(bitmap);
        }
    }
    
    public void setVedioName(String name){
        if(name != null){
            vedioNameTV.setText(name);
        }
    }
    
    public void setVideoTime(long time){
        
        // Expects milliseconds; VideoTimeUtils turns e.g. 65000 into "01:05".
        videoTimeTV.setText(VideoTimeUtils.duration(time));
    }
    
    
}
