// Stand-in for the Waps points-wall SDK: a stored balance from 0 that only awardPoints/spendPoints move; the offers list earns nothing.
package com.zlh.IQ;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConnect {
	public static final String CURRENCY_NAME = "积分";
	private static final String PREFS = "waps_points";
	private static final String KEY_BALANCE = "balance";
	private final SharedPreferences prefs;

	private AppConnect(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Every handle reads and writes the same stored balance. */
	public static AppConnect getInstance(Context context) {
		return new AppConnect(context);
	}

	public static AppConnect getInstance(String appKey, String channel, Context context) {
		return getInstance(context);
	}

	/** The stand-in has no offers to list, so nothing opens and nothing is earned. */
	public void showOffers(Context context) {
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, balance());
	}

	public void awardPoints(int points, UpdatePointsNotifier notifier) {
		prefs.edit().putInt(KEY_BALANCE, balance() + points).commit();
		notifier.getUpdatePoints(CURRENCY_NAME, balance());
	}

	public void spendPoints(int points, UpdatePointsNotifier notifier) {
		if (points > balance()) {
			notifier.getUpdatePointsFailed("insufficient points");
			return;
		}
		prefs.edit().putInt(KEY_BALANCE, balance() - points).commit();
		notifier.getUpdatePoints(CURRENCY_NAME, balance());
	}

	public void close() {
	}

	private int balance() {
		return prefs.getInt(KEY_BALANCE, 0);
	}
}
