package com.RalveRix.points;

import com.RalveRix.Logger;
import com.zlh.IQ.UpdatePointsNotifier;

/**
 * 花费积分的回调：记下积分墙返回的余额并通知 PointsManager.pointsListener
 */
class SpendPointsNotifier implements UpdatePointsNotifier {

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		PointsManager.currentPoints = pointTotal;
		if (PointsManager.pointsListener != null)
			PointsManager.pointsListener.onPointsChanged(pointTotal);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Logger.d("PointsManager", "SpendPointsNotifier failed:" + error);
	}
}
