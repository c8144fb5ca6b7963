package com.rallalix.IntellectualQuestion;

import com.RalveRix.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one log request as a POST with the logger's user agent; failures are only logged.
 */
class LogPostTask implements Runnable {
    final ServerLogger logger;
    final String url;

    LogPostTask(ServerLogger logger, String url) {
        this.logger = logger;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("User-Agent", logger.userAgent);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            is.close();
            LogUtil.d("ServerLog", "response " + conn.getResponseCode() + " for " + url);
        } catch (Exception e) {
            LogUtil.d("ServerLog", "post failed:" + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
