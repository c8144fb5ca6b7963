package com.RalveRix.points;

/**
 * 增加积分的回调：与 GetPointsNotifier 相同，记下积分墙返回的余额并通知 PointsManager.pointsListener
 */
class AwardPointsNotifier extends GetPointsNotifier {
}
