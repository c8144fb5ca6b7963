package com.rallalix.IntellectualQuestion.ads;

import android.os.Handler;
import android.os.Message;

/**
 * Turns manager messages into listener calls: what 0 means shown, what 1 means closed, and other
 * values are ignored.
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
            case 0:
                // The listener is optional; with none set, the message is dropped.
                if (this.owner.listener != null) {
                    this.owner.listener.onAdShown();
                    return;
                }
                return;
            case 1:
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
