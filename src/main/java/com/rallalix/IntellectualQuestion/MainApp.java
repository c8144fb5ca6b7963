/*
 * Application subclass that builds the app's shared managers when the process starts and exposes
 * them through a static instance. onCreate sets log and ad settings, initializes the question,
 * comment image, image and value managers and the answer statistics, creates the signed-in user
 * queue, reads the device id, and then starts NotificationService. startTimer schedules a one-shot
 * ReadyFlagTask after delayMillis (2000 ms), and stopTimer cancels it and clears initialized.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Application;
import android.graphics.Bitmap;

import com.RalveRix.AppHelper;
import com.RalveRix.Ad.AdConfig;
import com.RalveRix.content.XmlConfigParser;
import com.RalveRix.video.VideoAds;
import com.rallalix.IntellectualQuestion.ads.AdFilter;
import com.rallalix.IntellectualQuestion.comment.CommentImageManager;
import com.rallalix.IntellectualQuestion.stats.AnswerStats;
import com.rallalix.IntellectualQuestion.stats.PointsManager;
import com.rallalix.IntellectualQuestion.stats.PointsManagerFactory;
import com.rallalix.IntellectualQuestion.log.ClientLog;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.user.UserInfo;
import com.rallalix.puzzlezhentan.R;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public class MainApp extends Application {
    public static final String TAG = "MainApp";
    /**
     * Set in onCreate, so it is null until the Application has been created.
     */
    public static MainApp instance;

    public QuestionManager questionManager;
    public CommentImageManager commentImageManager;
    public IntellectualValueManager valueManager;
    public ImageManager imageManager;
    public AnswerStats answerStats;

    public static Queue<UserInfo> signedInUsers = null;
    public static Bitmap cachedBitmap = null;
    public static String deviceId = null;
    public static XmlConfigParser xmlConfigParser = null;

    public PointsManager pointsManager;

    private Timer timer;
    private TimerTask timerTask;

    private final long delayMillis = 2000;

    public static MainApp getInstance() {
        return instance;
    }

    public void setPointsManager(PointsManager pointsManager) {
        this.pointsManager = pointsManager;
    }

    /**
     * Lazily creates the points manager on first use unless setPointsManager already supplied it.
     */
    public PointsManager getPointsManager() {
        if (pointsManager == null) {
            pointsManager = PointsManagerFactory.create(this);
        }
        return pointsManager;
    }

    public void startTimer() {
        // Each call makes a new Timer and task and replaces both fields, so a later stopTimer
        // cancels only the latest pair.
        timer = new Timer();
        timerTask = new ReadyFlagTask(this);
        timer.schedule(timerTask, delayMillis);
    }

    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // initialized is cleared on every stopTimer call, even when no timer was ever started.
        initialized = false;
    }

    public boolean initialized = false;

    public void onIdle() {
    }

    public void onCreate() {
        super.onCreate();
        ClientLog.setAppName("puzzlemeirizhiliti");
        ClientLog.setAppVersion("1.0");

        // instance is set before the managers below are built, so getInstance is non-null while
        // they are set up.
        instance = this;
        AppHelper.app = this;
        AppHelper.context = this;

        AdConfig.setMogoId(getResources().getString(R.string.mogo_id));
        AdConfig.setMmadUidAndKey(getResources().getString(R.string.mmad_id),null);
        AdConfig.setAzAppKey(getResources().getString(R.string.azad_id));
        AdConfig.init(this);

        // Logging is enabled only when the log_state string, after trimming, is exactly "open".
        if (getResources().getString(R.string.log_state).trim().equals("open"))
        {
            Logger.logEnabled = true;
        }else{
            Logger.logEnabled = false;
        }

        questionManager = QuestionManager.getInstance();
        // The question manager gets a MainAppCallbackAdapter that wraps this app as its init
        // callback.
        questionManager.init(this, new MainAppCallbackAdapter(this));
        commentImageManager = CommentImageManager.getInstance();
        commentImageManager.init(this);

        imageManager = ImageManager.getInstance();
        imageManager.init(this);

        valueManager = IntellectualValueManager.getInstance();
        valueManager.loadFromPreferences(this);

        answerStats = AnswerStats.getInstance(this);

        // Each process start begins with an empty queue of signed-in users.
        signedInUsers = new LinkedList<UserInfo>();

        deviceId = AppHelper.getDeviceId(getApplicationContext());

        VideoAds.init(this, getString(R.string.youmi_video_app_id),
                getString(R.string.youmi_video_secret_key), false);

        AdFilter.getInstance().load(this);
        // The service is started last, after all the managers above are set up.
        startService(new android.content.Intent(this, NotificationService.class));
    }
}
