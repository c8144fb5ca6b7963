/*
 * Makes one HTTP request to url when run and closes the reply stream at once. Any failure ends in
 * a verbose log line and a stack trace; nothing is rethrown. getInputStream blocks, so it must run
 * off the main thread.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.net.URL;
import java.net.URLConnection;

/**
 * Fire-and-forget GET used by DetailedQuestionView to report stats; the response body is never
 * read.
 */
class UrlOpenRunnable implements Runnable {
    final DetailedQuestionView view;
    final String url;

    UrlOpenRunnable(DetailedQuestionView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            URLConnection connection = new URL(url).openConnection();
            // Opening the input stream is what sends the request. Closing it right away releases
            // the connection.
            connection.getInputStream().close();
        } catch (Exception e) {
            Logger.verbose("sendStateToServer", "error");
            e.printStackTrace();
        }
    }
}
