/*
 * Callback for finished network results: bytes, success flag, integer type.
 */
package com.calmedex.utility.net;

public interface INetListener {
	public void onNetFinished(byte[] res, boolean suc, int type);
}
