/*
 * Receives interstitial shown and closed events, relayed by InterstitialHandler.
 */
package com.rallalix.IntellectualQuestion.ads;

public interface InterstitialListener {
    void onAdClosed();

    void onAdShown();
}
