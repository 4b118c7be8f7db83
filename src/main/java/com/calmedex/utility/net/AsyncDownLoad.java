/*
 * Runs URL downloads on a fixed pool of five worker threads and hands back either the bytes or the
 * failure through a Handler. download submits a task that calls downloadFromUrl, which reads the
 * whole response into memory, then posts the matching callback method to the handler, so callbacks
 * run on the handler's thread rather than the worker thread.
 */
package com.calmedex.utility.net;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDownLoad {

	public Map<String, String> loacalCache = new HashMap<String, String>();
	private ExecutorService executorService;

	public AsyncDownLoad() {
		executorService = Executors.newFixedThreadPool(5);
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs this object, which must have one.
	 */
	private final Handler handler = new Handler();

	public interface DownloadCallback {

		public void downLoaded(final byte[] result);

		void downLoadedError(final Exception e);
	}

	public byte[] download(final String url, final DownloadCallback callback) {
		executorService.submit(new Runnable() {
			public void run() {
				try {
					final byte[] result = downloadFromUrl(url);
					handler.post(new Runnable() {

						@Override
						public void run() {
							callback.downLoaded(result);
						}
					});
				} catch (final Exception e) {
					// Any failure from downloadFromUrl is already a RuntimeException, so the
					// callback receives it wrapped a second time.
					final Exception e1 = new RuntimeException(e);
					handler.post(new Runnable() {
						public void run() {
							callback.downLoadedError(e1);
						}
					});
				}
			}
		});
		// Always null; the bytes reach the caller only through callback.downLoaded.
		return null;
	}

	public byte[] downloadFromUrl(String url) {
		try {
			URL aURL = new URL(url);
			InputStream is = aURL.openStream();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			// read returns -1 at end of stream; a 10000-byte body might arrive as 4096, 4096 and
			// 1808.
			while ((n = is.read(b)) != -1) {
				os.write(b, 0, n);
			}
			byte[] result = os.toByteArray();
			os.close();
			is.close();
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
}
