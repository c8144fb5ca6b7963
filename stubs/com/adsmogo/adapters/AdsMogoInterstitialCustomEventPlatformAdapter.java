// Stand-in for the AdsMogo SDK: base type of a custom interstitial adapter (none is supplied).
package com.adsmogo.adapters;

public abstract class AdsMogoInterstitialCustomEventPlatformAdapter {
}
