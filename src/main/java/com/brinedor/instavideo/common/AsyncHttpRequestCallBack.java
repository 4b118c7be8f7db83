/*
 * Callback interfaces that asynchronous request code calls with its outcome, grouped by the shape
 * of the result: a success flag, a parsed JSON object, a file, a string, an arbitrary object or an
 * unread count.
 */
package com.brinedor.instavideo.common;

import com.loopj.android.http.RequestHandle;

import java.io.File;

import org.json.JSONObject;

public class AsyncHttpRequestCallBack {

	
	
	public static interface BooleanCallBack
	{
		public void requestCompleted(boolean success,RequestHandle requestHandle);
	}
	public static interface ObjectCallBack
	{
		public void requestCompleted(Object response);
	}

	public static interface JsonCallback
	{
		public void requestCompleted(JSONObject json);
	}
	
	public static interface FileCallback 
	{
		public void requestCompleted(boolean isSucess, File file);
	}
	
	public static interface StringCallback
	{
		public void requestCompleted(String string);
	}
	
	public static interface BooleanCommentCall
	{
		public void requestCompleted(Boolean isScess, boolean isEmpty);
	}
	
	/**
	 * Reports progress through requestProgress as well as a final call carrying the success flag
	 * and an id.
	 */
	public static interface UpLoadMusicCall
	{
		public void requestCompleted(boolean isScess,String id);
		
		public void requestProgress(int progress);
	}
	
	

	 /**
	  * Like UpLoadMusicCall, this pairs a progress method with the completion call, but completion
	  * carries only the flag.
	  */
	 public static interface DownMusicBack
	 {
		 public void requestCompleted(boolean isSucess);
		 public void requestProgress(int progress);
	 }
	 
	 
	 public static interface GetUnReadMessageNum
	 {
		 public void getUnReadMessageNum(Boolean flag,int num);
	 }
	 
	 public static interface ReportItemCall
	 {
		 public void reportItemCall(Boolean isSuccess);
	 }
	 
	 /**
		 * 删除
		 */
		public interface DeleteItemCall{
			public void deleteItemCall(Boolean isSuccess);
		}
}
