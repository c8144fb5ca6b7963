// Stand-in for the AdsMogo SDK: the custom platform slots the app maps to adapters.
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
	AdsMogoCustomEventPlatform_1
}
