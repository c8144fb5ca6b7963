/*
 * Keeps one lazily created instance whose Toast field remembers the last toast shown, so each new
 * score message can cancel the old one first.
 */
package com.RalveRix.widget;

import android.content.Context;
import android.widget.Toast;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.puzzlezhentan.R;

/**
 * 智力值提示：一个Toast，显示计分之后的智力值。单例，新的提示替换还在显示的旧提示。
 */
public class FLToast {
	private static FLToast instance = null;
	private Toast toast = null;

	private FLToast() {
	}

	public static synchronized FLToast getInstance() {
		if (instance == null) {
			instance = new FLToast();
		}
		return instance;
	}

	/**
	 * 显示当前的智力值，在加分或扣分之后调用。
	 * @param context
	 */
	public static void showScoreAdd(Context context) {
		FLToast flToast = getInstance();
		String text = String.format("当前%s：%d", context.getString(R.string.name_for_points),
				MainApp.getInstance().getPointsManager().getScore());
		// Cancelling first keeps only one score toast on screen when several score changes arrive
		// quickly.
		if (flToast.toast != null) {
			flToast.toast.cancel();
		}
		flToast.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		flToast.toast.show();
	}
}
