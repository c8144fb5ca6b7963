// Stand-in for the AdsMogo SDK: the configuration an adapter reads its activity from.
package com.adsmogo.interstitial;

import android.app.Activity;

public interface AdsMogoConfigInterface {
	Activity getActivity();
}
