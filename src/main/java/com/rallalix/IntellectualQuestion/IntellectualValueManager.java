/*
 * Keeps the player's point balance and right and wrong answer counts as one lazily created,
 * process-wide instance. loadFromPreferences must run first: it reads the saved values and keeps
 * the Context that setScore later needs to save. The wall methods go through PointsManager and
 * copy its currentPoints into the local balance, while getPoints takes a waiting currentPoints
 * once and then zeroes it. Balance changes are written into the TextViews given to setPointView
 * and setSecondaryPointView, which sit in static fields until release clears them.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.RalveRix.points.PointsManager;
import com.rallalix.puzzlezhentan.R;

import java.text.DecimalFormat;

/**
 * 智力值管理器。智力值就是积分
 */
public class IntellectualValueManager {

	public static final String VALUE_KEY = "value_tag";
	public static final String RIGHT_COUNT_KEY = "rigth_count";
	public static final String WRONG_COUNT_KEY = "wrong_count";
	private static IntellectualValueManager INSTANCE = null;
	public static int DEFAULT_POINTS = 200;
	public static final int ZERO_VALUE = 0;
	private int points;
	private int rightCount = 0;
	private int wrongCount = 0;
	private static TextView pointView = null;
	private static TextView secondaryPointView = null;
	private Context context;
	private double rightRate;

	private IntellectualValueManager() {
	}

	public static synchronized IntellectualValueManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new IntellectualValueManager();
		}
		return INSTANCE;
	}

	/**
	 * 增加智力值并同步计数器中的当前值
	 */
	public void updatePointsFromWall(Activity activity, int increment) {
		PointsManager.awardPoints(activity, increment);
		PointsManager.getPoints(activity);
		points = PointsManager.currentPoints;
		Log.d("updatePoint", "addWallValue=" + PointsManager.currentPoints);
		if (secondaryPointView != null) {
			secondaryPointView.setText("" + MainApp.getInstance().valueManager.getPoints());
		}

	}

	/**
	 * 增加智力值
	 * 
	 * @param increment
	 */
	public void addPoints(int increment) {
		// Clamps at zero, so a balance of 5 with an increment of -8 ends at 0. pointView must have
		// been set beforehand, unlike secondaryPointView, which is skipped when null.
		points += increment;
		// 防止出现负数
		if (points < 0) {
			points = 0;
		}
		pointView.setText("" + MainApp.getInstance().valueManager.getPoints());
		if (secondaryPointView != null) {
			secondaryPointView.setText("" + MainApp.getInstance().valueManager.getPoints());
		}
		onPointsChanged();
	}

	/**
	 * 扣减智力值
	 * 
	 * @param activity
	 * @param increment
	 */
	public void spendPointsFromWall(Activity activity, int increment) {
		PointsManager.spendPoints(activity, increment);
		PointsManager.getPoints(activity);
		points = PointsManager.currentPoints;
		Log.d("",
				"现在更新完的从FLL得到的智力值是" + points);
		if (secondaryPointView != null) {
			secondaryPointView.setText("" + MainApp.getInstance().valueManager.getPoints());
		}
	}

	/**
	 * 智力值可能发生变更时触发事件
	 */
	public void onPointsChanged() {
	}

	/**
	 * 重置智力值
	 */
	public void resetPoints() {
		// Sets -1 rather than DEFAULT_POINTS; nothing in this class saves that value.
		points = -1;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
		if (this.rightCount < 0) {
			this.rightCount = 0;
		}
	}

	public void setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
		if (this.wrongCount < 0) {
			this.wrongCount = 0;
		}
	}

	/**
	 * 取得智力值
	 * 
	 * @return
	 */
	public int getPoints() {
		// 积分墙返回的余额只取一次，之后的增减不被旧余额覆盖
		if (PointsManager.currentPoints != 0) {
			// For example, a currentPoints of 350 becomes the balance and is reset to 0, so a
			// later addPoints(-50) leaves 300 instead of being overwritten by 350 again.
			points = PointsManager.currentPoints;
			PointsManager.currentPoints = 0;
		}
		Log.e(" IntellectualValueManager.scorePoint", " value value="
				+ points);
		return points;
	}

	public int getRightCount() {
		return rightCount;
	}

	public int getWrongCount() {
		return wrongCount;
	}

	/**
	 * 从配置中装入预设值
	 * 
	 * @param context
	 */
	public void loadFromPreferences(Context context) {
		this.context = context;
		SharedPreferences preferences = context.getSharedPreferences(context
				.getResources().getString(R.string.app_name),
				Context.MODE_PRIVATE);
		// Falls back to DEFAULT_POINTS (200) when nothing is saved, and to 0 for both counters.
		int value = preferences.getInt(VALUE_KEY, DEFAULT_POINTS);
		this.points = value;
		this.rightCount = preferences.getInt(RIGHT_COUNT_KEY, 0);
		this.wrongCount = preferences.getInt(WRONG_COUNT_KEY, 0);
	}

	/**
	 * 获取正确率文本
	 * 
	 * @return
	 */
	public String getRightRateText() {
		DecimalFormat df;
		// With no answers yet this returns an empty string instead of dividing by zero; otherwise
		// 3 right and 1 wrong gives 0.75, formatted as "75.00".
		if (rightCount + wrongCount != 0) {
			rightRate = (double) rightCount / (double) (rightCount + wrongCount);
			df = new DecimalFormat("#.00");
			return df.format(rightRate * 100);
		}
		return "";

	}

	public void setSecondaryPointView(TextView secondaryPointView) {
		IntellectualValueManager.secondaryPointView = secondaryPointView;
	}

	public void setPointView(TextView pointView) {
		IntellectualValueManager.pointView = pointView;
	}

	/**
	 * The id the server knows this user by: the device id.
	 */
	public String getUserId() {
		return MainApp.deviceId;
	}

	/**
	 * Sets the balance to score and stores it under VALUE_KEY, where loadFromPreferences reads it.
	 */
	public void setScore(int score) {
		// Relies on the Context kept by loadFromPreferences; commit writes synchronously and
		// returns success, which is ignored here.
		points = score;
		context.getSharedPreferences(context.getResources().getString(R.string.app_name),
				Context.MODE_PRIVATE).edit().putInt(VALUE_KEY, points).commit();
	}

	/**
	 * Drops the point views, so a closed screen's views are not kept.
	 */
	public void release() {
		pointView = null;
		secondaryPointView = null;
	}
}
