/*
 * Keeps a persisted list of GIF album image ids as one semicolon-joined string, such as "3;7;9",
 * under a single SharedPreferences key. Every public method first reloads that string with get(),
 * so instances over the same preferences file see each other's writes. Each change is written back
 * at once by save().
 */
package com.calmedex.service.gif;

import android.app.Activity;
import android.content.SharedPreferences;

import com.calmedex.service.StoreConstance;
import com.calmedex.utility.image.BitmapDBUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class GifAlubumStoreRecord {
	private Activity context;
	private String mIds;

	private static final String GIF_ALUBUM_STORED_KEY = "com.calmedex.android.GIF_ALUBUM_STORED_KEY";

	public GifAlubumStoreRecord(Activity context) {
		super();
		mIds = "";
		this.context = context;
		get();
	}

	/**
	 * Appends without checking for duplicates, so adding 7 twice stores "7;7".
	 */
	public void add(int imageid) {
		get();
		String sImgId = String.valueOf(imageid);
		if (mIds.length() > 0) {
			mIds = mIds + ";";
		}
		mIds = mIds + sImgId;
		save();
	}

	public void remove(int imageid) {
		String id = String.valueOf(imageid);

		get();
		List<String> ids = getListIds();
		if (ids == null)
			return;
		int idx = ids.indexOf(id);
		// Only the first match is dropped. For example, "3;7;9" minus 7 is rebuilt as "3;9;", and
		// the trailing separator is cut to give "3;9".
		if (idx != -1) {
			ids.remove(idx);
			mIds = "";
			for (int i = 0; i < ids.size(); i++) {
				mIds += ids.get(i);
				mIds += ";";
			}
			if (mIds.length() > 0)
				mIds = mIds.substring(0, mIds.length() - 1);

			save();
		}
	}
	
	public void removeWithFile(int imageid){
		remove(imageid);
		// The path is looked up after the id has already been removed from the list.
		String filepath = BitmapDBUtils.queryImagePathById(context, imageid);
		File f = new File(filepath);
		if(f.exists())
			f.delete();
	}

	public int[] getIds() {
		get();
		int[] result;
		// Returns null, not an empty array, when no id is stored.
		if (mIds.length() == 0)
			result = null;
		else{
			String[] sIds = mIds.split(";");
			result = new int[sIds.length];
			for(int i=0; i<sIds.length; i++){
				result[i] = Integer.parseInt(sIds[i]);
			}
		}
		return result;
	}

	private List<String> getListIds() {
		List<String> result;
		if (mIds.length() == 0)
			result = null;
		else {
			result = new LinkedList<String>();
			String[] sIds = mIds.split(";");
			for (int i = 0; i < sIds.length; i++) {
				result.add(sIds[i]);
			}
		}
		return result;
	}

	private void save() {
		// Mode 0 is Context.MODE_PRIVATE, and commit() writes synchronously before returning.
		SharedPreferences settings = context
				.getSharedPreferences(StoreConstance.PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString(GIF_ALUBUM_STORED_KEY, mIds);

		editor.commit();
	}

	private void get() {
		SharedPreferences settings = context.getSharedPreferences(
				StoreConstance.PREFS_NAME, 0);
		mIds = settings.getString(GIF_ALUBUM_STORED_KEY, "");
	}
}
