/*
 * Groups the startup config sections. alert, rating, share and moreBadge stay null until their
 * setters are called.
 */
package com.RalveRix.content;

/**
 * 启动配置，由 ConfigXmlHandler 填充
 */
public class AppConfig {
	private AlertConfig alert;
	private RatingConfig rating;
	private AppShareConfig share;
	private MoreBadgeConfig moreBadge;
	/**
	 * Created up front and never replaced, since it has no setter. Callers fill it in place
	 * through getRecommend, which therefore never returns null.
	 */
	private RecommendConfig recommend = new RecommendConfig();
	private int topicEnabled;

	public AlertConfig getAlert() {
		return alert;
	}

	public void setAlert(AlertConfig alert) {
		this.alert = alert;
	}

	public RatingConfig getRating() {
		return rating;
	}

	public void setRating(RatingConfig rating) {
		this.rating = rating;
	}

	public AppShareConfig getShare() {
		return share;
	}

	public void setShare(AppShareConfig share) {
		this.share = share;
	}

	public MoreBadgeConfig getMoreBadge() {
		return moreBadge;
	}

	public void setMoreBadge(MoreBadgeConfig moreBadge) {
		this.moreBadge = moreBadge;
	}

	public RecommendConfig getRecommend() {
		return recommend;
	}

	public void setTopicEnabled(int topicEnabled) {
		this.topicEnabled = topicEnabled;
	}
}
