package com.RalveRix.points;

/**
 * 积分墙接口
 * @see PointsManager
 */
public interface PointsListener {
	/**
	 * 积分变化回调
	 * @param points the current balance
	 */
	void onPointsChanged(int points);
}
