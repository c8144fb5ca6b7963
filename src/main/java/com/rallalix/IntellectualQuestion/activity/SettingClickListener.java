/*
 * Opens the settings screen and logs an "onsetting" analytics event.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SettingClickListener implements View.OnClickListener {
    final SelectActivity activity;

    SettingClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MySetting.class);
        activity.startActivity(intent);
        MobclickAgent.onEvent(activity, "onsetting");
    }

}
