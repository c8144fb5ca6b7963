package com.rallalix.IntellectualQuestion.stats;

import android.content.Context;

/**
 * Makes the points object that MainApp.getPointsManager() hands out.
 */
public class PointsManagerFactory {

	/**
	 * Every call returns a new object, and all of them share the balance IntellectualValueManager
	 * holds.
	 */
	public static PointsManager create(Context context) {
		return new PointsManager(context);
	}
}
