/*
 * Supplies the rows of the video picker. setItems appends beans and refreshes the list. getView
 * binds each bean to a VideoItemView and takes its thumbnail from CacheBitmapManager. On a cache
 * miss it starts a CacheBitmapThread, which loads an 80-pixel micro thumbnail off the main thread,
 * posts it to the row and stores it in the cache.
 */
package com.brinedor.instavideo.activity.videoCrop.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.instavideo.activity.videoCrop.VideoSelectActivity;
import com.brinedor.instavideo.activity.videoCrop.provider.MediaStoreThumbnailUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectAdapter extends BaseAdapter{

    public static final String TAG = VideoSelectAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Created in the context constructor; with the no-argument constructor it stays null and the
     * null checks below apply.
     */
    private List<VideoSelectBean> items;
    private VideoSelectActivity mActivity;
    
    
    public VideoSelectAdapter(){}
    
    public VideoSelectAdapter(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        items = new ArrayList<VideoSelectBean>();
    }
    
    public void attachActivity(VideoSelectActivity activity){
        mActivity = activity;
    }
    
    public void setItems(List<VideoSelectBean> items){
        // Null or empty lists are ignored; other lists are appended rather than swapped in, so
        // adding the same list twice shows duplicates.
        if(items != null && items.size() > 0){
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
    
    public List<VideoSelectBean> getListData(){
    	// Returns the internal list itself, so callers see later additions.
    	return items !=null? items:null;
    }
    
    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not MediaStore ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        VideoSelectBean item = items.get(position);
        
        if(convertView == null){
            convertView = new VideoItemView(mContext);
        }
        
        VideoItemView itemView = (VideoItemView)convertView;
        itemView.setVedioName(item.getVideoTitle());
        itemView.setVideoTime(item.getVideoDuration());
        // The thumbnail handler compares this tag with its own path before setting the bitmap.
        itemView.setTag(item.getVideoPath());
        
        Bitmap bitmap = CacheBitmapManager.getInstance().getBitmapFromMem(item.getVideoPath());
        if(bitmap != null){
            itemView.setVedioBitmap(bitmap);
        }else{
            // Starts one thread per cache miss, even when the same row is rebound. A recycled row
            // ignores a thumbnail loaded for an earlier position.
            CacheBitmapThread cacheBitmapThread = new CacheBitmapThread(80, item.getVideoPath(), itemView);
            cacheBitmapThread.start();
        }
        
        return convertView;
    }
    
    public class CacheBitmapThread extends Thread{
        
        int videoWidth;
        String videoPath;
        VideoItemView itemView;

            
        /**
         * Built in the constructor, which getView calls on the main thread, so handleMessage runs
         * there and may update the row.
         */
        private Handler mHandler = new Handler(){
            
            @Override
            public void handleMessage(Message msg) {
                if(msg != null && msg.obj instanceof Bitmap && videoPath != null && videoPath.equals(itemView.getTag())) {
                    itemView.setVedioBitmap((Bitmap)msg.obj);
                }
            }
        };
        
        public CacheBitmapThread(){
            
        }
        
        public CacheBitmapThread(int videoWidth,String videoPath,VideoItemView itemView){
            this.videoWidth = videoWidth;
            this.videoPath = videoPath;
            this.itemView = itemView;
        }
        
        @Override
        public void run() {
            // Runs on this worker thread; width and height are both videoWidth, which getView
            // passes as 80.
            Bitmap imbBitmap = MediaStoreThumbnailUtil.getVideoThumbnail(videoPath, videoWidth, videoWidth, MediaStore.Images.Thumbnails.MICRO_KIND);
            if(imbBitmap != null ){
                Message msg = mHandler.obtainMessage();
                msg.obj = imbBitmap;
                mHandler.sendMessage(msg);
                // The bitmap is cached only after it is posted, so a cache read for this path can
                // miss until this line runs and start another load.
                CacheBitmapManager.getInstance().putBitmapToMem(videoPath, imbBitmap);
            }
        }
    }

}
