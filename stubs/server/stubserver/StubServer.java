// Stand-in for the app's HTTP server, which cannot be had here. Used by the tests and for manual runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP server on 127.0.0.1. Answers GET and POST on /api/&lt;Name&gt; with
 * {code, msg, data}, and serves uploaded images at /uploads/&lt;md5&gt;.jpg, the data file's images
 * at /img/&lt;name&gt;, the update file at /files/&lt;name&gt; and the exam share page at
 * /share/exam. SMS codes are "sent" by printing "SMS|VOICE &lt;mobile&gt; &lt;mode&gt; &lt;code&gt;"
 * to the console.
 */
public class StubServer {
	private static final Pattern PART_NAME = Pattern.compile("; name=\"([^\"]*)\"");
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final HttpServer server;
	private final Api api;

	/** port 0 picks a free port. Reads the data file from the working directory. */
	public StubServer(int port, PrintStream console) throws IOException {
		api = new Api(console);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
	}

	public void start() {
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Runs until killed. args[0] is the port, 8686 by default. */
	public static void main(String[] args) throws IOException {
		StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8686, System.out);
		server.start();
		System.err.println("listening on 127.0.0.1:" + server.getPort());
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
			if (path.startsWith("/api/")) {
				api(ex, path.substring(5), base);
			} else if (path.startsWith("/uploads/") && path.endsWith(".jpg")) {
				send(ex, "image/jpeg", api.upload(path.substring(9, path.length() - 4)));
			} else if (path.startsWith("/img/")) {
				send(ex, "image/png", file("img", path.substring(5)));
			} else if (path.startsWith("/files/")) {
				send(ex, "application/vnd.android.package-archive", file("files", path.substring(7)));
			} else if (path.equals("/share/exam")) {
				Map<String, String> q = new LinkedHashMap<String, String>();
				parseForm(ex.getRequestURI().getRawQuery(), q);
				String score = q.get("score") == null ? "" : q.get("score").replaceAll("\\D", "");
				send(ex, "text/html; charset=utf-8",
						("<html><body><h1>测评成绩：" + score + "分</h1></body></html>").getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, null, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	/** params = query, then the urlencoded body or the text parts of a multipart body. */
	private void api(HttpExchange ex, String name, String base) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		parseForm(ex.getRequestURI().getRawQuery(), params);
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
		} else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8), params);
		}

		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		Object data;
		try {
			data = api.call(name, params, files, base);
			reply.put("code", 0);
			reply.put("msg", "请求成功");
		} catch (Api.Fail f) {
			data = Api.NONE;
			reply.put("code", f.code);
			reply.put("msg", f.getMessage());
		}
		if (data == null) {
			send(ex, null, null);
			return;
		}
		reply.put("data", data);
		send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	/** Sends 200 with body, or 404 when body is null. */
	private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
	}

	/** A file shipped under stubs/server/&lt;dir&gt;, or null. */
	private static byte[] file(String dir, String name) throws IOException {
		File f = new File("stubs/server/" + dir, name);
		if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile())
			return null;
		return Files.readAllBytes(f.toPath());
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static void parseForm(String form, Map<String, String> params) throws IOException {
		if (form == null || form.isEmpty())
			return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	/** Parts with a filename go to files by part name; the others are text params. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
			Map<String, byte[]> files) {
		String s = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "\r\n--" + boundary;
		int pos = s.indexOf(delimiter);
		while (pos >= 0 && !s.startsWith("--", pos + delimiter.length())) {
			int headEnd = s.indexOf("\r\n\r\n", pos + delimiter.length());
			int next = headEnd < 0 ? -1 : s.indexOf(delimiter, headEnd + 4);
			if (next < 0)
				break;
			String head = s.substring(pos + delimiter.length(), headEnd);
			byte[] content = s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
			Matcher m = PART_NAME.matcher(head);
			if (m.find()) {
				String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
				if (head.contains("filename="))
					files.put(name, content);
				else
					params.put(name, new String(content, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}
}
