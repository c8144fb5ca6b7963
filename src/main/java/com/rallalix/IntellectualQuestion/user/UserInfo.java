/*
 * Mutable bean filled through setters, and every field starts null. Nickname and school name can
 * be set but have no getters here. The user name and avatar URL can be read back.
 */
package com.rallalix.IntellectualQuestion.user;

/**
 * A signed-in user as the sign-in platform reports it; queued in MainApp.signedInUsers.
 */
public class UserInfo {
	private String nickname;
	private String userName;
	private String avatarUrl;
	private String schoolName;

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
