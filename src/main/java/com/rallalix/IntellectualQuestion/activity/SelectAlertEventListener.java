/*
 * Reports update-alert events from the select screen to Umeng analytics. Each callback sends a
 * string map keyed by "alertId" under its own event name.
 */
package com.rallalix.IntellectualQuestion.activity;

import com.RalveRix.content.XmlConfigParser;
import com.RalveRix.server.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class SelectAlertEventListener implements UpdateListener {
    final SelectActivity activity;

    SelectAlertEventListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded(XmlConfigParser config) {

        Map<String, String> map = new HashMap<String, String>();
        // The id is read through config.getConfig().getAlert(), so the loaded config must contain
        // an alert.
        map.put("alertId", config.getConfig().getAlert().getId());
        MobclickAgent.onEvent(activity, "show_dialog", map);
    }

    @Override
    public void onVersionChanged(String newVersion) {

        Map<String, String> map = new HashMap<String, String>();
        // The version string goes under the "alertId" key.
        map.put("alertId", newVersion);
        MobclickAgent.onEvent(activity, "satisfied_show_dialog", map);
    }

    @Override
    public void onUpdateAvailable(String alertId, boolean newUpdate) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("alertId", alertId);
        // The boolean becomes the text yes or no under the "dialog" key.
        if (newUpdate) {
            map.put("dialog", "yes");
        } else {
            map.put("dialog", "no");
        }
        MobclickAgent.onEvent(activity, "show_dialog_click", map);
    }
}
