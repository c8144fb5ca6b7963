/*
 * Background service that starts a PushPollRunner thread when it is created and has two
 * package-level helpers. fetchNotification downloads a JSON object from a URL and inflates gzip
 * bodies. showNotification posts a status bar notification that opens MainActivity with the
 * message and its pushts. The service cannot be bound, and instance points at it only between
 * onCreate and onDestroy.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.RalveRix.Logger;
import com.rallalix.IntellectualQuestion.activity.MainActivity;
import com.rallalix.puzzlezhentan.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class NotificationService extends Service {
    NotificationService instance = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns null on any failure, such as a bad URL, a connection or read error, a 10-second
     * connect or read timeout, a gzip error, or text that is not a JSON object; the error is
     * logged.
     */
    final JSONObject fetchNotification(final String url) {
        JSONObject jsonObject = null;
        try {
            URL imgURL = new URL(url);
            Logger.debug("Notification", "request for:" + url);
            HttpURLConnection conn = (HttpURLConnection) imgURL.openConnection();
            conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            InputStream jsonStream = conn.getInputStream();
            byte[] data = new byte[1024];
            int readed;

            // read json to buffer
            ByteArrayOutputStream stream = new ByteArrayOutputStream(1024);
            // Copies the raw body in chunks of up to 1024 bytes until read returns -1.
            while ((readed = jsonStream.read(data)) >= 0) {
                stream.write(data, 0, readed);
            }

            // disconnect the http connection
            conn.disconnect();

            // get real json string bytes
            String encoding = conn.getContentEncoding();
            // Only an exact "gzip" Content-Encoding is inflated; any other encoding, deflate
            // included, is decoded as UTF-8 text unchanged.
            if (encoding != null && encoding.equals("gzip")) {
                GZIPInputStream gzipis;
                gzipis = new GZIPInputStream(new ByteArrayInputStream(stream.toByteArray()));
                ByteArrayOutputStream rs = new ByteArrayOutputStream(1024);
                while ((readed = gzipis.read(data)) >= 0) {
                    rs.write(data, 0, readed);
                }
                stream.close();
                // Replaces the buffer so that the code below reads the inflated bytes.
                stream = rs;
            }

            // create json object
            String jsonStr = new String(stream.toByteArray(), "utf8");
            stream.close();
            // count only numbers these debug lines and grows once for each body read.
            Logger.debug("Notification(jsonStr)", jsonStr + "   (" + count++ + ")   ");
            jsonObject = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Notification", "get server notification failed:" + e.toString());
        }
        return jsonObject;
    }

    final void showNotification(final String message, final int pushts) {
        Logger.info("Notification", "send notification id:" + pushts);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        long cur = System.currentTimeMillis();
        // The notification uses every default sound, vibration and light, and it is removed when
        // tapped.
        Notification notification = new Notification(R.drawable.ic_launcher, message, cur);
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        Context mContext = getApplicationContext();
        String title = getApplicationContext().getString(R.string.app_name);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("text", message);
        notificationIntent.putExtra("pushts", pushts);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so a tap
        // carries the latest message and pushts.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification.setLatestEventInfo(mContext, title, message, contentIntent);
        // The fixed id 1 means each new notification replaces the one shown before.
        nm.notify(1, notification);
    }

    private int count = 0;

    @Override
    public void onCreate() {
        Logger.debug("NotificationService", "NotificationService onCreate");
        super.onCreate();
        instance = this;
        ServerLogger.getInstance().init(this);
        // Polling runs on its own thread rather than the main thread, because the network calls
        // above block.
        Thread t = new Thread(new PushPollRunner(this));
        t.start();
    }

    @Override
    public void onDestroy() {
        Logger.debug("NotificationService", "NotificationService onDestroy");
        instance = null;
        super.onDestroy();
    }
}
