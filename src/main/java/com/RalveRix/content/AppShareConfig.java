/*
 * Holds the SMS and Weibo share texts with the AppConfig that owns them; both texts are set
 * through setters only.
 */
package com.RalveRix.content;

/**
 * 分享文案配置（appshare 节点）
 */
public class AppShareConfig {
	private String sms;
	private String weibo;

	final AppConfig owner;

	public AppShareConfig(AppConfig owner) {
		super();
		this.owner = owner;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}
}
