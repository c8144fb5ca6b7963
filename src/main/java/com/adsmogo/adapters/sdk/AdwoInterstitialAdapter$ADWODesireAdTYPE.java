package com.adsmogo.adapters.sdk;

/**
 * 全屏广告的类型：下载下面、不含下载
 */
public enum AdwoInterstitialAdapter$ADWODesireAdTYPE  {
	/*下载和非下载均可以*/
	ADWO_FS_TYPE_ALL,
	/*应用下载类广告*/
	ADWO_FS_TYPE_APP_FUN,
	/*不包含下载功能的全屏广告*/
	ADWO_FS_TYPE_NO_APP_FUN;
}
