package com.dalrilio.framework;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fetches a text over HTTP off the UI thread and hands it to the listener on the UI thread. */
public class WebTask {
	public interface StringListener {
		/** The text, or null when it could not be fetched. */
		void onComplete(String result);
	}

	private final Activity m_Activity;

	public WebTask(Activity activity) { m_Activity = activity; }

	public void Get(final String url, final StringListener listener) {
		new Thread(() -> {
			String text = fetch(url);
			m_Activity.runOnUiThread(() -> listener.onComplete(text));
		}).start();
	}

	private static String fetch(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}
}
