/*
 * Stores the recommendation values in a fixed array of eight slots.
 */
package com.RalveRix.content;

/**
 * 推荐配置：recommand、recommandtext、recommandtype、recommandthreshold、recommanddelay、
 * closead、closeadrepeat、closeaddur 八项，按 ConfigXmlHandler 给出的下标保存
 */
public class RecommendConfig {
	private String[] values = new String[8];

	/**
	 * index must be 0 to 7, or ArrayIndexOutOfBoundsException is thrown.
	 */
	public void setRecommend(String value, int index) {
		values[index] = value;
	}
}
