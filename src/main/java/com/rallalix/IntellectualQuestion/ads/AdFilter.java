/*
 * Holds two process-wide ad switches, one for banners and one for interstitials, which start false
 * and are filled from a remote XML file. load stores a context and starts a FilterLoader. That
 * task builds its URL through buildFilterUrl and writes the flags from a background thread, and
 * the getters return whatever value is current.
 */
package com.rallalix.IntellectualQuestion.ads;

import android.content.Context;
import android.util.Log;

import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.puzzlezhentan.R;

public class AdFilter {
    /**
     * Element names that FilterLoader looks up directly under the XML root.
     */
    static String bannerFilterKey = "banner_filter";
    static String instlFilterKey = "instl_filter";
    private static AdFilter instance;
    /**
     * Volatile because FilterLoader writes it off the main thread while the getters read it
     * elsewhere.
     */
    volatile boolean bannerEnabled = false;
    private Context context;
    volatile boolean interstitialEnabled = false;

    private AdFilter() {
    }

    public static synchronized AdFilter getInstance() {
        AdFilter adFilter;
        synchronized (AdFilter.class) {
            if (instance == null) {
                instance = new AdFilter();
            }
            adFilter = instance;
        }
        return adFilter;
    }

    /**
     * Reads context, so it works only after load has stored one.
     */
    final String buildFilterUrl() {
        StringBuilder s = new StringBuilder(this.context.getString(R.string.ads_filter_url));
        s.append("?appname=").append(this.context.getString(R.string.app_name_en));
        s.append("&version=").append(DeviceUtil.getVersionName(this.context));
        s.append("&platform=").append("android");
        s.append("&channel=").append(DeviceUtil.getUmengChannel(this.context));
        return s.toString();
    }

    public void load(Context context) {
        this.context = context;
        new FilterLoader(this).execute(new Void[0]);
    }

    public boolean getBannerEnabled() {
        Log.i("GET ADS FILTER BANNER", String.valueOf(this.bannerEnabled));
        return this.bannerEnabled;
    }

    public boolean getInterstitialEnabled() {
        Log.i("GET ADS FILTER INSTL", String.valueOf(this.interstitialEnabled));
        return this.interstitialEnabled;
    }
}
