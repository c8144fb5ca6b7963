/*
 * Decides when to show interstitial ads and relays their events. A shared instance hands the
 * activity and a lazily created InterstitialHandler to InterstitialAdManager, and the handler
 * forwards shown and closed messages to the listener stored here. The last show time lives in
 * private shared preferences, and the interval checks compare it with the current clock. opFrom
 * keeps the caller's source label for the analytics report.
 */
package com.rallalix.IntellectualQuestion.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.RalveRix.Ad.InterstitialAdManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAds {
    private static InterstitialAds instance;
    private static String lastShowTimeKey = "last_show_time";
    /**
     * Interval lengths are in seconds and are multiplied by 1000 before being compared with
     * millisecond times; the static setters change them for every caller.
     */
    public static int longIntervalSeconds = 180;
    private static String opFrom = "unknown";
    public static int shortIntervalSeconds = 100;
    public static int minIntervalSeconds = 60;
    private static String prefsName = "inter_sp_tag";
    InterstitialListener listener;
    private Handler handler;


    private InterstitialAds() {
    }

    public static void setLongIntervalSeconds(int longIntervalSeconds) {
        InterstitialAds.longIntervalSeconds = longIntervalSeconds;
    }

    public static void setShortIntervalSeconds(int shortIntervalSeconds) {
        InterstitialAds.shortIntervalSeconds = shortIntervalSeconds;
    }

    public static void setMinIntervalSeconds(int minIntervalSeconds) {
        InterstitialAds.minIntervalSeconds = minIntervalSeconds;
    }

    public static InterstitialAds getInstance() {
        if (instance == null) {
            instance = new InterstitialAds();
        }
        return instance;
    }

    public static boolean isShortIntervalElapsed(Context context) {
        // With no saved time the stored value is 0, so the difference is the whole epoch time and
        // the check passes. With the default of 100 seconds, the saved time must be at least
        // 100000 ms old.
        long interval = System.currentTimeMillis() - getLastShowTime(context);
        Log.i("time interval", interval + "");
        return interval >= ((long) (shortIntervalSeconds * 1000));
    }

    public static boolean isLongIntervalElapsed(Context context) {
        long interval = System.currentTimeMillis() - getLastShowTime(context);
        Log.i("time interval", interval + "");
        return interval >= ((long) (longIntervalSeconds * 1000));
    }

    public static long getLastShowTime(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(lastShowTimeKey, 0);
    }

    public static void saveLastShowTime(Context context, long time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putLong(lastShowTimeKey, time);
        editor.commit();
    }

    public void showInterstitial(Activity activity, InterstitialListener listener) {
        // Kept for InterstitialHandler, which reads it each time a message arrives.
        this.listener = listener;
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.initialize(activity, null, getHandler());
        manager.bindActivity(activity);
    }

    private Handler getHandler() {
        if (this.handler == null) {
            this.handler = new InterstitialHandler(this);
        }
        return this.handler;
    }

    public void showIfIntervalElapsed(Context context, boolean instl, String _opFrom) {
        // Proceeds only while the interstitial flag is false, so a filter value of "1" suppresses
        // showing. A show is requested only when more than minIntervalSeconds (default 60, so
        // 60000 ms) have passed since the saved time.
        if (!AdFilter.getInstance().getInterstitialEnabled()) {
            long time = System.currentTimeMillis() - getLastShowTime(context);
            Log.i("total interval ", time + " " + minIntervalSeconds * 1000);
            if (time > ((long) (minIntervalSeconds * 1000))) {
                InterstitialAdManager.getInstance().showInterstitial(instl);
            }
            // The label is updated even when the interval check blocked the show.
            opFrom = _opFrom;
        }
    }

    public static void reportInterstitialShown(Context context) {
        Map<String, String> map = new HashMap();
        map.put("op_from", opFrom);
        MobclickAgent.onEvent(context, "show_interstitial", map);
    }

    public void release() {
        InterstitialAdManager.getInstance().removeInterstitial();
    }
}
