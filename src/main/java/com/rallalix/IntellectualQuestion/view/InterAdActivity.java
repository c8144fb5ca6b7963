/*
 * Activity whose onStart passes itself to both a overloads of the shared g instance, and also to
 * a_2 when MainApp's boolean f is true; onPause and onStart each end with a MainApp call.
 */
package com.rallalix.IntellectualQuestion.view;

import android.app.Activity;

import com.RalveRix.a.g;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.c.a_2;

public class InterAdActivity extends Activity {
	@Override
	protected void onPause() {
		super.onPause();
		MainApp.a().c();
	}

	@Override
	protected void onStart() {
		super.onStart();
		g adManager = g.a();
		adManager.a(this, null, null);
		adManager.a(this);
		if (MainApp.a().f) {
			a_2.a().a(this, false);
		}
		MainApp.a().d();
	}
}
