package com.RalveRix.points;

/**
 * 花费积分的回调：与 GetPointsNotifier 相同，记下积分墙返回的余额并通知 PointsManager.pointsListener
 */
class SpendPointsNotifier extends GetPointsNotifier {
}
