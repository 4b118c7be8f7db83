/*
 * Handler base that builds Messages from a what code plus an int and/or object payload.
 * listenerCall forwards updates to an optional UpdateListener and does nothing while no listener
 * is set.
 */
package com.brinedor.instavideo.activity.videoCrop.video;

import android.os.Handler;
import android.os.Message;

public abstract class BaseHandler extends Handler {
	
	public UpdateListener mListener;
	
	public void setListener(UpdateListener listener){
		
		this.mListener = listener;
	}
	
	public interface UpdateListener{
		
		public void updateData(int what,Object data);
	}
	
	public Message createMessage(int what,int data){
		Message msg;
		// A new Message has no target until it is passed to a handler's send method.
		msg = new Message();
		msg.what = what;
		msg.arg1 = data;
		return msg;
	}
	
    public Message createMessage(int what, Object data) {
        Message msg;
        msg = new Message();
        msg.what = what;
        msg.obj = data;
        return msg;
    }
    
    public Message createMessage(int what,int arg1,Object obj){
    	Message msg;
        msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }
    
    public void listenerCall(int what,Object data){
    	if(mListener != null){
    		mListener.updateData(what,data);
    		
    	}
    }
}
