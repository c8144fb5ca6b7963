// Stand-in for the Umeng social SDK: what a share or sign-in call reports back, with the text shared.
package com.umeng.socialize.bean;

public class SocializeEntity {
	private final String shareContent;

	public SocializeEntity(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getShareContent() {
		return shareContent;
	}
}
