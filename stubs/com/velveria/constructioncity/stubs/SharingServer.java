// Stand-in for the game's level-sharing server (a Parse server): runs in-process on loopback, keeps
// its data in memory and answers the REST calls the Parse client 1.13.1 makes for the game: file
// upload and download, object create and update, and class queries (sent as POST with "_method": "GET").
package com.velveria.constructioncity.stubs;

import com.parse.ParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SharingServer {
	private static final String ROOT = "/parse/";

	// Requests are handled one at a time on the server's dispatcher thread.
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, List<JSONObject>> classes = new HashMap<>();
	private final String base;

	private SharingServer(int port) {
		base = "http://127.0.0.1:" + port + ROOT;
	}

	/**
	 * Starts the server on 127.0.0.1:port unless one runs there already in this process (the mark
	 * is a system property holding the running server, so it holds across class loaders).
	 */
	public static synchronized void start(int port) throws IOException {
		String mark = mark(port);
		if (System.getProperties().get(mark) != null)
			return;
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		SharingServer server = new SharingServer(port);
		http.createContext(ROOT, server::handle);
		http.start();
		System.getProperties().put(mark, http);
	}

	/** Stops the server on port, as a dropped network would; a later start brings up an empty one. */
	public static synchronized void stop(int port) {
		((HttpServer) System.getProperties().remove(mark(port))).stop(0);
	}

	private static String mark(int port) {
		return SharingServer.class.getName() + "." + port;
	}

	/**
	 * Parse Server answers 403 unless X-Parse-Application-Id matches its app; this stub checks no
	 * keys.
	 */
	private void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getRawPath().substring(ROOT.length()).split("/");
		boolean post = exchange.getRequestMethod().equals("POST");
		byte[] body = exchange.getRequestBody().readAllBytes();
		try {
			if (post && path.length == 2 && path[0].equals("files")) {
				upload(exchange, path[1], body);
			} else if (!post && path.length == 3 && path[0].equals("files")) {
				download(exchange, path[2]);
			} else if (post && path.length == 2 && path[0].equals("classes")) {
				JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
				if ("GET".equals(json.remove("_method")))
					find(exchange, path[1], json);
				else
					create(exchange, path[1], json);
			} else if (exchange.getRequestMethod().equals("PUT") && path.length == 3 && path[0].equals("classes")) {
				update(exchange, path[1], path[2], new JSONObject(new String(body, StandardCharsets.UTF_8)));
			} else {
				// Calls Parse Server supports but this stub does not, such as fetching or deleting
				// one object, end here as 404 with code 1.
				error(exchange, 404, 1, "unsupported call " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
			}
		} catch (JSONException e) {
			error(exchange, 400, ParseException.INVALID_JSON, "invalid JSON: " + e.getMessage());
		}
	}

	/** The client sends the name unescaped, so a name with a space arrives cut at the space. */
	private void upload(HttpExchange exchange, String name, byte[] data) throws IOException, JSONException {
		String stored = UUID.randomUUID().toString().replace("-", "") + "_" + name;
		files.put(stored, data);
		String url = base + "files/" + exchange.getRequestHeaders().getFirst("X-Parse-Application-Id") + "/" + stored;
		exchange.getResponseHeaders().set("Location", url);
		reply(exchange, 201, new JSONObject().put("name", stored).put("url", url));
	}

	private void download(HttpExchange exchange, String name) throws IOException, JSONException {
		byte[] data = files.get(name);
		if (data == null) {
			error(exchange, 404, ParseException.OBJECT_NOT_FOUND, "no such file " + name);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		send(exchange, 200, data);
	}

	private void create(HttpExchange exchange, String className, JSONObject object) throws IOException, JSONException {
		String now = date(new Date());
		String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
		object.put("objectId", id).put("createdAt", now).put("updatedAt", now);
		// No schema is kept: Parse Server rejects a value whose type differs from the field's
		// earlier values, while here anything is stored as sent.
		classes.computeIfAbsent(className, k -> new ArrayList<>()).add(object);
		exchange.getResponseHeaders().set("Location", base + "classes/" + className + "/" + id);
		reply(exchange, 201, new JSONObject().put("objectId", id).put("createdAt", now));
	}

	/** Sets the given fields; an {"__op": "Increment", "amount": n} field adds n to the stored number. */
	private void update(HttpExchange exchange, String className, String id, JSONObject changes) throws IOException, JSONException {
		for (JSONObject object : classes.getOrDefault(className, new ArrayList<>())) {
			if (!object.optString("objectId").equals(id))
				continue;
			for (Iterator<String> keys = changes.keys(); keys.hasNext();) {
				String key = keys.next();
				JSONObject op = changes.optJSONObject(key);
				// Only Increment is applied; other operations that Parse Server performs, such as
				// Add, Remove or Delete, are stored as the literal operation object.
				object.put(key, op != null && "Increment".equals(op.optString("__op"))
						? object.optLong(key) + op.getLong("amount") : changes.get(key));
			}
			String now = date(new Date());
			object.put("updatedAt", now);
			reply(exchange, 200, new JSONObject().put("updatedAt", now));
			return;
		}
		error(exchange, 404, ParseException.OBJECT_NOT_FOUND, "no such object " + className + "/" + id);
	}

	/**
	 * Answers a query, whose parameters come as strings: equality constraints in "where" (JSON), then
	 * "order" (comma-separated, "-" descending), "skip", "limit".
	 */
	private void find(HttpExchange exchange, String className, JSONObject query) throws IOException, JSONException {
		JSONObject where = new JSONObject(query.optString("where", "{}"));
		List<JSONObject> results = new ArrayList<>();
		for (JSONObject object : classes.getOrDefault(className, new ArrayList<>())) {
			boolean match = true;
			for (Iterator<String> keys = where.keys(); keys.hasNext();) {
				String key = keys.next();
				if (where.get(key) instanceof JSONObject) {
					// Parse Server also takes operators such as $lt, $in or $exists, and pointer
					// values; each is a JSON object, so any of them fails the whole query here.
					error(exchange, 400, ParseException.INVALID_QUERY, "only equality constraints are supported: " + key);
					return;
				}
				match &= compare(object.opt(key), where.get(key)) == 0;
			}
			if (match)
				results.add(object);
		}
		String order = query.optString("order", "");
		Comparator<JSONObject> comparator = null;
		for (String key : order.isEmpty() ? new String[0] : order.split(",")) {
			String field = key.startsWith("-") ? key.substring(1) : key;
			Comparator<JSONObject> byField = (a, b) -> compare(a.opt(field), b.opt(field));
			if (key.startsWith("-"))
				byField = byField.reversed();
			comparator = comparator == null ? byField : comparator.thenComparing(byField);
		}
		if (comparator != null)
			results.sort(comparator);
		int skip = Math.min(query.optInt("skip", 0), results.size());
		int limit = Math.min(query.optInt("limit", 100), results.size() - skip);
		reply(exchange, 200, new JSONObject().put("results", new JSONArray(results.subList(skip, skip + limit))));
	}

	/**
	 * Mixed types compare by text, so the number 1 equals the string "1" here, where Parse Server
	 * would find no match.
	 */
	private static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number)
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		return String.valueOf(a).compareTo(String.valueOf(b));
	}

	private static String date(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	private static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
		try {
			reply(exchange, status, new JSONObject().put("code", code).put("error", message));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		send(exchange, status, json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
		exchange.sendResponseHeaders(status, data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}
}
