package com.rallalix.IntellectualQuestion.activity;

import android.app.Activity;

/**
 * Base of WelcomeActivity: a plain Activity.
 */
public abstract class AbstractActivity extends Activity {
}
