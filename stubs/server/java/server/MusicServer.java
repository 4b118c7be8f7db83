/*
 * Stand-in for the app's outside hosts (a small working replacement, started by the tests and the start command):
 * the music API musicapi.example (POST musics/lists: the catalogue; POST musics/search: its songs whose title or
 * singer holds "wd", paged by "skip" and "limit"), the song host music.example and the template hosts
 * cdn.templates.example and cdn.videotemplates.example. It listens on 127.0.0.1 port 80, the port of the app's URLs;
 * the JVM setting jdk.net.hosts.file=stubs/server/hosts sends those host names here. Every other request gets the
 * file stubs/server/data/<host>/<path> (404 when there is none), so a file put there is served.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MusicServer {

	public static final File DATA = new File("stubs/server/data");
	private static final File CATALOGUE = new File(DATA, "musicapi.example/catalogue.json");
	private static final String STARTED = "stubs.server.started";

	/**
	 * Starts the server once per JVM: each Robolectric sandbox loads this class anew, so the mark is a system property.
	 */
	public static synchronized void start() throws IOException {
		if (System.getProperty(STARTED) != null) {
			return;
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					serve(exchange);
				} finally {
					exchange.close();
				}
			}
		});
		server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "music-server");
				thread.setDaemon(true);
				return thread;
			}
		}));
		server.start();
		System.setProperty(STARTED, "127.0.0.1:80");
	}

	private static void serve(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
		String path = exchange.getRequestURI().getPath();
		if (host.equals("musicapi.example") && path.equals("/musics/lists")) {
			send(exchange, 200, "application/json", read(new FileInputStream(CATALOGUE)));
		} else if (host.equals("musicapi.example") && path.equals("/musics/search")) {
			Map<String, String> params = params(exchange);
			byte[] body = search(params.get("wd"), number(params.get("skip"), 0), number(params.get("limit"), Integer.MAX_VALUE));
			send(exchange, 200, "application/json", body);
		} else {
			File file = new File(new File(DATA, host), path);
			if (file.isFile()) {
				send(exchange, 200, "application/octet-stream", read(new FileInputStream(file)));
			} else {
				send(exchange, 404, "text/plain", ("not found: " + host + path).getBytes("UTF-8"));
			}
		}
	}

	/** The catalogue's songs whose title or singer holds the word (case and spaces aside), from skip, at most limit. */
	private static byte[] search(String word, int skip, int limit) throws IOException {
		String wanted = word == null ? "" : squeeze(word);
		JsonArray found = new JsonArray();
		JsonObject catalogue = JsonParser.parseString(new String(read(new FileInputStream(CATALOGUE)), "UTF-8")).getAsJsonObject();
		int matched = 0;
		for (JsonElement category : catalogue.getAsJsonArray("data")) {
			for (JsonElement song : category.getAsJsonObject().getAsJsonArray("musics")) {
				JsonObject music = song.getAsJsonObject();
				if (squeeze(field(music, "title")).contains(wanted) || squeeze(field(music, "singer")).contains(wanted)) {
					if (matched++ >= skip && found.size() < limit) {
						found.add(music);
					}
				}
			}
		}
		JsonObject answer = new JsonObject();
		answer.add("data", found);
		return answer.toString().getBytes("UTF-8");
	}

	private static String field(JsonObject object, String name) {
		return object.has(name) ? object.get(name).getAsString() : "";
	}

	/** The app sends the search text without its spaces (FragmentSearchOnlineMusic), so both are compared without them. */
	private static String squeeze(String text) {
		return text.replace(" ", "").toLowerCase(Locale.ROOT);
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** The query's and the form body's parameters. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		String form = new String(read(exchange.getRequestBody()), "UTF-8");
		for (String text : new String[] { query == null ? "" : query, form }) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
