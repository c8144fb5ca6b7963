/*
 * Performs one HTTP request per task on whichever thread calls run. It opens the URL, sets the
 * method, the ServerLogger's user agent and 10-second timeouts, closes the body unread and logs
 * the status code.
 */
package com.rallalix.IntellectualQuestion;

import com.RalveRix.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one log request as a GET (or the method given) with the logger's user agent; failures
 * are only logged.
 */
class LogRequestTask implements Runnable {
    final ServerLogger logger;
    final String url;
    final String method;

    LogRequestTask(ServerLogger logger, String url) {
        // GET is the default; LogPostTask passes POST through the three-argument constructor.
        this(logger, url, "GET");
    }

    LogRequestTask(ServerLogger logger, String url, String method) {
        this.logger = logger;
        this.url = url;
        this.method = method;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setRequestProperty("User-Agent", logger.userAgent);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // getInputStream is what sends the request. A status of 400 or above makes it throw,
            // so those responses reach the catch instead of the response log.
            InputStream is = conn.getInputStream();
            is.close();
            LogUtil.d("ServerLog", "response " + conn.getResponseCode() + " for " + url);
        } catch (Exception e) {
            LogUtil.d("ServerLog", method + " failed:" + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
