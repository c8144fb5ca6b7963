package com.rallalix.IntellectualQuestion.stats;

import android.app.Activity;
import android.content.Context;

import com.RalveRix.points.PointsListener;
import com.rallalix.IntellectualQuestion.IntellectualValueManager;

import java.util.ArrayList;

/**
 * The points (智力值) balance. The balance is IntellectualValueManager's; every change is stored
 * through its setScore and reported to the registered listeners with the new balance.
 * Costs may come negative: spendPoints takes their absolute value.
 */
public class PointsManager {
	private Context context;
	private final ArrayList<PointsListener> listeners = new ArrayList<PointsListener>();

	/**
	 * The constructor is package-private, so outside this package instances come from
	 * PointsManagerFactory.
	 */
	PointsManager(Context context) {
		this.context = context;
	}

	public int getPoints() {
		return IntellectualValueManager.getInstance().getPoints();
	}

	public int getScore() {
		return getPoints();
	}

	public void addPoints(int points) {
		IntellectualValueManager values = IntellectualValueManager.getInstance();
		// The balance never goes below zero. A balance of 3 plus -8 stores 0.
		values.setScore(Math.max(0, values.getPoints() + points));
		refresh();
	}

	public void addScore(int score) {
		addPoints(score);
	}

	public void spendPoints(int cost) {
		// A cost of -8 or 8 both take 8 points, so spending can never add points.
		addPoints(-Math.abs(cost));
	}

	public void load(Context context) {
		setContext(context);
		refresh();
	}

	public void init(Context context) {
		load(context);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setActivity(Activity activity) {
		setContext(activity);
	}

	public void addPointsListener(PointsListener listener) {
		// A listener added twice is still called only once per change.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removePointsListener(Object listener) {
		listeners.remove(listener);
	}

	public void setPointsListener(PointsListener listener) {
		// Replaces every registered listener with this one.
		listeners.clear();
		listeners.add(listener);
	}

	public void release() {
		listeners.clear();
	}

	/**
	 * Reports the current balance to every listener.
	 */
	public void refresh() {
		int points = getPoints();
		// Iterating over a copy lets a listener add or remove itself inside onPointsChanged.
		for (PointsListener listener : new ArrayList<PointsListener>(listeners)) {
			listener.onPointsChanged(points);
		}
	}

	public void refreshPoints(Context context) {
		setContext(context);
		refresh();
	}

	/**
	 * True when the points wall SDK is present.
	 */
	public boolean isOfferWallEnabled() {
		try {
			// The class is looked up by name, so this check compiles and runs without it present.
			Class.forName("com.zlh.IQ.AppConnect");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public void showOfferWall(Activity activity) {
		com.RalveRix.points.PointsManager.showOffers(activity);
	}
}
