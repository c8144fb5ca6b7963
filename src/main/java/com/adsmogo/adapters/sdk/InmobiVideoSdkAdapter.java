/*
 * Connects the AdsMogo interstitial flow to an InMobi IMInterstitial that plays as a video ad.
 * handle() initializes InMobi with the ration key, starts a timer and begins loading. The
 * anonymous listener then turns SDK events into base-class signals: a load in READY state becomes
 * success, and a failed load becomes a failed result. Leaving the app counts a click, and
 * dismissal reports a close. Playback waits until startVideo() shows the loaded interstitial. The
 * mIMAdInterstitial field is shared by handle(), the listener and startVideo(), and it stays null
 * until handle() reaches the supported ad type.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class InmobiVideoSdkAdapter extends AdsMogoAdapter {
    /**
     * Created only in handle() for ad type 8. It is null before that or for other types, and
     * startVideo() checks for this.
     */
    IMInterstitial mIMAdInterstitial;
    private AdsMogoConfigCenter configCenter;
    private AdsMogoConfigInterface adsMogoConfigInterface;

    public InmobiVideoSdkAdapter(AdsMogoConfigInterface configInterface,
            Ration ration) {
        super(configInterface, ration);
    }

    /**
     * Releases nothing, so the interstitial and the listener stay referenced after finish.
     */
    @Override
    public void finish() {

    }

    /**
     * One listener per adapter. Its callbacks call the adapter's inherited send methods and its
     * core reference.
     */
    private IMInterstitialListener mIMAdInListener = new IMInterstitialListener() {
        @Override
        public void onInterstitialLoaded(IMInterstitial adInterstitial) {
            L.i("AdsMOGO SDK", "InMobi video SDK-> onInterstitialLoaded, adInterstitial: "
                                   + adInterstitial);
            // Checks the state on the field, not on the callback argument. A load callback whose
            // state is not READY still counts as a failed request.
            if(mIMAdInterstitial.getState() == IMInterstitial.State.READY) 
            { 
                sendReadyed();
            }else{
                sendInterstitialRequestResult(false);
            }
          
            
        }

        @Override
        public void onShowInterstitialScreen(IMInterstitial adInterstitial) {
            L.d_developer("AdsMOGO SDK", "InMobi video SDK-> onShowInterstitialScreen, adInterstitial: "
                                   + adInterstitial);
            sendInterstitialShowSucceed();
        }

        @Override
        public void onInterstitialFailed(IMInterstitial adInterstitial,
                IMErrorCode errorCode) {
            L.i("AdsMOGO SDK", "InMobi video SDK-> onAdRequestFailed, onInterstitialFailed: "
                                   + adInterstitial + " ,errorCode: " + errorCode);
            sendInterstitialRequestResult(false);
        }

        // Interactions are ignored here. Clicks are counted in onLeaveApplication instead.
        @Override
        public void onInterstitialInteraction(IMInterstitial adInterstitial,
                                              Map<String, String> params) {
            
        }

        @Override
        public void onLeaveApplication(IMInterstitial adInterstitial) {
            L.i("AdsMOGO SDK", "InMobi video SDK-> onLeaveApplication, adInterstitial: "
                                   + adInterstitial);
            // If the core has already been released from its reference, the click is dropped and
            // not counted.
            AdsMogoInterstitialCore adsMogoInterstitialCore = adsMogoInterstitialCoreReference
            .get();
    if (adsMogoInterstitialCore == null) {
        return;
    }
    adsMogoInterstitialCore.countClick(getRation());
           
        }

        @Override
        public void onDismissInterstitialScreen(IMInterstitial adInterstitial) {
            L.i("AdsMOGO SDK", "InMobi video SDK-> onDismissInterstitialScreen, adInterstitial: "
                                   + adInterstitial);
            sendInterstitialCloseed(false);

        }
    };

    /*
     * (non-Javadoc)
     * 
     * @see com.adsmogo.adapters.AdsMogoAdapter#click()
     */
    @Override
    public Ration click() {
        // Returns null rather than the ration. Clicks for this adapter are counted through
        // countClick in the listener instead.
        return null;
    }

    /* (non-Javadoc)
     * @see com.adsmogo.adapters.AdsMogoAdapter#requestTimeOut()
     */
    @Override
    public void requestTimeOut() {
        L.e("AdsMOGO SDK", "inmobi video Sdk time out");
        sendInterstitialRequestResult(false);
    }
    @Override
    public void handle() {
L.v("AdsMOGO SDK", "inmobi video handle");
        // A null at any lookup step ends handle() quietly, and no result is reported.
        adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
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
        // Initialization runs before the ad type is checked, so it also happens when the type is
        // then rejected.
        InMobi.initialize(activity, this.getRation().key);
        switch (configCenter.getAdType()) {
            case 8:
                try {
                    // startTimer runs only as a fallback when startFullTimer throws.
                    startFullTimer();
                } catch (Exception exception) {
                    startTimer();
                }
                mIMAdInterstitial = new IMInterstitial(activity,
                                                       this.getRation().key);
                // The listener is attached before loading starts, so the load callbacks have a
                // receiver.
                mIMAdInterstitial.setIMInterstitialListener(mIMAdInListener);
                mIMAdInterstitial.loadInterstitial();
                break;
            // Every ad type other than 8 fails the request at once, after InMobi has already been
            // initialized.
            default:
                L.e("AdsMOGO SDK", "inmobi video nonsupport type");
                sendInterstitialRequestResult(false);
                break;
        }

    }
    @Override
    public void startVideo() {
        // The base class is told about the call before the check, even when no interstitial exists
        // and a failure is reported.
        super.startVideo();
        L.i("AdsMOGO SDK", "InMobi video SDK-> startVideo " );
        if (mIMAdInterstitial != null) {
            mIMAdInterstitial.show();
        }else{
            sendInterstitialRequestResult(false);
        }
    }
    /**
     * The only success path for a load. onInterstitialLoaded calls it once the interstitial state
     * is READY.
     */
    final void sendReadyed() {
        sendInterstitialRequestResult(true);
    }

}
