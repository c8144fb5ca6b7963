/*
 * Process-wide singleton that builds a user agent and a base log URL once, from package info and
 * string resources. Each log is sent by starting a new thread that runs LogRequestTask or
 * LogPostTask with the base URL plus the caller's suffix. init must run before sendLog or postLog,
 * or the base URL is still empty.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.RalveRix.LogUtil;
import com.rallalix.puzzlezhentan.R;

/**
 * 发送日志到服务器，单例。
 */
@Deprecated
public class ServerLogger {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile ServerLogger instance = null;
    private static Object lock = new Object();


    private String versionName = "";
    private int versionCode = 0;
    String userAgent = "";
    private String logUrl = "";


    private ServerLogger() {
    }

    public static ServerLogger getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServerLogger();
                }
            }
        }
        return instance;
    }

    private boolean initialized = false;

    public void init(Context context) {
        // The flag is set before the work, so any later call returns at once, even if this one
        // threw.
        if (initialized) return;
        initialized = true;

        // If the package lookup fails, versionName stays empty and versionCode stays 0 in the user
        // agent.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        userAgent = "Android Client App/" + context.getResources().getString(R.string.app_name_en) + " ver/" + versionName + "(" + versionCode + ")";


        logUrl = context.getResources().getString(R.string.logsvr) + "?appname=" + context.getResources().getString(R.string.app_name_en) + "&os=android";
    }


    public void sendLog(String url) {

        // The argument is appended to the base with no separator, so it must carry its own query
        // syntax.
        url = logUrl + url;
        LogUtil.d("ServerLog", "send url request:" + url);
        Thread t = new Thread(new LogRequestTask(this, url));
        t.start();
    }


    public void postLog(String content) {

        final String url = logUrl + content;
        LogUtil.d("ServerLog", "send url request:" + url);
        Thread t = new Thread(new LogPostTask(this, url));
        t.start();
    }

}
