/*
 * Connects the AdsMogo interstitial flow to the Adwo full-screen ad SDK. handle() gets the config
 * interface, the activity and the config center from references, then builds an AdDisplay for the
 * one supported ad type and calls prepareAd(). The SDK answers through the FullScreenAdListener
 * callbacks, which pass success, failure, timeout and dismissal to the base class.
 * showInterstitialAd() then displays the prepared ad, so it needs handle() to have stored the
 * config interface and the AdDisplay first. The desired form and type are static, so a value set
 * once applies to every adapter after that.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.five.adwoad.AdDisplay;
import com.five.adwoad.AdwoAdView;
import com.five.adwoad.ErrorCode;
import com.five.adwoad.FullScreenAdListener;

import java.lang.ref.WeakReference;

/**
 *         Description:pop对接类
 */
public class AdwoInterstitialAdapter extends AdsMogoAdapter implements
		FullScreenAdListener {

	/**
	 * 全屏广告的形式：进入型、穿插式
	 */ 
	public enum ADWODesireAdForm {
		/*插入式全屏广告*/
		ADWO_FS_INTERCEPT,
		/*进入式全屏广告*/
		ADWO_FS_ENTRY,
		/*进入穿插式全屏广告*/
		ADWO_FS_TRANSPOSITION,
	}

	/**
	 * 全屏广告的类型：下载下面、不含下载
	 */
	public enum ADWODesireAdTYPE {
		/*下载和非下载均可以*/
		ADWO_FS_TYPE_ALL,
		/*应用下载类广告*/
		ADWO_FS_TYPE_APP_FUN,
		/*不包含下载功能的全屏广告*/
		ADWO_FS_TYPE_NO_APP_FUN;
	}

	public void handle() {
		adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
		// A null at any of these lookup steps ends the request quietly, and no success or failure
		// result is sent.
		if (adsMogoConfigInterface == null) {
			return;
		}
		WeakReference<Activity> activityReference = adsMogoConfigInterface
				.getActivityReference();
		if (activityReference == null) {
			return;
		}
		Activity activity = activityReference.get();
		if (activity == null) {
			return;
		}
		configCenter = adsMogoConfigInterface.getAdsMogoConfigCenter();
		if (configCenter == null) {
			return;
		}
		
		// Any exception thrown while the SDK is set up below becomes a failed request result.
		try {
			AdwoAdView.setAggChannelId((byte) 3);
			
			switch (configCenter.getAdType()) {
			case 128:
				try {
					// startTimer runs only as a fallback when startFullTimer throws.
					startFullTimer();
				} catch (Exception exception) {
					startTimer();
				}
				this.ad = new AdDisplay(activity, this.getRation().key,
						this.getRation().testmodel, this);
				// The enum ordinal is passed as a byte, and null falls back to 0. For example,
				// ADWO_FS_ENTRY gives 1, while an unset form gives 0, the same value as
				// ADWO_FS_INTERCEPT.
				this.ad.setDesireAdForm(adwoDisplayerForm == null ? (byte) 0 : (byte) adwoDisplayerForm.ordinal());
				this.ad.setDesireAdType(adwoDisplayerType == null ? (byte) 0 : (byte) adwoDisplayerType.ordinal());
				this.ad.prepareAd();
				L.d("FullScreenActivity", "onCreate");
				break;

			// Every ad type other than 128 is reported at once as a failed request.
			default:
				L.e("AdsMOGO SDK", "nonsupport type");
				sendInterstitialRequestResult(false);
				break;
			}
		} catch (Exception e) {
			sendInterstitialRequestResult(false);
		}		
	}

	public AdwoInterstitialAdapter(AdsMogoConfigInterface configInterface,
			Ration ration) {
		super(configInterface, ration);
	}

	private AdDisplay ad;
	private AdsMogoConfigCenter configCenter;
	private AdsMogoConfigInterface adsMogoConfigInterface;
	final int SPLASH_AD_REQUEST = 10;
	/**
	 * Static, so a setter call changes the form for every adapter used afterwards, not only the
	 * current one.
	 */
	private static ADWODesireAdForm adwoDisplayerForm;
	private static ADWODesireAdTYPE adwoDisplayerType;

	public static void setAdwoDisplayerForm(ADWODesireAdForm adwoDisplayerForm) {
		AdwoInterstitialAdapter.adwoDisplayerForm = adwoDisplayerForm;
	}

	public static void setAdwoDisplayerType(ADWODesireAdTYPE adwoDisplayerType) {
		AdwoInterstitialAdapter.adwoDisplayerType = adwoDisplayerType;
	}

	@Override
	public Ration click() {
		return this.getRation();
	}

	@Override
	public void finish() {
		// Clears only the inherited core listener field. The AdDisplay and the config references
		// are left as they are.
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "AdWo finish");
	}

	@Override
	public void onAdDismiss() {
		L.i("AdsMOGO SDK", "adwo onAdDismiss");
		sendInterstitialCloseed(false);
	}

	@Override
	public void onFailedToReceiveAd(ErrorCode errorCode) {
		L.d("AdsMOGO SDK", "AdWo failure, code is " + errorCode.getErrorString());
		sendInterstitialRequestResult(false);
	}

	@Override
	public void onLoadAdComplete() {
		L.i("AdsMOGO SDK", "adwo onLoadAdComplete");
		// Success is reported only here, once loading completes. onReceiveAd only logs.
		sendInterstitialRequestResult(true);
	}

	@Override
	public void onReceiveAd() {
		L.d_developer("AdsMOGO SDK", "AdWo onReceiveAd");
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "AdWo Time out");
		sendInterstitialRequestResult(false);
	}

	@Override
	public void showInterstitialAd() {
		// Reads the config interface that handle() stored, so handle() must have run before this
		// method.
		WeakReference<Activity> activityReference = adsMogoConfigInterface
				.getActivityReference();
		if (activityReference == null) {
			return;
		}
		Activity activity = activityReference.get();
		// If the activity is gone or finishing, the show stops and no result of any kind is
		// reported.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		super.showInterstitialAd();
		AdsMogoInterstitialCore adsMogoInterstitialCore = adsMogoInterstitialCoreReference.get();
		// The ad is displayed only when the core still exists and returns a view. Otherwise the
		// request is reported as failed instead.
		if (adsMogoInterstitialCore != null
				&& adsMogoInterstitialCore.onInterstitialGetView() != null){
			ad.displayAd();
			sendInterstitialShowSucceed();
		}else{
			sendInterstitialRequestResult(false);
		}
	}

}
