/*
 * Lets the user pick one video on the device and returns its path and duration to the caller as
 * the activity result. onCreate builds the list and a VideoProvider, then initVideos runs the
 * provider's query on a new thread. The provider's handler delivers the rows to initListCall on
 * the main thread, which passes them to VideoSelectAdapter. Tapping a row leads to
 * onListItemClick, which sets RESULT_OK and finishes. onDestroy clears the shared thumbnail cache.
 */
package com.brinedor.instavideo.activity.videoCrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.FullscreenActivity;
import com.brinedor.instavideo.activity.videoCrop.provider.AbstractMediaProvider;
import com.brinedor.instavideo.activity.videoCrop.provider.AbstractMediaProvider.InitListDataListener;
import com.brinedor.instavideo.activity.videoCrop.provider.VideoProvider;
import com.brinedor.instavideo.activity.videoCrop.video.CacheBitmapManager;
import com.brinedor.instavideo.activity.videoCrop.video.VideoSelectAdapter;
import com.brinedor.instavideo.activity.videoCrop.video.VideoSelectBean;
import com.brinedor.instavideo.ui.SAutoBgButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VideoSelectActivity extends FullscreenActivity implements OnClickListener,InitListDataListener{
    
	private SAutoBgButton btnBack;
    private ListView   listView;
    private AbstractMediaProvider videoProvider;
    private VideoSelectAdapter     videoSelectAdapter;
    /**
     * Collects every list delivered to initListCall; the adapter copies these entries into its own
     * list.
     */
    private List<VideoSelectBean>     videos;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        // initView must run first because it creates the adapter and provider and registers this
        // activity as listener, and initVideos uses that provider.
        initView();
        initVideos();
    }
    
    public void initView(){
        
    	btnBack = (SAutoBgButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        
        listView  = (ListView)findViewById(R.id.list_view);
		listView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Reads the adapter's list, which holds the rows on screen, and checks the
				// position against its bounds.
				List<VideoSelectBean> videos = videoSelectAdapter.getListData();
				
				if(videos != null && position >=0 &&position < videos.size()){
					
					VideoSelectBean video = videos.get(position);
					onListItemClick(video);
				}
			}
		});
		
		videoSelectAdapter = new VideoSelectAdapter(this);
		listView.setAdapter(videoSelectAdapter);
		videos = new ArrayList<VideoSelectBean>();
		// Built here on the main thread, so the provider's handler delivers results back on the
		// main thread.
		videoProvider = new VideoProvider(this);
		videoProvider.setListener(this);
    }
    
    public void initVideos(){
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                // The returned list is ignored here; it reaches the activity through the
                // provider's handler and initListCall.
                videoProvider.getList();
            }
        }).start();
    }
    
    public void onListItemClick(VideoSelectBean video){
        if(video == null){
            return;
        }
        Intent intent = new Intent();
        // Callers read these two extras; video_time carries the duration value the provider read
        // from MediaStore.
        intent.putExtra("video_path", video.getVideoPath());
        intent.putExtra("video_time", video.getVideoDuration());
        setResult(RESULT_OK,intent);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.hold);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            onBackPressed();
            break;
        default:
            break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheBitmapManager.getInstance().onDistory();
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.push_right_out);
    }

	@Override
	public void initListCall(List<?> list) {
		
		if(list != null){
			
			// The cast relies on the provider delivering VideoSelectBean elements, as
			// VideoProvider does; each delivery is appended.
			videos.addAll((Collection<? extends VideoSelectBean>) list);
			videoSelectAdapter.setItems(videos);
		}
	}
}
