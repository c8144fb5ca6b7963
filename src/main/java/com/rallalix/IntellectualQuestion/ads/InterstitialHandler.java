/*
 * Relays interstitial manager status messages to the listener held by InterstitialAds. One
 * instance is created lazily there and passed to the manager when it is initialized.
 */
package com.rallalix.IntellectualQuestion.ads;

import android.os.Handler;
import android.os.Message;

import com.RalveRix.Ad.InterstitialAdManager;

/**
 * Turns manager messages into listener calls: STATUS_SHOWN means shown, STATUS_CLOSED means closed,
 * and other values are ignored.
 */
class InterstitialHandler extends Handler {
    final InterstitialAds owner;

    InterstitialHandler(InterstitialAds interstitialAds) {
        this.owner = interstitialAds;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case InterstitialAdManager.STATUS_SHOWN:
                // The listener is read when the message arrives, so the one from the latest
                // showInterstitial call receives it; with none set, the message is dropped.
                if (this.owner.listener != null) {
                    this.owner.listener.onAdShown();
                    return;
                }
                return;
            case InterstitialAdManager.STATUS_CLOSED:
                if (this.owner.listener != null) {
                    this.owner.listener.onAdClosed();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
