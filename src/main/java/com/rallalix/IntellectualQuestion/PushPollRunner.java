/*
 * Runs endlessly on a worker thread for NotificationService, waking once a minute to poll a push
 * endpoint whose URL ends in a ts parameter. With no stored push timestamp it fetches one as a
 * baseline and shows nothing. Once it has one, it asks for newer pushes every MIN_POLL_COUNT
 * minutes, shows text pushes through the service and stores each new timestamp in SettingsDb under
 * pushtime. It stops only when it finds service.instance null at the top of a round.
 */
package com.rallalix.IntellectualQuestion;

import com.RalveRix.Logger;
import com.RalveRix.content.SettingsDb;
import com.rallalix.puzzlezhentan.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

class PushPollRunner implements Runnable {

    final static int POLL_INTERVAL_MS = 60 * 1000;

    final static int MIN_POLL_COUNT = 10;

    final NotificationService service;

    PushPollRunner(NotificationService notificationservice) {
        service = notificationservice;
    }

    public void run() {
        Logger.e("Notification", "ServiceRunner started.");
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(service.getResources().getString(R.string.push_check_URL))
                .append("?c=android&app=").
                append(service.getResources().getString(R.string.app_name_en)).append("&ts=");

        String pollUrl = stringbuffer.toString();
        SettingsDb db = new SettingsDb(service.getApplicationContext());
        int pushTime = 0;
        // Starts three short of MIN_POLL_COUNT, so with a stored timestamp the first poll comes
        // after three one-minute sleeps, as the count goes 8, 9, 10.
        int sleepMinutes = MIN_POLL_COUNT - 3;
        try {
            // A missing or non-numeric value leaves pushTime at 0, which sends the loop into the
            // baseline fetch.
            pushTime = Integer.parseInt(db.get("pushtime"));

        } catch (Exception exception) {
        }
        Logger.d("Notification(pushtime)", pushTime + "");
        int changeCount = 0;
        DateFormat simpledateformat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        do {
            if (service.instance == null)
                return;

            try {
                // An interrupt only cuts this wait short; the loop ends only through the instance
                // check above.
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (Exception exception1) {
            }

            sleepMinutes++;
            try {
                Logger.d("Notification(sleepMinutes)", sleepMinutes + "(after++)");

                // The baseline branch does not reset sleepMinutes, so counting goes on: from 7, a
                // baseline stored at 8 is followed by a full poll at 10.
                if (pushTime == 0) {
                    JSONObject jsonObject = service.fetchNotification(pollUrl + "");
                    if (jsonObject != null) {
                        // The server timestamp is in seconds; multiplying by 1000L gives
                        // milliseconds for the log and keeps the product from overflowing an int.
                        int currentTs = jsonObject.getInt("timestamp");
                        Logger.e("Notification", "get current push ts:" + currentTs + " "
                                + simpledateformat.format(new Date(currentTs * 1000L)));
                        // the counter goes up whether or not the timestamp can be stored
                        Logger.d("Notification(ts)", currentTs + "(change)" + changeCount++);

                        if (db.set("pushtime", String.valueOf(currentTs))) {
                            pushTime = currentTs;
                        } else {
                            Logger.warn("Notification", "set push timestamp to db failed");
                        }
                    }
                } else if (sleepMinutes >= MIN_POLL_COUNT) {
                    JSONObject jsonObject = service.fetchNotification(pollUrl + pushTime);
                    if (jsonObject != null) {
                        // any answer from the server restarts the countdown
                        sleepMinutes = 0;
                        int timestamp = jsonObject.getInt("timestamp");
                        JSONObject content = jsonObject.getJSONObject("content");
                        String pushId = content.getString("pushid");


                        if (timestamp > 0 && content != null && pushId != null) {
                            String type = content.getString("type");
                            if (type.equals("text")) {
                                Logger.e("Notification", "get new push ts:" + timestamp + " "
                                        + simpledateformat.format(new Date(timestamp * 1000L)));
                                ServerLogger.getInstance().sendLog("&action=getpush&pushtime=" +
                                        timestamp);
                                String text = content.getString("content");
                                // The timestamp is stored before the push is shown; if storing
                                // fails, nothing is shown and pushTime stays as it was, so the
                                // same push is requested again at the next poll.
                                if (db.set("pushtime", String.valueOf(timestamp))) {
                                    try {
                                        service.showNotification(text, timestamp);
                                    } finally {
                                        // This sits in finally so that pushTime still moves
                                        // forward when showNotification throws, and the same push
                                        // is not shown again.
                                        pushTime = timestamp;
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (Exception exception2) {
                // Any exception, such as a missing JSON key, ends only this round; the loop keeps
                // going.
                Logger.warn("Notification", "get server content failed:"
                        + exception2.toString());
            }
        } while (true);
    }
}
