package com.rallalix.IntellectualQuestion.log;

/**
 * Holds the app name and version that client requests carry.
 */
public class ClientLog {
    /**
     * Empty rather than null until set, so the values can be appended without a null check.
     */
    private static String appName = "";
    private static String appVersion = "";

    public static void setAppName(String name) {
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }
}
