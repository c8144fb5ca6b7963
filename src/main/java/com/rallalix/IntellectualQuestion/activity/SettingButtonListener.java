/*
 * Opens the MySetting screen, sets clickCount to 1 as the other navigation listeners do, and
 * records an onsetting analytics event after starting it.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SettingButtonListener implements View.OnClickListener {
    final MainActivity activity;

    SettingButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // show setting view

        Intent intent = new Intent(activity, MySetting.class);
        activity.clickCount = 1;
        activity.startActivity(intent);
        MobclickAgent.onEvent(activity, "onsetting");
    }
}
