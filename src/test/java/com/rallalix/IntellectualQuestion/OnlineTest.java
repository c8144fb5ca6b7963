/*
 * Exercises the networked parts of start-up against the local test server. It covers the daily
 * check-in, the startup config and ad intervals, the server alert that installs a downloaded
 * package, config parsing, the background download service, the ad filter and the push poll.
 * Helpers move time along without real waiting: wake interrupts sleeping worker threads,
 * leaveAndReturn runs the activity lifecycle around an absence, and serveCopyWith points the
 * server at altered data. The tests that use serveCopyWith clear its system property in finally.
 */
package com.rallalix.IntellectualQuestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RalveRix.content.SettingsDb;
import com.RalveRix.content.XmlConfigParser;
import com.RalveRix.server.DownFileService;
import com.RalveRix.util.Md5Utils;
import com.rallalix.IntellectualQuestion.activity.MainActivity;
import com.rallalix.IntellectualQuestion.ads.AdFilter;
import com.rallalix.IntellectualQuestion.ads.InterstitialAds;
import com.rallalix.IntellectualQuestion.view.RewardDialog;
import com.rallalix.puzzlezhentan.R;
import com.rallalix.server.PuzzleServer;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xml.sax.InputSource;

/** What SectionActivity and MainApp do online: check-in, startup config, alert, downloads, ads, push. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest extends ServerTest {
    /**
     * Its MD5 is the base name under which the downloaded package is stored in external storage.
     */
    static final String APK_URL = "http://127.0.0.1:8765/download/puzzle.apk";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Wakes the sleeping background thread whose stack runs a method of owner, as time passing would. */
    static void wake(String owner) {
        // Scans every live thread's stack. A thread with any frame of the named class is
        // interrupted once, and the inner loop stops for that thread.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().equals(owner)) {
                    t.interrupt();
                    break;
                }
            }
        }
    }

    /** The user leaves the screen (pause, stop), is away until back holds, then returns to it. */
    static void leaveAndReturn(Activity screen, BooleanSupplier back) throws Exception {
        // A bare Instrumentation calls the lifecycle methods directly on the already created
        // activity.
        Instrumentation in = new Instrumentation();
        in.callActivityOnPause(screen);
        in.callActivityOnStop(screen);
        // The screen stays stopped while the main looper runs, until back holds.
        LaunchTest.waitFor(back);
        in.callActivityOnRestart(screen);
        in.callActivityOnStart(screen);
        in.callActivityOnResume(screen);
    }

    /** The server from here on serves a copy of its data in which file name holds content. */
    static void serveCopyWith(String name, String content) throws Exception {
        // Copies the whole data tree to a temporary directory, so the stub files themselves stay
        // untouched.
        Path data = Files.createTempDirectory("data"), from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(f).toString());
                // Files.walk yields each directory before its contents, so parent directories
                // exist before files are copied into them.
                if (!Files.isDirectory(f)) Files.copy(f, to); else Files.createDirectories(to);
            }
        }
        // Overwrites or adds the single named file, then the property points the server at the
        // copy.
        Files.write(data.resolve(name), content.getBytes(StandardCharsets.UTF_8));
        System.setProperty("puzzleserver.data", data.toString());
    }

    @Test
    public void checkInOnceADayShowsRewardAndSetsServerTotal() throws Exception {
        // A fresh id on every run makes the server treat the device as a new user.
        MainApp.deviceId = "online-user-" + System.nanoTime(); // a user the server has not seen
        Activity section = LaunchTest.launch();
        LaunchTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("智力值 +5", ((TextView) reward.findViewById(R.id.content_text_invalue)).getText().toString());
        // The server's total for a new user is the 200 starting points; the reward is added.
        assertEquals("205", ((TextView) reward.findViewById(R.id.content_text_value)).getText().toString());
        assertEquals(205, IntellectualValueManager.getInstance().getPoints());
        // The check-in stamp is kept in preferences named after the app. The default 0 means no
        // check-in yet.
        String stamp = app().getSharedPreferences(app().getString(R.string.app_name), 0)
                .getString(SignInManager.SIGN_IN_TAG, "0");
        assertNotEquals("0", stamp);

        // Back on the grid the same day: the check-in runs again and gives nothing.
        reward.dismiss();
        // Returns at once, and the resume triggers the check-in a second time.
        leaveAndReturn(section, () -> true);
        long end = System.currentTimeMillis() + 2000;
        // Runs the looper for two seconds, long enough for a second reward dialog to appear if one
        // were shown.
        LaunchTest.waitFor(() -> System.currentTimeMillis() > end);
        // The latest dialog is still the first one, so no new reward was shown.
        assertSame(reward, ShadowDialog.getLatestDialog());
        assertEquals(205, IntellectualValueManager.getInstance().getPoints());
    }

    @Test
    public void startupConfigCountsLaunchAndSetsAdIntervals() throws Exception {
        // These preset values differ from the server's, so the assertions can see the config being
        // applied.
        InterstitialAds.setShortIntervalSeconds(100);
        InterstitialAds.setLongIntervalSeconds(180);
        InterstitialAds.setMinIntervalSeconds(60);
        LaunchTest.launch();
        // The minimum moving from 60 to 180 shows the config has arrived. The short and long
        // intervals are set with it.
        LaunchTest.waitFor(() -> InterstitialAds.minIntervalSeconds == 180);
        assertEquals(30, InterstitialAds.shortIntervalSeconds);
        assertEquals(60, InterstitialAds.longIntervalSeconds);
        // One launch, counted from zero.
        assertEquals(1, app().getSharedPreferences("timeCount", 0).getInt("timeCount", 0));
        // A first start shows no alert: its interval counts from now.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // The first-show flag is cleared, so later starts measure the interval from this one.
        assertFalse(app().getSharedPreferences("alertFirstShow", 0).getBoolean("alertFirstShow", true));
    }

    @Test
    public void serverAlertAfterItsIntervalInstallsTheDownloadedApk() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Places a ready copy of the package at the path a download would use.
        File apk = new File(Environment.getExternalStorageDirectory(), Md5Utils.md5(APK_URL) + ".apk");
        Files.write(apk.toPath(), Files.readAllBytes(Paths.get("stubs/server/data/puzzle.apk")));
        // First started two days ago.
        app().getSharedPreferences("alertFirstShow", 0).edit().putBoolean("alertFirstShow", false).commit();
        app().getSharedPreferences("duringTime", 0).edit()
                .putLong("duringTime", System.currentTimeMillis() - 2 * 86400000L).commit();

        Activity section = LaunchTest.launch();
        LaunchTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(alert).getTitle().toString());
        // The shown alert's id is stored.
        assertEquals(2, app().getSharedPreferences("alertID", 0).getInt("alertID", 0));

        // Accepting the alert starts a view intent for the stored package file.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LaunchTest.waitFor(() -> shadowOf(section).peekNextStartedActivity() != null);
        Intent install = shadowOf(section).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void startupConfigKeepsBadgeAndWholeSplitValues() {
        XmlConfigParser parser = new XmlConfigParser();
        assertTrue(parser.parse(new InputSource(new StringReader("<config><moreBadge><id>3</id><badge>新</badge>"
                + "</moreBadge><title>A&amp;B</title></config>"))));
        assertEquals("新", parser.getConfig().getMoreBadge().getBadge());
        assertEquals("3", parser.getConfig().getMoreBadge().getId());
        assertEquals("A&B", parser.getExtras().get("title"));
    }

    @Test
    public void backgroundDownloadOnWifiSavesApkAndBroadcasts() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected wifi network before launch.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LaunchTest.launch();
        // A one-element array lets the lambda hand back the captured service intent.
        Intent[] start = new Intent[1];
        LaunchTest.waitFor(() -> {
            for (Intent i : shadowOf(app()).getAllStartedServices()) {
                if (i.getComponent().getClassName().equals(DownFileService.class.getName())) {
                    start[0] = i;
                }
            }
            return start[0] != null;
        });
        ServiceController<DownFileService> service = Robolectric.buildService(DownFileService.class, start[0]);
        // Creates the service and delivers the captured intent with start id 1.
        service.create().startCommand(0, 1);
        File apk = new File(Environment.getExternalStorageDirectory(), Md5Utils.md5(APK_URL) + ".apk");
        LaunchTest.waitFor(() -> {
            // Each poll interrupts the download thread in case it is sleeping between steps.
            wake("com.RalveRix.server.DownloadThread");
            return shadowOf(app()).getBroadcastIntents().stream()
                    .anyMatch(i -> DownFileService.ACTION_COMPLETE.equals(i.getAction()));
        });
        // A null intent, which is what the system passes when it restarts a sticky service.
        service.get().onStartCommand(null, 0, 2); // the system restarts the sticky service
        service.destroy();
        // The saved file has the full size of the source package, and no .tmp file is left beside
        // it.
        assertEquals(Files.size(Paths.get("stubs/server/data/puzzle.apk")), apk.length());
        assertFalse(new File(apk.getParent(), Md5Utils.md5(APK_URL) + ".tmp").exists());
        // The finished download is logged to the server with alert id 2.
        LaunchTest.waitFor(() -> PuzzleServer.getRecords("/log").stream()
                .anyMatch(r -> r.contains("category=bgdownload&action=finish&alertid=2")));
    }

    @Test
    public void adFilterFromServerKeepsBannerOutOfThePuzzleScreen() throws Exception {
        // The served copy turns the banner filter on and the interstitial filter off.
        serveCopyWith("adfilter.xml", "<filter><banner_filter>1</banner_filter><instl_filter>0</instl_filter></filter>");
        AdFilter.getInstance().load(app()); // MainApp.onCreate's load may have run before the copy
        Activity section;
        try {
            section = LaunchTest.launch();
            LaunchTest.waitFor(() -> AdFilter.getInstance().getBannerEnabled());
        } finally {
            // Cleared even on failure, so later tests see the original data.
            System.clearProperty("puzzleserver.data");
        }
        assertFalse(AdFilter.getInstance().getInterstitialEnabled());
        section.findViewById(R.id.section_begin_btn).performClick();
        Intent next = shadowOf(section).getNextStartedActivity();
        Activity question = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // No banner was added to the puzzle screen's ad container.
        assertEquals(0, ((ViewGroup) question.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void returningFromBackgroundAsksForComebackInterstitial() throws Exception {
        Activity section = LaunchTest.launch();
        // Reflection sets the private source field to a known value so its change can be seen.
        Field opFrom = InterstitialAds.class.getDeclaredField("opFrom");
        opFrom.setAccessible(true);
        opFrom.set(null, "unknown");
        // Away past MainApp's timer: ReadyFlagTask marks the app ready 2 s after the screen pauses.
        leaveAndReturn(section, () -> MainApp.getInstance().initialized);
        // Returning after the ready flag is set requests the comeback interstitial and resets the
        // flag.
        assertEquals("background_comeback", opFrom.get(null));
        assertFalse(MainApp.getInstance().initialized);
    }

    @Test
    public void pushPollShowsNotificationThatOpensMainActivity() throws Exception {
        // The application's start has already requested the notification service, and its intent
        // is taken here.
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, start);
        service.create();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A new user's first poll keeps the server's current push time and shows nothing.
        LaunchTest.waitFor(() -> {
            wake("com.rallalix.IntellectualQuestion.PushPollRunner"); // each wake is one poll interval
            return "1735689600".equals(new SettingsDb(app()).get("pushtime"));
        });
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // A later push time with push id 2 makes the next poll show a notification.
        serveCopyWith("push.properties", "timestamp=1735776000\npushid=2\ntype=text\ncontent=新的侦探谜题已经上线，快来挑战吧！\n");
        try {
            LaunchTest.waitFor(() -> {
                wake("com.rallalix.IntellectualQuestion.PushPollRunner");
                return !shadowOf(nm).getAllNotifications().isEmpty();
            });
        } finally {
            System.clearProperty("puzzleserver.data");
        }
        service.destroy();
        wake("com.rallalix.IntellectualQuestion.PushPollRunner");
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification opens MainActivity with the push text and time as extras.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("新的侦探谜题已经上线，快来挑战吧！", open.getStringExtra("text"));
        assertEquals(1735776000, open.getIntExtra("pushts", 0));
        // The stored push time has moved to the new push.
        assertEquals("1735776000", new SettingsDb(app()).get("pushtime"));
        // The poll request that reports the new push time reached the server log.
        LaunchTest.waitFor(() -> PuzzleServer.getRecords("/log").stream()
                .anyMatch(r -> r.contains("&action=getpush&pushtime=1735776000")));
    }
}
