/*
 * Holds the moreBadge section's id, showOnceMore and badge as raw strings, set by the XML handler,
 * plus the owning AppConfig.
 */
package com.RalveRix.content;

public class MoreBadgeConfig {
	private String id;
	private String showOnceMore;
	private String badge;

	
	final AppConfig owner;

	public MoreBadgeConfig(AppConfig owner) {
		super();
		this.owner = owner;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShowOnceMore() {
		return showOnceMore;
	}

	public void setShowOnceMore(String showOnceMore) {
		this.showOnceMore = showOnceMore;
	}

	public String getBadge() {
		return badge;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}
	
	
}
