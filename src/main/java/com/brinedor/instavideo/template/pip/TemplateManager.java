/*
 * Keeps a process-wide list of downloaded template models, restores it when constructed from a
 * JSON string held in a file cache, and writes it back on request. The singleton creates the cache
 * from the application context and then unarchives the list. A finished download is inserted at
 * the front unless an entry with the same id is already present. Lookups and removal scan the
 * shared list by templateId. Saving serialises the whole list with Gson, either on the calling
 * thread or on an AsyncTask worker thread.
 */
package com.brinedor.instavideo.template.pip;

import android.os.AsyncTask;
import android.util.Log;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.template.TemplateFileCache;
import com.brinedor.instavideo.utils.ObjectSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TemplateManager {
	private static final String TAG = "TemplateManager";

	/**
	 * Created lazily by instance(); destory() clears it, so the next instance() call rebuilds the
	 * list from the stored archive.
	 */
	private static TemplateManager instance = null;
	private static final String kMyTemplateFileName = "MyTemplateInfos";

	private TemplateFileCache templateCache;
	private ArrayList<TemplateModel> modelArray = null;

	private TemplateManager() {
		initTemplateCache();
		// Starts empty so the list is usable even when no archive exists or the archive fails to
		// parse.
		modelArray = new ArrayList<TemplateModel>();
		unArchiveMyTemplateInfos();
		// Gson can assign null when the stored text yields no value, so an empty list is put back.
		if (modelArray == null) {
			modelArray = new ArrayList<TemplateModel>();
		}

	}

	public static TemplateManager instance() {
		if (instance == null) {
			synchronized (TemplateManager.class) {
				// The second check inside the lock stops two threads that both saw null from each
				// building a manager.
				if (instance == null) {
					instance = new TemplateManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Dropping the reference does not save anything; call a save method first or in-memory changes
	 * are lost.
	 */
	public static void destory() {
		if (instance != null) {
			instance = null;
		}
	}

	private void initTemplateCache() {

		if (templateCache == null) {
			// Both this method and getTemplateCache create the same "templates" cache on demand,
			// so either can run first.
			templateCache = new TemplateFileCache(InstaVideoApplication.context, "templates");
		}
	}

	public TemplateFileCache getTemplateCache() {

		if (templateCache == null) {
			templateCache = new TemplateFileCache(InstaVideoApplication.context, "templates");
		}
		return templateCache;
	}

	public String getTemplateCacheDir() {
		return getTemplateCache().getRootDir();
	}

	public ArrayList<TemplateModel> getAllTemplates() {

		return modelArray;
	}

	/**
	 * Returns on the first match; an empty list gives false.
	 */
	public boolean isExistTemplateById(String templateId) {
		boolean result = false;
		for (int i = 0; i < modelArray.size(); i++) {
			TemplateModel info = modelArray.get(i);
			if (info.templateId.equals(templateId)) {
				result = true;
				return result;
			}
		}
		return result;

	}

	/**
	 * Changes only the in-memory list; nothing reaches disk until a save method runs.
	 */
	public void deleteTemplateById(String templateId) {
		for (int i = 0; i < modelArray.size(); i++) {
			TemplateModel info = modelArray.get(i);
			if (info.templateId.equals(templateId)) {
				modelArray.remove(i);
			}

		}
	}

	/**
	 * Returns the first model whose id matches, or null if none does.
	 */
	public TemplateModel getTemplateInfoById(String templateId) {
		TemplateModel model = null;
		for (int i = 0; i < modelArray.size(); i++) {
			model = modelArray.get(i);
			if (model.templateId.equals(templateId)) {
				return model;
			}
		}

		return null;
	}

	public void didTemplateInfoDownloadFinished(TemplateModel templateModel) {

		if (templateModel != null && this.modelArray != null) {
			// Duplicate ids are ignored, so the older entry is kept.
			if (!isExistTemplateById(templateModel.templateId)) {
				// Index 0 puts the newest download first in getAllTemplates.
				this.modelArray.add(0, templateModel);
			}
		}
	}

	/**
	 * An empty list is written too, so it replaces the previous archive on disk. Failures are
	 * swallowed.
	 */
	public void saveTemplateStylesToDataFile() {
		if (modelArray != null && getTemplateCache() != null) {
			try {

				Gson gson = new Gson();
				String gsonString = gson.toJson(modelArray);

				// Stored under kMyTemplateFileName; unArchiveMyTemplateInfos reads the same key
				// back and casts the result to String.
				getTemplateCache().put(kMyTemplateFileName, gsonString, new ObjectSerializer());
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * Returns null for a null or empty name, a missing entry, or any exception while reading;
	 * failures are only logged at verbose level.
	 */
	private Object deserializeTemplateCacheObject(String fileName) {
		Object obj = null;

		if (fileName == null || fileName.length() == 0) {
			return obj;
		}
		try {
			if (getTemplateCache() != null) {
				obj = getTemplateCache().get(fileName, new ObjectSerializer());
			}

		} catch (Exception e) {
			obj = null;
			Log.v(TAG, TAG + "deserializeTemplateCacheObject error:" + e.toString());
		}
		if (obj == null) {
			Log.v(TAG, TAG + "deserializeTemplateCacheObject is null");
		}
		return obj;
	}

	private void unArchiveMyTemplateInfos() {
		Object object = deserializeTemplateCacheObject(kMyTemplateFileName);
		if (object != null) {
			try {
				// The cache holds the template list as a JSON string
				String gsonString = (String) object;
				Log.v(TAG, TAG + "unarchive gsonString:" + gsonString);
				Gson gson = new Gson();
				Type listType = new TypeToken<List<TemplateModel>>() {
				}.getType();
				// Replaces the empty list made in the constructor; on a JSON syntax error the
				// empty list stays in place.
				modelArray = gson.fromJson(gsonString, listType);
				if (modelArray != null) {
					Log.v(TAG, TAG + "unarchive modelArray size:" + modelArray.size());
				}

			} catch (JsonSyntaxException e) {
				Log.v(TAG, TAG + "unarchive error:" + e.toString());
			}
		}
	}

	/**
	 * Moves saveTemplateStylesToDataFile off the main thread; the pre- and post-execute hooks only
	 * call the base class.
	 */
	private class AsyncArChiveTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.v(TAG, TAG + " AsyncArChiveTask archive begin size:" + modelArray.size());
			if (modelArray != null) {
				saveTemplateStylesToDataFile();
			}
			Log.v(TAG, TAG + "AsyncArChiveTask  archive end");

			return null;
		}

	}

	/**
	 * Every call starts a new task, and the lock covers only creating and starting it, not the
	 * write itself.
	 */
	public void asynArchiveTemplateStyles() {
		synchronized (AsyncArChiveTask.class) {
			AsyncArChiveTask arChiveTask = new AsyncArChiveTask();
			arChiveTask.execute();
		}
	}


}
