package com.adsmogo.adapters.sdk;

/**
 * 全屏广告的形式：进入型、穿插式
 */ 
public enum AdwoInterstitialAdapter$ADWODesireAdForm {
	/*插入式全屏广告*/
	ADWO_FS_INTERCEPT,
	/*进入式全屏广告*/
	ADWO_FS_ENTRY,
	/*进入穿插式全屏广告*/
	ADWO_FS_TRANSPOSITION,
}
