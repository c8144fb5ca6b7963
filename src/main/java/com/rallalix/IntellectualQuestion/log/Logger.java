package com.rallalix.IntellectualQuestion.log;

import android.util.Log;

/**
 * App log wrapper over android.util.Log; nothing is written while logEnabled is false.
 */
public class Logger {
    /**
     * This is off by default and public, so any caller can turn on all logging here.
     */
    public static boolean logEnabled = false;

    public static void debug(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * A short alias of debug, with the same gating.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (logEnabled) {
            Log.v(tag, msg);
        }
    }
}
