/*
 * Fetches online music album lists and music search results over HTTP and hands the parsed models
 * back through the callback interfaces. One lazily created shared instance holds the search paging
 * values (cursor, limit, mixid), and searchMusic sends them with each query. Both request methods
 * post through ReadNetClient and parse the reply's "data" array. A null list passed to a callback
 * means the request failed, while an empty list means a reply with no usable items. Parsing errors
 * are swallowed, so the callback then gets whatever items were parsed before the error.
 */
package com.brinedor.instavideo.music;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.trinea.android.common.util.JSONUtils;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brinedor.instavideo.musicAblum.TAbluminfoList;
import com.brinedor.instavideo.musicAblum.TParseAlbumUitls;
import com.brinedor.instavideo.utils.ReadNetClient;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class TMusicManager {
	
	private static final String TAG = "TMusicManager";

	private static TMusicManager instance=null;

	public interface requestOnlineDataCallback{
		public abstract void requestCompleted(ArrayList<TAbluminfoList> albumList);
	}
	public interface requestOnlineSearchDataCallBack{
		public abstract void requestCompleted(ArrayList<BTMusicModel> musicList);
	}
	
	/**
	 * Double-checked creation: the outer test skips locking once the instance exists, and the
	 * inner test stops two threads that both saw null from each creating one.
	 */
	public static TMusicManager instance() {

		if (instance == null) {

			synchronized (TMusicManager.class) {

				if (instance == null) {

					instance = new TMusicManager();
				}
			}
		}

		return instance;

	}
	
	/**
	 * After this, the next instance() call builds a new manager with cursor and mixid back at 0
	 * and limit at 30.
	 */
	public static void destory() {

		if (instance != null) {
			instance = null;
		}
	}
	//-----------------------------------------------------------------------------
	
	/**
	 * 网络音乐模块的当前游标
	 */
	public  int cursor = 0;
	/**
	 * Page size sent as "limit" in searches; cursor is sent as "skip" and mixid as "mixid".
	 * Nothing in this class changes the three values.
	 */
	public  int limit = 30;
	
	/**
	 * 第一页请求下来时的唯一编号
	 */
	public int mixid = 0;
	
	public void requestOnlineData(final requestOnlineDataCallback callback) {
		final ArrayList<TAbluminfoList> rtnValue = new ArrayList<TAbluminfoList>();

		String requestURL1 = String.format("%s",Constants.MUSICS_LISTS);

		// Headers are cleared before the secret header is added, so headers left on the client by
		// earlier calls are not sent with this list request.
		ReadNetClient.getClient().removeAllHeaders();
		ReadNetClient.addSecretHeader(ReadNetClient.getClient());

		Log.v(TAG, "TMusicManager requestURL String:" + requestURL1);

		ReadNetClient.getClient().post(requestURL1, null, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (statusCode == 200&&response!=null) {
					try {
						Log.v(TAG, "TMusicManager requestOnlineData String:" + response.toString());

						// A missing or empty "data" array leaves rtnValue empty, and the callback
						// still gets a non-null empty list.
						JSONArray result = JSONUtils.getJSONArray(response, "data", null);
						if (result != null && result.length() > 0) {
							for (int i = 0; i < result.length(); i++) {
								JSONObject itemDict = JSONUtils.getJsonArrayItem(result, i);
								TAbluminfoList infoList = TParseAlbumUitls.parseMusicinfoList(itemDict);
								// Each album's themeType is copied onto its music models, so every
								// track carries the theme of the album it came from.
								if (infoList.items !=null) {
									for(int j=0; j<infoList.items.size();j++){
										BTMusicModel model = infoList.musicItems.get(j);
										model.themeType = infoList.themeType;
									}
								}
								rtnValue.add(infoList);
							}
						}
					} catch (Exception ex) {
					}

				}

				if (callback != null) {

					callback.requestCompleted(rtnValue);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				Log.v(TAG, "TMusicManager requestOnlineData error code:" + statusCode);
				// The failure path shows a network error toast and passes null, unlike the empty
				// list of a successful reply with no data.
				Toast.makeText(InstaVideoApplication.context, R.string.network_error, 500).show();

				if (callback != null) {
					callback.requestCompleted(null);
				}
			}

		});

	}
	/**
	 * 网络音乐搜索接口
	 * @param searchText	搜索的条件
	 * @param callback
	 */
	public void  searchMusic(String searchText, final requestOnlineSearchDataCallBack callback){
		
		
		// With null or empty text no request is made and the callback is never called, so callers
		// must not wait on it.
		if (!TextUtils.isEmpty(searchText)) {
			final ArrayList<BTMusicModel> rtnValue = new ArrayList<BTMusicModel>();
			RequestParams requestParams = new RequestParams();
			requestParams.put("wd", searchText);
			requestParams.put("skip", cursor);
			requestParams.put("limit", limit);
			requestParams.put("mixid", mixid);
			
			String requestURL = Constants.MUSIC_SEARCH;
			Log.v(TAG, "TMusicManager requestURL String:" + requestURL);
			
			// All pending requests on the client are cancelled first, with interruption allowed,
			// so an earlier search still in flight is dropped and only the newest query's callback
			// is expected. This also cancels any other request pending on that client.
			ReadNetClient.getClient().cancelAllRequests(true);
			ReadNetClient.getClient().post(requestURL, requestParams, new JsonHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					if (statusCode == 200&&response!=null) {
						try {
							Log.v(TAG, "TMusicManager requestOnlineData String:" + response.toString());

							JSONArray result = JSONUtils.getJSONArray(response, "data", null);
							if (result != null && result.length() > 0) {
								for (int i = 0; i < result.length(); i++) {
									JSONObject itemDict = JSONUtils.getJsonArrayItem(result, i);
									BTMusicModel model = BTMusicModel.initWithDict(itemDict);
									rtnValue.add(model);
								}
							}
						} catch (Exception ex) {
						}

					}
					
					if (callback != null) {

						callback.requestCompleted(rtnValue);
					}
				}

				// Both failure overloads, for a JSON error body and for a plain-text one, pass
				// null to the callback.
				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					Log.v(TAG, "TMusicManager requestOnlineData error code:" + statusCode);

					if (callback != null) {
						callback.requestCompleted(null);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					Log.v(TAG, "TMusicManager requestOnlineData error code:" + statusCode);
					if (callback!=null) {
						callback.requestCompleted(null);
					}

				}

			});
		}
		
	}
	
}
