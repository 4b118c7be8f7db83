/*
 * Base for media providers: a subclass's getList reads cursor rows through the two column helpers
 * and passes the list to snedMedioType. That method's handler then hands the list to the
 * registered listener's initListCall on the handler's thread.
 */
package com.brinedor.instavideo.activity.videoCrop.provider;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import java.util.List;

public abstract class AbstractMediaProvider {

	protected InitListDataListener mListener;

	
	public void setListener(InitListDataListener listener){
		
		this.mListener = listener;
	}
	
	
	public interface InitListDataListener{
		
		public void initListCall(List<?> list);
	}
	
	/**
	 * Created with the provider, so it is bound to the Looper of the constructing thread, and that
	 * thread must have one.
	 */
	private Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			
			if (mListener != null) {
				mListener.initListCall((List<?>) msg.obj);
			}
			
		}
	};
	
	protected String getStringFromColumn(Cursor c, String column) {
		int columnIndex = c.getColumnIndexOrThrow(column);

		String cstring = c.getString(columnIndex);

		// Empty strings are returned as null.
		if (cstring != null && cstring.length() > 0) {
			return cstring;
		}

		return null;
	}

	protected int getIntegerFromColumn(Cursor c, String column) {
		int columnIndex = c.getColumnIndexOrThrow(column);

		Integer cint = c.getInt(columnIndex);
		if (cint != null) {
			return cint;
		}

		return -1;
	}
	
	public void snedMedioType(List<?> list){
		
		Message msg = handler.obtainMessage();
		msg.obj = list;
		handler.sendMessage(msg);
	}

	public abstract List<?> getList();

}
