package com.rallalix.IntellectualQuestion;

/**
 * Sends one log request as a POST with the logger's user agent; failures are only logged.
 */
class LogPostTask extends LogRequestTask {

    /**
     * Only the method changes. No request body is written, so the POST is sent empty.
     */
    LogPostTask(ServerLogger logger, String url) {
        super(logger, url, "POST");
    }
}
