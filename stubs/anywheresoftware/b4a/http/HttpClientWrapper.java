// Stand-in for the Http library (not the real library), over java.net.HttpURLConnection (which
// obeys the JVM's http.proxyHost/http.proxyPort). Each request runs on a background thread;
// <event>_ResponseSuccess or <event>_ResponseError is raised on the main thread.
package anywheresoftware.b4a.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;

public class HttpClientWrapper {
	private String eventName;

	public static class HttpUriRequestWrapper {
		String url, method;
		byte[] body;
		int timeout = 30000;
		final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

		private void init(String url, String method, byte[] body) {
			this.url = url;
			this.method = method;
			this.body = body;
			headers.clear();
		}

		public void InitializeGet(String url) {
			init(url, "GET", null);
		}

		public void InitializePost2(String url, byte[] data) {
			init(url, "POST", data);
		}

		public void InitializePost(String url, InputStream in, int length) throws IOException {
			byte[] data = new byte[length];
			int read = 0;
			while (read < length) {
				int n = in.read(data, read, length - read);
				if (n < 0)
					break;
				read += n;
			}
			init(url, "POST", data);
		}

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}

		public void SetContentType(String contentType) {
			headers.put("Content-Type", contentType);
		}

		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}
	}

	public static class HttpResponeWrapper {
		private final byte[] body;

		HttpResponeWrapper(byte[] body) {
			this.body = body;
		}

		public String GetString(String charset) throws IOException {
			return new String(body, charset);
		}
	}

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream stream = in) {
				byte[] buffer = new byte[8192];
				for (int n = stream.read(buffer); n > 0; n = stream.read(buffer))
					out.write(buffer, 0, n);
			}
		}
		return out.toByteArray();
	}

	public boolean Execute(final BA ba, HttpUriRequestWrapper sent, final int taskId) {
		final String event = eventName;
		// the caller may initialize the same request again for its next call before this one runs
		final HttpUriRequestWrapper request = new HttpUriRequestWrapper();
		request.init(sent.url, sent.method, sent.body);
		request.headers.putAll(sent.headers);
		request.timeout = sent.timeout;
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
					c.setRequestMethod(request.method);
					c.setConnectTimeout(request.timeout);
					c.setReadTimeout(request.timeout);
					for (java.util.Map.Entry<String, String> h : request.headers.entrySet())
						c.setRequestProperty(h.getKey(), h.getValue());
					if (request.body != null) {
						c.setDoOutput(true);
						try (OutputStream out = c.getOutputStream()) {
							out.write(request.body);
						}
					}
					int status = c.getResponseCode();
					if (status >= 200 && status < 300) {
						ba.raiseEventFromDifferentThread(null, event + "_responsesuccess", new HttpResponeWrapper(readAll(c.getInputStream())), taskId);
					} else {
						ba.raiseEventFromDifferentThread(null, event + "_responseerror", new HttpResponeWrapper(readAll(c.getErrorStream())), c.getResponseMessage(), status, taskId);
					}
				} catch (IOException e) {
					ba.raiseEventFromDifferentThread(null, event + "_responseerror", new HttpResponeWrapper(new byte[0]), e.toString(), -1, taskId);
				}
			}
		}).start();
		return true;
	}
}
