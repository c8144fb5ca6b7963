/*
 * Holds the helpers the other Robolectric tests share and checks the app's start. launch builds
 * the manifest's launcher activity, reports two question changes to it, then builds the screen it
 * starts. waitFor drives the main looper while polling a condition, and text and points read
 * screen state. The test sizes the level grid from the server's puzzle count and checks which
 * cells open a puzzle.
 */
package com.rallalix.IntellectualQuestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.activity.SectionActivity;
import com.rallalix.puzzlezhentan.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: the manifest's launcher, its splash, then the level grid. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ServerTest {

    /** Runs the main looper until done holds, failing after 20 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is checked on every turn, so a condition that never holds fails the test
        // instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-looper work due within the next 100 ms so posted and delayed messages
            // fire. The short sleep lets background threads post their results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Starts the launcher activity and follows its splash to the screen it opens. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the launcher declared in the manifest, so the test follows whatever class is
        // declared there.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(type, launcher).setup().get();
        ((ImageLoadListener) welcome).onQuestionChanged(1); // question changes reported during the splash
        ((ImageLoadListener) welcome).onQuestionChanged(2);
        // Peeking leaves the intent in place. getNextStartedActivity then removes it, so the check
        // below sees only a second start.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Later splash messages make no second move.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        Class<? extends Activity> nextType = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(nextType, next).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static int points() {
        return MainApp.getInstance().getPointsManager().getPoints();
    }

    static int serverCount() throws Exception {
        // Reads the puzzle count straight from the server. The regex drops every non-digit, so
        // {"count":23} becomes 23.
        try (InputStream in = new URL("http://127.0.0.1:8765/puzzle/count?type=all").openStream()) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return Integer.parseInt(json.replaceAll("\\D", ""));
        }
    }

    @Test
    public void launcherOpensLevelGridSizedFromServerCountWithFirstLevelOpen() throws Exception {
        Activity screen = launch();
        assertTrue(screen instanceof SectionActivity);
        GridView grid = screen.findViewById(R.id.section_grid_view);
        int count = serverCount();
        // Rounds up to the next multiple of five, adding a full row when count already is one: 23
        // gives 25, and 25 gives 30.
        int cells = count + 5 - count % 5;
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells);

        ListAdapter cellsAdapter = grid.getAdapter();
        Button first = cellsAdapter.getView(0, null, grid).findViewById(R.id.section_btn);
        assertEquals("1", first.getText().toString());
        // The cell at index count lies past the last level and shows no number.
        Button locked = cellsAdapter.getView(count, null, grid).findViewById(R.id.section_btn);
        assertEquals("", locked.getText().toString());

        // The second level is not reached yet: its cell opens nothing; the first opens its puzzle.
        cellsAdapter.getView(1, null, grid).findViewById(R.id.section_btn).performClick();
        // The locked cell started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        first.performClick();
        assertEquals("com.rallalix.IntellectualQuestion.activity.QuestionActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
