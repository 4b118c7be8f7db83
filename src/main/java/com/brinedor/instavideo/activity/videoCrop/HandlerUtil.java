/*
 * Static helpers that each build a new Message with a what code plus arg1, obj, or both; any field
 * not passed keeps Message's default.
 */
package com.brinedor.instavideo.activity.videoCrop;

import android.os.Message;

public class HandlerUtil {
	public HandlerUtil() {
	}

	public static Message createMessage(int what, int arg1) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		return msg;
	}

	public static Message createMessage(int what, Object object) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = object;
		return msg;
	}

	public static Message createMessage(int what, int arg1, Object object) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.obj = object;
		return msg;
	}
}
