/*
 * Stores the ratingURL section's values as trimmed raw strings; nothing is converted to numbers or
 * booleans, so callers must parse them. The XML handler creates a new instance at each ratingURL
 * start tag, passing the owning AppConfig.
 */
package com.RalveRix.content;

public class RatingConfig {
	private String enabled;
	private String iosUrl;
	private String timeSec;
	private String requestCount;
	private String text;
	private String action;
	private String nextTime;
	private String never;
	
	final AppConfig owner;

	public RatingConfig(AppConfig owner) {
		super();
		this.owner = owner;
	}

	public String getEnabled() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	
	public String getIosUrl() {
		return iosUrl;
	}

	public void setIosUrl(String iosUrl) {
		this.iosUrl = iosUrl;
	}

	public String getTimeSec() {
		return timeSec;
	}

	public void setTimeSec(String timeSec) {
		this.timeSec = timeSec;
	}

	public String getRequestCount() {
		return requestCount;
	}

	public void setRequestCount(String requestCount) {
		this.requestCount = requestCount;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getNextTime() {
		return nextTime;
	}

	public void setNextTime(String nextTime) {
		this.nextTime = nextTime;
	}

	public String getNever() {
		return never;
	}

	public void setNever(String never) {
		this.never = never;
	}

	@Override
	public String toString() {
		// Comma-joined in this fixed order, with iosUrl last; an unset field prints as null.
		return enabled + "," + timeSec + "," + requestCount + "," + text + "," + action + "," + nextTime + "," + never + "," + iosUrl;
	}
	
	

}
