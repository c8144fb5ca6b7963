/*
 * Points-wall callback, also used unchanged by the award and spend notifiers.
 */
package com.RalveRix.points;

import com.RalveRix.Logger;
import com.zlh.IQ.UpdatePointsNotifier;

/**
 * 查询积分余额的回调：记下积分墙返回的余额并通知 PointsManager.pointsListener
 */
class GetPointsNotifier implements UpdatePointsNotifier {

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// Stored before the listener runs, so the listener sees the new total. A failure leaves
		// the stored total unchanged and is only logged.
		PointsManager.currentPoints = pointTotal;
		if (PointsManager.pointsListener != null)
			PointsManager.pointsListener.onPointsChanged(pointTotal);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Logger.d("PointsManager", getClass().getSimpleName() + " failed:" + error);
	}
}
