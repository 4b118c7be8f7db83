/*
 * Lists the external-storage videos recorded in MediaStore as VideoSelectBean rows. getList is
 * meant to run off the main thread; it fills a new list, posts it through snedMedioType to the
 * listener, and also returns it.
 */
package com.brinedor.instavideo.activity.videoCrop.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.brinedor.instavideo.activity.videoCrop.video.VideoSelectBean;

import java.util.ArrayList;
import java.util.List;

public class VideoProvider extends AbstractMediaProvider {

	private List<VideoSelectBean> list;

	private Context mContext;
	
	public VideoProvider(){}
	
	
	public VideoProvider(Context context) {
		
		this.mContext = context;
	}
	
	
	@Override
	public List<?> getList() {

		ContentResolver contentResolver;
		
		// Without a Context nothing is queried or sent, and the list from the previous call, or
		// null, is returned.
		if(mContext != null){
		
			list = new ArrayList<VideoSelectBean>();
			
			
			
			contentResolver =mContext.getContentResolver();
			// A null projection and selection return all columns of all video rows.
			Cursor c = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,null);
			
			if(c != null){
				
				while(c.moveToNext()){
					
					int id = getIntegerFromColumn(c, MediaStore.Video.Media._ID);
					String videoTitle = getStringFromColumn(c, MediaStore.Video.Media.TITLE);
					String videoAlbum = getStringFromColumn(c, MediaStore.Video.Media.ALBUM);
					String videoArtist = getStringFromColumn(c, MediaStore.Video.Media.ARTIST);
					String displayName = getStringFromColumn(c, MediaStore.Video.Media.DISPLAY_NAME);
					String mimeType = getStringFromColumn(c, MediaStore.Video.Media.MIME_TYPE);
					String videoPath = getStringFromColumn(c, MediaStore.Video.Media.DATA);
					
					// Duration and size are read through the int helper and widened to long.
					long videoDuration = getIntegerFromColumn(c, MediaStore.Video.Media.DURATION);
					long size = getIntegerFromColumn(c, MediaStore.Video.Media.SIZE);
					
					try{
					  
						// Rows whose path contains the app's own package string are left out; a
						// row with a null path throws here and the catch skips it.
						if(!videoPath.contains("com.brinedor.instavideo") && videoPath != null){
							
							VideoSelectBean videoSelectBean = new VideoSelectBean(id, videoTitle, videoAlbum, videoArtist, displayName, mimeType, 
									videoPath, videoDuration, size);
							
							list.add(videoSelectBean);
						}

					}catch(NullPointerException e){
						e.printStackTrace();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			
			// Sent even when the cursor is null, in which case the listener gets an empty list.
			snedMedioType(list);
			if(c != null){
				c.close();
			}
 		}
	
		return list;
	}

}
