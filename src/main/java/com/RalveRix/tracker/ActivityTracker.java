package com.RalveRix.tracker;

import android.app.Activity;

import com.RalveRix.Logger;

/**
 * Notes the end of an activity in the app's log.
 */
public class ActivityTracker {

    public static void onActivityDestroyed(Activity activity) {
        // Only the simple class name is logged, at debug level.
        Logger.debug("ActivityTracker", activity.getClass().getSimpleName() + " destroyed");
    }

}
