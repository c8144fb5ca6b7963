package com.rallalix.IntellectualQuestion.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's detective level, earned by right answers and kept in preferences. The question
 * screen shows its name as the title.
 */
public class LevelStore {
	private static final String PREFS_NAME = "LEVEL_SP_NAME";
	private static final String LEVEL_KEY = "LEVEL_SP_TAG";
	/** Right answers needed for each level. */
	private static final int[] RIGHT_COUNTS = { 0, 10, 30, 60, 100, 150, 210, 280, 360, 450 };
	private static final String[] NAMES = { "见习侦探", "初级侦探", "中级侦探", "高级侦探",
			"资深侦探", "王牌侦探", "特级侦探", "神探", "名侦探", "推理之王" };

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getLevelName(Context context) {
		// NAMES is indexed by the saved level, so it must stay as long as RIGHT_COUNTS.
		return NAMES[prefs(context).getInt(LEVEL_KEY, 0)];
	}

	/**
	 * Saves the level that rightCount reaches when it is above the saved one and returns its name;
	 * returns null when no new level is reached.
	 */
	public static String selectLevel(Context context, int rightCount) {
		int level = 0;
		// Example: 65 right answers passes 10, 30 and 60 but not 100, giving level 3.
		while (level + 1 < RIGHT_COUNTS.length && rightCount >= RIGHT_COUNTS[level + 1]) {
			level++;
		}
		// Levels only rise. A lower count never lowers the saved level.
		if (level <= prefs(context).getInt(LEVEL_KEY, 0)) {
			return null;
		}
		prefs(context).edit().putInt(LEVEL_KEY, level).commit();
		return NAMES[level];
	}
}
