// Stand-in for the AdsMogo interstitial SDK: keeps interstitial slots by app key; none ever loads an ad.
package com.adsmogo.interstitial;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdsMogoInterstitialManager {
	private static final AdsMogoInterstitialManager INSTANCE = new AdsMogoInterstitialManager();
	private static String defaultAppKey;
	private final Map<String, AdsMogoInterstitial> interstitials = new HashMap<String, AdsMogoInterstitial>();

	public static AdsMogoInterstitialManager shareInstance() {
		return INSTANCE;
	}

	public static void setDefaultInitAppKey(String appKey) {
		defaultAppKey = appKey;
	}

	public static void setInitActivity(Activity activity) {
	}

	public AdsMogoInterstitial adsMogoInterstitialByAppKey(String appKey) {
		AdsMogoInterstitial interstitial = interstitials.get(appKey);
		if (interstitial == null) {
			interstitial = new AdsMogoInterstitial();
			interstitials.put(appKey, interstitial);
		}
		return interstitial;
	}

	public void initDefaultInterstitial() {
		adsMogoInterstitialByAppKey(defaultAppKey);
	}

	public boolean containDefaultInterstitia() {
		return interstitials.containsKey(defaultAppKey);
	}

	public AdsMogoInterstitial defaultInterstitial() {
		return interstitials.get(defaultAppKey);
	}

	/** Nothing is pending, so there is nothing to cancel. */
	public void defaultInterstitialCancel() {
	}

	public void removeDefaultInterstitialInstance() {
		interstitials.remove(defaultAppKey);
	}
}
