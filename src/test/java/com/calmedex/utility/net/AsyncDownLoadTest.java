/*
 * Serves a fixed body from a local JDK HttpServer and checks what AsyncDownLoad reports through
 * its DownloadCallback. A good path should deliver the exact bytes, and a path with no handler
 * should deliver a RuntimeException. Each test waits for the callback while idling the main
 * looper.
 */
package com.calmedex.utility.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class AsyncDownLoadTest {
	private static final byte[] BODY = "gif material bytes".getBytes();
	private HttpServer server;
	private final Object[] result = new Object[1];

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Only /material has a handler, so /missing gets the server's 404.
		server.createContext("/material", exchange -> {
			// Sending the exact length lets the client read the whole body before the stream
			// closes.
			exchange.sendResponseHeaders(200, BODY.length);
			exchange.getResponseBody().write(BODY);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void downloadPostsTheBytes() throws Exception {
		download("/material");
		assertArrayEquals(BODY, (byte[]) result[0]);
	}

	@Test
	public void failedDownloadPostsTheError() throws Exception {
		download("/missing"); // 404
		assertTrue(result[0] instanceof RuntimeException);
	}

	private void download(String path) throws InterruptedException {
		InetSocketAddress address = server.getAddress();
		// The URL is built from the bound address, because the port is only known after the server
		// starts.
		String url = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + path;
		new AsyncDownLoad().download(url, new AsyncDownLoad.DownloadCallback() {
			@Override
			public void downLoaded(byte[] bytes) {
				result[0] = bytes;
			}

			@Override
			public void downLoadedError(Exception e) {
				result[0] = e;
			}
		});
		// Polls for up to 5 s. If nothing arrives, result[0] stays null and the assertions fail.
		for (long end = System.currentTimeMillis() + 5000; result[0] == null && System.currentTimeMillis() < end;) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
