// Stand-in for the push SDK: the push message an activity was opened from.
package com.push.model;

public class PushInfo {
	public String title;
	public String content;
}
