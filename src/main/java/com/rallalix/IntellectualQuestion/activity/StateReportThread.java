/*
 * Thread that sends one request to a stats URL and ignores the response. Any exception, including
 * a malformed URL or a network error, is logged and swallowed, so a failed report never reaches
 * the UI.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.net.URL;
import java.net.URLConnection;

class StateReportThread extends Thread {
    final MainActivity activity;
    final String url;

    StateReportThread(MainActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        super.run();
        try {
            URL realUrl = new URL(url);
            URLConnection connection = realUrl.openConnection();
            // Opening the input stream is what sends the request. Closing it immediately discards
            // the response body.
            connection.getInputStream().close();

        } catch (Exception e) {
            Logger.verbose("sendStateToServer", "error");
            e.printStackTrace();
        }

    }
}
