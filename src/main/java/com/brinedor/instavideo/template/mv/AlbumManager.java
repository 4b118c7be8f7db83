/*
 * Keeps the list of album templates already downloaded to the device and persists it as a Gson
 * JSON string in a TemplateFileCache under the key AlbumInfos. The singleton constructor loads
 * that list once. The adapter then asks isDownloadUpdate about each album and, after a download,
 * calls deleteTemplateById, didTemplateInfoDownloadFinished and saveTemplateStylesToDataFile in
 * that order to replace an entry and write the file. Saving can also run on a background thread
 * through asynArchiveTemplateStyles.
 */
package com.brinedor.instavideo.template.mv;

import android.os.AsyncTask;
import android.util.Log;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.template.TemplateFileCache;
import com.brinedor.instavideo.utils.ObjectSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AlbumManager {
	
	/**
	 * Result of comparing an album with the saved list: absent gives DOWNLOAD, present with
	 * another version gives UPDATE, and present with the same version gives NOTHING.
	 */
	public static enum AlbumState{
		UPDATE, //更新状态
		DOWNLOAD, //下载
		NOTHING  //无动作
	};
	
	/**
	 * Saves the template list off the main thread.
	 */
	private class AsyncArChiveTask extends AsyncTask<Void, Void, Void> {  
        @Override  
        protected Void doInBackground(Void... params) {  
            Log.v(TAG, TAG+" AsyncArChiveTask archive begin size:"+modelArray.size());  
            if(modelArray != null){
            	AlbumManager.this.saveTemplateStylesToDataFile();
            }
            
            Log.v(TAG, TAG+"AsyncArChiveTask  archive end");  
            return null;  
        }  
  
        // 此方法在主线程执行，任务执行前的准备工作  
        @Override  
        protected void onPreExecute() {  
            super.onPreExecute();  
        }  
  
        // 此方法在主线程执行，任务执行的结果作为此方法的参数返回   
        @Override  
        protected void onPostExecute(Void result) {  
            super.onPostExecute(result);  
        }  
    }  
	
	private static final String kAlbumInfosName = "AlbumInfos";
	private static final String TAG = "AlbumManager";
	private static AlbumManager instance = null;
	
	private TemplateFileCache templateCache;
	/**
	 * Saved albums, newest download first; empty when nothing has been stored or the stored JSON
	 * cannot be parsed.
	 */
	private ArrayList<AlbumModel> modelArray = null;
	private AlbumState albumState = null;
	
	/**
	 * Creating the manager loads the saved list, so the first call reads the cache.
	 */
	public static AlbumManager instance() {
		if (instance == null) {
			synchronized (AlbumManager.class) {
				if (instance == null) {
					instance = new AlbumManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Drops the reference only; the next instance() call builds a new manager and reloads the list
	 * from the cache.
	 */
	public static void destory() {
		if (instance != null) {
			instance = null;
		}
	}
	
	private AlbumManager() {
		super();
		
		initTemplateCache();
		modelArray = new ArrayList<AlbumModel>();
		unArchiveMyTemplateInfos();
		
		// fromJson can return null, for example for an empty stored string, so the list is rebuilt
		// empty.
		if(this.modelArray == null){
			this.modelArray = new ArrayList<AlbumModel>();
		}
	}	
	
    private void initTemplateCache() {
        // init file cache manager
        if (this.templateCache == null) {
            this.templateCache = new TemplateFileCache(InstaVideoApplication.context,
                    "albums"); 
        }
    }

    public TemplateFileCache getTemplateCache() {
        if (this.templateCache == null) {
            this.templateCache = new TemplateFileCache(InstaVideoApplication.context,
                    "albums");
        }
        return this.templateCache;
    }
    
    public String getTemplateCacheDir() {

        return this.getTemplateCache().getRootDir();
    }
	
	public ArrayList<AlbumModel> getAllTemplates() {
		return this.modelArray;
	}
	
	public boolean isExistTemplateById(String templateId) {
		for (int i = 0; i < modelArray.size(); i++) {
			AlbumModel info = modelArray.get(i);
			if (info.templateId.equals(templateId)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the first matching index, or -1 when the id is absent.
	 */
	public int getTemplateById(String templateId){
		for(int i = 0; i < modelArray.size(); i++){
			AlbumModel info = modelArray.get(i);
			if(info.templateId.equals(templateId)){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * For example, a saved 1004 at version 1.0 checked against version 1.1 gives UPDATE, and an id
	 * never saved gives DOWNLOAD.
	 */
	public AlbumState isDownloadUpdate(String templateId, String versionId){
		AlbumState state = AlbumState.NOTHING;
		
		int tIndex = this.getTemplateById(templateId);
		if(tIndex != -1){
			boolean isVShame = isVersionSame(tIndex, versionId);
			if(isVShame){
				state = AlbumState.NOTHING;
			}else {
				state = AlbumState.UPDATE;
			}
		} else {
			state = AlbumState.DOWNLOAD;
		}
		return state;
	}
	
	/**
	 * versionId must not be null and index must come from getTemplateById; any difference in the
	 * strings, such as 1.0 against 1.00, counts as another version.
	 */
	public boolean isVersionSame(int index, String versionId){
		if(modelArray != null){
			AlbumModel info = modelArray.get(index);
			if(versionId.equals(info.versionId)){
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
	
	public void deleteTemplateById(String templateId) {
		for(int i = 0; i < modelArray.size(); i++){
			AlbumModel info = modelArray.get(i);
			if(info.templateId.equals(templateId)){
				modelArray.remove(i);
			}
		}
	}
	
	public AlbumModel getTemplateInfoById(String templateId) {
		for(int i = 0; i < modelArray.size(); i++){
			AlbumModel info = modelArray.get(i);
			if(info.templateId.equals(templateId)){
				return info;
			}
		}
		return null;
	}
	public void didTemplateInfoDownloadFinished(AlbumModel model){
		if(model == null){
			return;
		}
		
		if(modelArray == null){
			return;
		}
		
		if(isExistTemplateById(model.templateId) == false){
			// New downloads go to the front; an existing id is left untouched, which is why
			// callers delete the old entry first.
			modelArray.add(0, model);
		}
	}
	
	public void saveTemplateStylesToDataFile() {
		// An empty list is saved too, so deleting the last template replaces the old file on disk.
		if (this.modelArray != null) {
			if(this.getTemplateCache() != null){
				try {
					Gson gson = new Gson();
					String gsonString = gson.toJson(this.modelArray);
					// Written through ObjectSerializer; any exception is dropped, so a failed
					// write leaves the previous file in place with no report.
					this.getTemplateCache().put(kAlbumInfosName,
							gsonString, new ObjectSerializer());
				} catch (Exception err) {

				}
			}
		}
	}
	
	/**
	 * Returns null for a null or empty key, a missing entry or a read error.
	 */
	private Object deserializeTemplateCacheObject(String key) {
		Object object = null;

		if (key != null && key.length() != 0) {
			try {
				if (this.getTemplateCache() != null) {
					object = this.getTemplateCache().get(key,
							new ObjectSerializer());
				}
			} catch (Exception e) {
				Log.v(TAG, TAG+"deserializeTemplateCacheObject error:"
						+ e.toString());
			}

			if (object == null) {
				Log.v(TAG, TAG+"deserializeTemplateCacheObject is null");
			}
		}

		return object;
	}
	
	private void unArchiveMyTemplateInfos() {
		Object object = deserializeTemplateCacheObject(kAlbumInfosName);
		if (object != null) {
			try {
				String gsonString = (String) object;
				Log.v(TAG, TAG+"unarchive gsonString:" + gsonString);

				Gson gson = new Gson();
				// On a JsonSyntaxException the empty list set by the constructor stays; a null
				// result is handled in the constructor.
				this.modelArray = gson.fromJson(gsonString,
						new TypeToken<List<AlbumModel>>() {
						}.getType());
				if (this.modelArray != null) {
					Log.v(TAG, TAG+"unarchive modelArray size:"
							+ this.modelArray.size());
				}

			} catch (JsonSyntaxException e) {
				Log.v(TAG, TAG+"unarchive error:" + e.toString());
			}
		}
	}
	
	public void asynArchiveTemplateStyles(){
		// The lock only covers creating and starting the task; each call starts its own task.
		synchronized (AsyncArChiveTask.class) {
			AsyncArChiveTask newArChiveTask = new AsyncArChiveTask();
			newArChiveTask.execute();
		}
	}

}
