/*
 * Collects URL-encoded key/value pairs through chained calls and sends them as the query of one
 * GET to the logsvr address, with appname and os=android placed first. send either runs the
 * request on a new thread or on the caller's thread.
 */
package com.RalveRix;

import com.rallalix.puzzlezhentan.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 事件统计：把 category、action 和参数作为一次日志请求发送到 logsvr。
 * 每次 getInstance 返回一个新事件，各线程互不影响。
 */
public class EventTracker implements Runnable {

	private final StringBuilder query = new StringBuilder();

	public static EventTracker getInstance() {
		return new EventTracker();
	}

	public EventTracker category(String category) {
		return param("category", category);
	}

	public EventTracker action(String action) {
		return param("action", action);
	}

	public EventTracker param(String key, String value) {
		try {
			// The '&', the key and the '=' are appended before encode runs, so if encoding throws,
			// the key is still sent with an empty value.
			query.append('&').append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (Exception e) {
		}
		return this;
	}

	/**
	 * @param async true 时在新线程中发送
	 */
	public void send(boolean async) {
		if (async) {
			new Thread(this).start();
		} else {
			run();
		}
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			String url = AppHelper.context.getString(R.string.logsvr) + "?appname="
					+ AppHelper.context.getString(R.string.app_name_en) + "&os=android" + query;
			Logger.d("EventTracker", url);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Reading the stream is what sends the GET. The body is discarded, and a failure only
			// reaches the debug log.
			conn.getInputStream().close();
		} catch (Exception e) {
			Logger.d("EventTracker", "send failed:" + e);
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
