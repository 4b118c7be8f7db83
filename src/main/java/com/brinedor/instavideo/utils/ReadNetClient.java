/*
 * Hands out one lazily created AsyncHttpClient shared by all callers and tags it with a
 * client=android header.
 */
package com.brinedor.instavideo.utils;

import com.loopj.android.http.AsyncHttpClient;

public class ReadNetClient {

	private static AsyncHttpClient client = null;
	private static final String TAG = "ReadNetClient";

	public static AsyncHttpClient getClient() {
		if (client == null) {
			client = new AsyncHttpClient();
		}
		// The header is added on every getClient call, not only when the client is created.
		addNoramlHeader(client);

		return client;
	}

	

	public static void addNoramlHeader(AsyncHttpClient client) {
		if (client != null) {

			client.addHeader("client", "android");
		}
	}

	public static void addSecretHeader(AsyncHttpClient client) {
		if (client != null) {
			client.addHeader("client", "android");
		}
	}

}
