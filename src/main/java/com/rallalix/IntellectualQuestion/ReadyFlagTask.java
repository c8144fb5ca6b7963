/*
 * TimerTask that, when its timer fires, sets initialized to true on the MainApp it was given.
 */
package com.rallalix.IntellectualQuestion;

import java.util.TimerTask;

class ReadyFlagTask extends TimerTask {

    final MainApp app;

    ReadyFlagTask(MainApp mainApp) {
        app = mainApp;
    }

    public void run() {
        app.initialized = true;
    }
}
