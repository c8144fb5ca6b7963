package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.net.URL;

/**
 * Sends one GET to url in the background; the response is not read, and errors are only logged.
 */
class StateReporter extends Thread {
    final ShareHelper helper;
    final String url;

    StateReporter(ShareHelper shareHelper, String url_) {
        super();
        helper = shareHelper;
        url = url_;
    }

    @Override
    public void run() {
        super.run();
        try {
            URL url2 = new URL(url);
            // Opening the stream is what sends the request.
            url2.openConnection().getInputStream().close();
        } catch (Exception e) {
            Logger.verbose("sendStateToServer", "error");
            e.printStackTrace();
        }
    }
}
