/*
 * Shared singleton for music data. It keeps a recent-music history of at most four tracks, saved
 * as JSON through MusicFileCache under the key "historyMusic" and loaded again on construction. It
 * also keeps a 4 MiB in-memory bitmap LRU cache, downloads music files over HTTP into a given
 * file, and loads local album artwork on an AsyncTask, caching the results. saveUserMusic and
 * restAllMusicStatus change the history only in memory; saveAblumStylesToDataFile writes it out.
 * onDistory clears the cache, cancels the last download and drops the singleton, so the next
 * getInstance builds a new manager from the saved file.
 */
package com.brinedor.instavideo.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.common.AsyncHttpRequestCallBack;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.brinedor.instavideo.utils.ReadNetClient;
import com.brinedor.instavideo.utils.SongMetadataReader;
import com.brinedor.instavideo.utils.ObjectSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MusicManager {
	/**
	 * Measured in bytes because sizeOf returns getByteCount. A 512x512 ARGB_8888 bitmap takes
	 * 1,048,576 bytes, so four fit.
	 */
	static final int MEM_CACHE_DEFAULT_SIZE = 1024 * 1024 * 4;

	private Context mContext;

	private LruCache<String, Bitmap> memCache;
	
	/**
	 * The history keeps at most this many tracks, newest first.
	 */
	private static final int LOCAL_ARRAY_MAX = 4 ;

	private RequestHandle requestHandle;
	
	private static MusicManager instance = null;

	private static final String khistoryMusicnfoFileName = "historyMusic";
	private static final String TAG = "MusicManager_TAG";
	/**
	 * Holds the recent-music history. After construction it is never null: it is either the loaded
	 * list or an empty one.
	 */
	private ArrayList<BTMusicModel> localizationArray;
	private MusicFileCache musicCache;
	
	/**
	 * Creates the instance lazily under a class lock. After onDistory it creates a new one.
	 */
	public static MusicManager getInstance(){
		if (instance == null) {  
            synchronized (MusicManager.class) {  
                if (instance == null) {  
                    instance = new MusicManager();  
                }  
            }
        }
		return instance;
	}
	
	public MusicManager() {
		initMemCache();
		initLocalizationArray();

	}
	
	/**
	 * 初始化本地音乐数组
	 */
	public void initLocalizationArray(){
		//反序列化本地模型数据
		unArchiveMyAblumInfos();
		
		// Nothing was saved or the load failed, so the history starts empty.
		if (localizationArray == null) {
			localizationArray = new ArrayList<BTMusicModel>(LOCAL_ARRAY_MAX);

		}
		
	}
	
	public ArrayList<BTMusicModel> getAllLocalMusicInfo(){
		if (localizationArray != null) {
			// Returns the live history list itself, so changes made by callers are kept and are
			// saved by the next saveAblumStylesToDataFile.
			return localizationArray;
		}else{
			return null;
		}
	
	}

	public MusicFileCache getMusicCache(){
		if (musicCache == null) {
			// Created on first use with the application context and the "musics" name, then
			// reused.
			musicCache = new MusicFileCache(InstaVideoApplication.context, "musics");
		}
		return musicCache;
	}
	
	
	/**
	 * Resets only the in-memory models to stopped; the saved file is not changed until the next
	 * save.
	 */
	public void restAllMusicStatus(){
		if (localizationArray != null && localizationArray.size() > 0) {
			for (int i = 0; i < localizationArray.size(); i++) {
				BTMusicModel btMusicModel = localizationArray.get(i);
				btMusicModel.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusStop;
			}
		}
	}
	
	public void saveAblumStylesToDataFile(){
		// An empty history is never written, so clearing the list leaves any earlier saved JSON to
		// be loaded next time. Save errors are dropped silently.
		if (localizationArray != null && localizationArray.size() > 0 ) {
			if (getMusicCache() == null) {
				return;
			}
			// 将模型数据转换成string 保存到本地
			try {
				Gson gson = new Gson();
				String gsonString  = gson.toJson(localizationArray);
				getMusicCache().put(khistoryMusicnfoFileName, gsonString, new ObjectSerializer());
				
			} catch (Exception e) {
			}
			
		}
	}
	
	/**
	 * Returns null for an empty name, a missing entry or a read error; errors are only logged.
	 */
	private Object deserializeAblumCacheObject(String strFileName){
		Object strObject = null;
		if (strFileName == null || strFileName.length() == 0) {
			return strObject;
		}
		
		try {
			if (getMusicCache() != null) {
				strObject = getMusicCache().get(strFileName, new ObjectSerializer());
			}
		} catch (Exception e) {
			Log.v(TAG, TAG+"deserializeAblumCacheObject error:"+e.toString());
		}
		
		if (strObject == null) {
			Log.v(TAG, TAG+"deserializeAblumCacheObject is null");
			return strObject;
		}
		
		return strObject;
	}
	
	private void unArchiveMyAblumInfos(){
		Object unArchiveObj = deserializeAblumCacheObject(khistoryMusicnfoFileName);
		if (unArchiveObj  != null) {
			
			try {
				String gsonString = (String)unArchiveObj;
				Log.v(TAG, TAG+"unarchive gsonString:"+gsonString);

				Gson gson = new Gson();
				ArrayList<BTMusicModel>modelArray = gson.fromJson(gsonString,new TypeToken<List<BTMusicModel>>() {}.getType());
				
				// Replaces the default list only when something was stored. A null from Gson here
				// makes initLocalizationArray fall back to an empty list.
				localizationArray = modelArray;
				if (modelArray != null) {
					Log.v(TAG, TAG+"unarchive modelArray size:"+modelArray.size());
				}
			}  catch (JsonSyntaxException e) {
				Log.v(TAG, TAG+"unarchive error:"+e.toString());

			}
		}
	}
	
	
	/**
	 * Keeps the history as a move-to-front list matched by URL, ignoring case. With [A,B,C,D],
	 * saving E gives [E,A,B,C]; saving C again gives [C,A,B,D], and the new object replaces the
	 * old one. Nothing is saved to disk here.
	 */
	public void saveUserMusic(BTMusicModel btMusicModel){
	
		if (btMusicModel == null) {
			new NullPointerException("btMusicModel is null");
			return;
		}
		
		String musicUrl = btMusicModel.musicUrl;
		
		int index = searchIsExist(musicUrl);
		if (index >= 0) {
			localizationArray.remove(index);
			localizationArray.add(0, btMusicModel);
			return;
		}else if (index == -1){
			//need save , first check array length is full
			
			if (localizationArray.size() >= LOCAL_ARRAY_MAX) {
				// The list is full, so the oldest entry at the end is dropped to make room at the
				// front.
				localizationArray.remove(localizationArray.size() - 1);
			}
			localizationArray.add(0, btMusicModel);
		}else{
			new NullPointerException("localizationArray is null");
			return;
		}
		
	}
	
	
	//return index, -1 if not found, -2 if there is no array
	public int searchIsExist(String musicUrl){
		
		if (localizationArray == null ) {
			return -2;
		}
		
		for (int i = 0; i < localizationArray.size(); i++) {
			BTMusicModel temModel = localizationArray.get(i);
			// Returns the first match, so if duplicates somehow exist, the later ones are never
			// reported.
			if(temModel.musicUrl.equalsIgnoreCase(musicUrl)){
				return i;
			};
		}
		
		return -1;
	}
	
	
	public void setContext(Context context){
		mContext = context;
	}


	private void initMemCache() {
		memCache = new LruCache<String, Bitmap>(MEM_CACHE_DEFAULT_SIZE){
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
	}

	public Bitmap getBitmapFromMem(String id) {
		Bitmap bitmap = memCache.get(id);
		return bitmap;
	}

	/**
	 * Ignored after clearCache, because the cache reference is then null.
	 */
	public void putBitmapToMem(String url, Bitmap bitmap) {
		if (memCache != null) {
			memCache.put(url, bitmap);
		}
	}

	public void clearCache() {
		memCache.evictAll();
		memCache = null;
	}

	/**
	 * After this, the next getInstance builds a new manager, which reloads the history from the
	 * saved file.
	 */
	public void onDistory() {
		clearCache();
		cancelClientRequest();
		instance = null;
	}
	
	
	/**
	 * Only the request from the latest downMusic call can be cancelled, since each call replaces
	 * requestHandle.
	 */
	public void cancelClientRequest(){
		if (requestHandle != null) {
			requestHandle.cancel(true);
		}
		
	}

	/**
	 * The whole response body is held in memory and written to the file in one go; completion
	 * reports false when the write failed.
	 */
	public void downMusic(String msuicUrl,final File file,final AsyncHttpRequestCallBack.DownMusicBack callBack){

        // The timeout of 600000 ms (ten minutes) is set on the client returned by
        // ReadNetClient.getClient before the request starts.
        ReadNetClient.getClient().setTimeout(600000);
		
		requestHandle = ReadNetClient.getClient().get(msuicUrl, null,new AsyncHttpResponseHandler() {

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
				super.onProgress(bytesWritten, totalSize);
				// Progress as a whole percentage: 250,000 of 1,000,000 bytes gives 25.
				int percent = (int) (((double) bytesWritten) / totalSize * 100);

				if (callBack != null) {
					callBack.requestProgress(percent);
				}

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				FileOutputStream fos = null ;
				boolean written = false;
				// written becomes true only after both write and close succeed. If the write
				// fails, the finally block closes the still-open stream.
				try {
					fos = new FileOutputStream(file);
					fos.write(responseBody);

					fos.close();
					fos = null;
					written = true;
				} catch (Exception e) {

					e.printStackTrace();
				}finally{
					try {
						if (fos != null) {
							fos.close();
							
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}

				if (callBack != null) {
					callBack.requestCompleted(written);
				}

			}
			@Override
			public  void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {

				// An HTTP or network failure leaves the file untouched and reports false.
				if (callBack != null) {
					callBack.requestCompleted(false);

				}

			};

		});
		
	}	
	
	

	
	/**
	 * Uses the track id, as a string, as the cache key. A cache hit sets the image at once; a miss
	 * starts a background load. The caller must tag imageView with the Integer id so a late result
	 * lands only on a view that still shows this track.
	 */
	public void requestLocalBitmap(Context taskContext, int id, int albumId,	ImageView imageView) {
		
		String strId = String.valueOf(id);
		Bitmap bitmap = getBitmapFromMem(strId);
		if (bitmap != null) {
			Log.i("leslie", "image exists in memory");
			imageView.setImageBitmap(bitmap);
		}else {

			LocalMusicTask localMusicTask = new LocalMusicTask(taskContext, id,
					albumId, imageView);
			localMusicTask.execute();
		}
		
	}
	
	

	public class LocalMusicTask extends AsyncTask<Void, Void, Bitmap> {
		private int id;
		private int albumId;
		private ImageView imageView;
		private Context taskContext;

		public LocalMusicTask() { }

		public LocalMusicTask(Context context, int id, int albumId,
				ImageView imageView) {
			this.taskContext = context;
			this.id = id;
			this.albumId = albumId;
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {

			// cancel(true) marks the task cancelled, so AsyncTask skips onPostExecute.
			if (taskContext == null) {
				cancel(true);
			}

			SongMetadataReader songMetadataReader = new SongMetadataReader();

			Bitmap bitmap = songMetadataReader.getArtwork(taskContext, id,
					albumId, true);
			if (bitmap != null) {
				putBitmapToMem(String.valueOf(id), bitmap);
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {

			// A recycled view may have been given another track's id by the time loading ends. The
			// bitmap is applied only if the tag still equals this task's id.
			Object tagId = imageView.getTag();
			if (tagId != null) {
				int tag = (Integer) tagId;
				if (tag == id) {
					imageView.setImageBitmap(result);
				}

			}

			super.onPostExecute(result);
		}
	}

}
