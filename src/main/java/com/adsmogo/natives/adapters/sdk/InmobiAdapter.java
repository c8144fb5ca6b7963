/*
 * Connects the InMobi native ad SDK to the mediation adapter contract. handle initializes InMobi
 * with the ration key, starts the timer and asks a new IMNative to load, and InmobiListener then
 * receives the outcome. On success it reads the ad's JSON content through the key map from the
 * config extra, fills one content map, wraps it in an ad info with an AdapterListener and reports
 * success with adr 1. Request failure, timeout and exceptions each report adr 0 instead.
 * AdapterListener forwards attach and click to the IMNative and sends each statistic only while
 * its inherited flag is set.
 */
package com.adsmogo.natives.adapters.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.adsmogo.natives.AdsMogoNativeAdInfo;
import com.adsmogo.natives.adapters.AdsMogoNativeAdapter;
import com.adsmogo.natives.adapters.AdsMogoNativeAdapterCountListeneParent;
import com.adsmogo.natives.adapters.AdsMogoNativeAdapterListener;
import com.adsmogo.natives.config.AdsMogoNativeConfigData;
import com.adsmogo.natives.model.Ration;
import com.adsmogo.natives.statistics.AdsCount;
import com.adsmogo.natives.util.L;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMNative;
import com.inmobi.monetization.IMNativeListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class InmobiAdapter extends AdsMogoNativeAdapter {
    /**
     * Replaced by a fresh instance on every handle call and dropped by clearCache; the listener
     * works on the IMNative it is handed, not on this field.
     */
    public IMNative nativeAd;

    public InmobiAdapter(Ration ration, Activity activity) {
        super(ration, activity);
    }

    @Override
    public void clearCache() {
        if (nativeAd != null) {
            nativeAd = null;
        }
        super.clearCache();
    }

    @Override
    public void finish() {
        // Only the core listener is released here, so results sent after finish have no listener
        // to reach; nativeAd stays until clearCache.
        adsMogoNativeCoreListener = null;
        L.d("AdsMOGO SDK", "inmobi finished");
    }

    @Override
    public void handle(int adn) {
        // The network number is stored before the activity check so that every later sendResult on
        // this ads object carries it.
        ads.setAdn(adn);
        activity = weakReference.get();
        // When the activity has been collected, the method returns without starting the timer or
        // sending any result.
        if (activity == null) {
            L.e("AdsMOGO SDK", "activity is null!");
            return;
        }
        try {
            // The timer starts before the SDK calls, so a load that never calls back can still end
            // in requestTimeOut.
            startTimer();
            InMobi.initialize(activity, getRation().key);
            nativeAd = new IMNative(new InmobiListener(getAdsMogoNativeConfigData()));
            nativeAd.loadAd();
        } catch (Exception ex) {
            L.e("AdsMOGO SDK", "inmobi fail error:" + ex.getMessage());
            ads.setAdr(0);
            sendResult(false, ads);
        }
    }

    @Override
    public void requestTimeOut() {
        L.e("AdsMOGO SDK", "inmobi requestTimeOut");
        ads.setAdr(0);
        sendResult(false, ads);
    }

    class AdapterListener extends AdsMogoNativeAdapterCountListeneParent implements AdsMogoNativeAdapterListener{
        private IMNative adinfo;
        private AdsCount adsCount;
        public AdapterListener(IMNative adinfo,AdsCount adsCount) {
            this.adinfo = adinfo;
            this.adsCount = adsCount;
        }
        @Override
        public void onAttachAdView(ViewGroup parent) {
            adinfo.attachToView(parent);
            // The flag is cleared after the first send, so a second attach still attaches the view
            // but sends no further show count.
            if(isSendShow){
                InmobiAdapter.this.sendOnAttachAdView(adsCount);
                isSendShow = false;
            }else{
                L.d("AdsMOGO SDK", "Do not send OnAttachAdView");
            }
        }

        @Override
        public void onClickAd() {
            adinfo.handleClick(null);
            // Same once-per-flag rule as attach: every call forwards the click to InMobi, but only
            // the first sends the click count.
            if(isSendClick){
                InmobiAdapter.this.sendonClickAd(adsCount);
                isSendClick = false;
            }else{
                L.d("AdsMOGO SDK", "Do not send onClickAd");
            }
        }

    }

    class InmobiListener implements IMNativeListener {
        AdsMogoNativeConfigData configData;

        public InmobiListener(AdsMogoNativeConfigData configData) {
            this.configData = configData;
        }

        @Override
        public void onNativeRequestFailed(IMErrorCode errorCode) {
            L.e("AdsMOGO SDK", "inmobi request fail ,errorCode is" + errorCode);
            ads.setAdr(0);
            sendResult(false, ads);
        }

        @Override
        public void onNativeRequestSucceeded(IMNative imNative) {
            // A new list each time, so each success delivers exactly one ad info.
            infos = new ArrayList<AdsMogoNativeAdInfo>();
            adsMogoNativeAdInfo = new AdsMogoNativeAdInfo();
            HashMap<String, Object> content = new HashMap<String, Object>();
            AdsCount adsCount = null;
            try {
                adsCount = new AdsCount();
                adsCount.setAppid(getAppID());
                adsCount.setNid(getRation().nid);
                adsCount.setType(getRation().type);
                adsCount.setNwid(getRation().type);
                adsCount.setAdsize("80");
                adsCount.setAdid("");
                // Content that is not valid JSON throws here and ends in the outer catch as a
                // failure.
                JSONObject json = new JSONObject(imNative.getContent());
                // maps the field names used here to the keys of the InMobi content
                JSONObject convert = new JSONObject(configData.getExtra().inbis);
                // Fields missing from the ad keep these defaults, so the content map always has
                // every key; link alone defaults to null.
                String title = "";
                String title_icon = "";
                String title_width = "";
                String title_height = "";
                String image_url = "";
                String image_width = "";
                String image_height = "";
                String desc = "";
                String uri = null;
                String rating = "";
                // Each field has its own try, so a missing mapping key or a missing ad field
                // blanks only that field; with no "rating" entry in the map, rating stays "" and
                // the ad is still delivered.
                try {
                    // Icon and screenshot are nested objects; if "height" is missing, url and
                    // width are already set and only height stays "".
                    JSONObject title_icon_json = json.getJSONObject(convert
                            .getString("icon"));
                    title_icon = title_icon_json.getString("url");
                    title_width = title_icon_json.getString("width");
                    title_height = title_icon_json.getString("height");
                } catch (Exception e1) {
                    L.e("AdsMOGO SDK", "inmobi parse icon error:"
                            + e1.getMessage());
                }
                try {
                    JSONObject title_ad_img_json = json
                            .getJSONObject(convert.getString("screenshots"));
                    image_url = title_ad_img_json.getString("url");
                    image_width = title_ad_img_json.getString("width");
                    image_height = title_ad_img_json.getString("height");
                } catch (Exception e1) {
                    L.e("AdsMOGO SDK", "inmobi parse screenshots error:"
                            + e1.getMessage());
                }
                try {
                    title = json.getString(convert.getString("title"));
                } catch (Exception e1) {
                    L.e("AdsMOGO SDK", "inmobi parse title error:"
                            + e1.getMessage());
                }
                try {
                    desc = json.getString(convert.getString("description"));
                } catch (Exception e1) {
                    L.e("AdsMOGO SDK", "inmobi parse description error:"
                            + e1.getMessage());
                }
                try {
                    uri = json.getString(convert.getString("url"));
                } catch (Exception e1) {
                    L.e("AdsMOGO SDK", "inmobi parse url error:"
                            + e1.getMessage());
                }
                try {
                    json.getString(convert.getString("action"));
                } catch (Exception e1) {
                    L.e("AdsMOGO SDK", "inmobi parse action error:"
                            + e1.getMessage());
                }
                try {
                    rating = json.getString(convert.getString("rating"));
                } catch (Exception e1) {
                    L.e("AdsMOGO SDK", "inmobi parse rating error:"
                            + e1.getMessage());
                }
                // The map is filled under fixed names, whatever keys the InMobi content used.
                content.put("title", title);
                content.put("description", desc);
                content.put("link", uri);
                content.put("latype", "10");
                content.put("rating", rating);
                content.put("icon_url", title_icon);
                content.put("icon_width", title_width);
                content.put("icon_height", title_height);
                content.put("image_url", image_url);
                content.put("image_width", image_width);
                content.put("image_height",
                        image_height);
                content.put("ration_name","inmobi");
                adsMogoNativeAdInfo.setContent(content);
                adsMogoNativeAdInfo
                        .setAdsMogoNativeAdapterListener(new AdapterListener(imNative,adsCount));
                infos.add(adsMogoNativeAdInfo);
                ads.setAdr(1);
                sendResult(true, ads);
            } catch (Exception e) {
                L.e("AdsMOGO SDK", "inmobi fail error:" + e.getMessage());
                ads.setAdr(0);
                sendResult(false, ads);
            }
        }
    }

}
