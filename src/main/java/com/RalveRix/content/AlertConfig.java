/*
 * Holds the server's alert settings as raw strings, one field per value, together with the
 * AppConfig they belong to. Nothing here parses or checks them. Getter names differ from the
 * setter names, so setActiveGreaterThan is read back through getDisplayLimit and setShowOnceMore
 * through getAlwaysShow.
 */
package com.RalveRix.content;

/**
 * 服务器下发的提示框配置（alert 节点）
 */
public class AlertConfig {
	private String enabled;
	private String id;
	private String activeGreaterThan;
	private String intervalSec;
	private String showOnceMore;
	private String title;
	private String message;
	private String actionBtnText;
	private String cancelBtnText;
	private String jumpUrl;

	/**
	 * The config this alert was created for, fixed at construction.
	 */
	final AppConfig owner;

	public AlertConfig(AppConfig owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Returns the value stored by setEnabled.
	 */
	public String getShowFlag() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayLimit() {
		return activeGreaterThan;
	}

	public void setActiveGreaterThan(String activeGreaterThan) {
		this.activeGreaterThan = activeGreaterThan;
	}

	/**
	 * Returns what setIntervalSec stored, still a string and unparsed.
	 */
	public String getInterval() {
		return intervalSec;
	}

	public void setIntervalSec(String intervalSec) {
		this.intervalSec = intervalSec;
	}

	public String getAlwaysShow() {
		return showOnceMore;
	}

	public void setShowOnceMore(String showOnceMore) {
		this.showOnceMore = showOnceMore;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPositiveText() {
		return actionBtnText;
	}

	public void setActionBtnText(String actionBtnText) {
		this.actionBtnText = actionBtnText;
	}

	public String getNegativeText() {
		return cancelBtnText;
	}

	public void setCancelBtnText(String cancelBtnText) {
		this.cancelBtnText = cancelBtnText;
	}

	public String getUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}
}
