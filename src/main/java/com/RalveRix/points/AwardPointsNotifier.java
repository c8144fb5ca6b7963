package com.RalveRix.points;

import com.RalveRix.Logger;
import com.zlh.IQ.UpdatePointsNotifier;

/**
 * 增加积分的回调：记下积分墙返回的余额并通知 PointsManager.pointsListener
 */
class AwardPointsNotifier implements UpdatePointsNotifier {

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		PointsManager.currentPoints = pointTotal;
		if (PointsManager.pointsListener != null)
			PointsManager.pointsListener.onPointsChanged(pointTotal);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Logger.d("PointsManager", "AwardPointsNotifier failed:" + error);
	}
}
