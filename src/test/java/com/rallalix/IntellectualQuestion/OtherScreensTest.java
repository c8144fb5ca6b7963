/*
 * Robolectric tests that drive the app's screens against the local puzzle server. Each test first
 * waits out the app's start, then opens a screen by its Intent and acts on its views. The static
 * helpers build on one another: open sets an Intent's target and brings the activity up,
 * drainTasks waits behind the serial AsyncTask queue, start launches and waits for the first page
 * and the queued check-in, and openPuzzle goes from the all-puzzles list into MainActivity at a
 * chosen row. Loads, toasts, dialogs and images arrive asynchronously, so they are awaited with
 * LaunchTest.waitFor rather than assumed. Tests that stop the server restart it on port 8765 in a
 * finally block so that later tests can still reach it.
 */
package com.rallalix.IntellectualQuestion;

import static com.rallalix.IntellectualQuestion.LaunchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adsmogo.interstitial.AdsMogoInterstitialManager;
import com.rallalix.IntellectualQuestion.activity.AlertDialogType;
import com.rallalix.IntellectualQuestion.activity.AnalysisActivity;
import com.rallalix.IntellectualQuestion.activity.MainActivity;
import com.rallalix.IntellectualQuestion.activity.MyCollection;
import com.rallalix.IntellectualQuestion.activity.MySetting;
import com.rallalix.IntellectualQuestion.activity.QuestionListActivity;
import com.rallalix.IntellectualQuestion.activity.ShareLoginView;
import com.rallalix.IntellectualQuestion.activity.SelectActivity;
import com.rallalix.IntellectualQuestion.comment.PuzzleComment;
import com.rallalix.IntellectualQuestion.comment.ViewComment;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.stats.PointsManager;
import com.rallalix.IntellectualQuestion.view.LoadFailedDialog;
import com.rallalix.IntellectualQuestion.view.RewardDialog;
import com.rallalix.IntellectualQuestion.view.ShareSuccessDialog;
import com.rallalix.puzzlezhentan.R;
import com.rallalix.server.PuzzleServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The other version's screens, each opened by its Intent after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends ServerTest {

    /**
     * setClass fills in the Intent's component, so callers pass only extras; setup then drives the
     * activity through creation to a resumed, visible screen before get returns it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    /** Lets the tasks the start queued (its check-in) finish: AsyncTasks run one after another. */
    static void drainTasks() throws Exception {
        // The marker does no work of its own, so reaching FINISHED only shows that its turn in the
        // serial queue came after everything queued before it.
        AsyncTask<Void, Void, Void> marker = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }.execute();
        LaunchTest.waitFor(() -> marker.getStatus() == AsyncTask.Status.FINISHED);
    }

    /** The app's start, waited out: its first page of puzzles is in and its check-in is done. */
    static void start() throws Exception {
        LaunchTest.launch();
        // The current question list stays empty until the first page arrives from the server, so
        // this wait marks the end of that load.
        LaunchTest.waitFor(() -> !QuestionManager.getInstance().getCurrentQuestions().isEmpty());
        // Draining here keeps the check-in's points change and dialog out of what each test then
        // measures.
        drainTasks();
    }

    @Test
    public void selectListsCategoriesOpensListsAndSettingsAndShowsCheckInReward() throws Exception {
        start();
        // The id is set after start, so the launch's check-in used the earlier id and
        // SelectActivity checks in again under this fresh one, producing the reward dialog awaited
        // below.
        MainApp.deviceId = "other-device-" + System.nanoTime(); // a device not checked in today
        ActivityController<SelectActivity> controller = Robolectric.buildActivity(SelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)).setup();
        SelectActivity select = controller.get();

        ListView list = select.findViewById(R.id.question_class_list);
        assertEquals(1, list.getAdapter().getCount()); // "all" is left out
        // Only the recommended category remains, so row 0 must carry its label.
        assertEquals("推荐", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.class_name)).getText().toString());
        list.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // start in order.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("recommend", next.getStringExtra("class"));
        // The hot entry opens the same recommended list as row 0.
        select.findViewById(R.id.hot_item).performClick();
        assertEquals("recommend", shadowOf(select).getNextStartedActivity().getStringExtra("class"));
        select.findViewById(R.id.setting_image).performClick();
        assertEquals(MySetting.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // The check-in reward comes back asynchronously, so its dialog is awaited rather than read
        // at once.
        LaunchTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("智力值 +5", ((TextView) reward.findViewById(R.id.content_text_invalue)).getText().toString());
        // The dialog shows the total after the +5, read from the same points manager the screens
        // use.
        assertEquals("" + IntellectualValueManager.getInstance().getPoints(),
                ((TextView) reward.findViewById(R.id.content_text_value)).getText().toString());
        LaunchTest.waitFor(() -> GameState.getVideoReward() == 20); // startup config's video_reward_points

        // The stub manager drops the default slot only in removeDefaultInterstitialInstance, so
        // these two checks show that tearing the screen down calls it.
        assertTrue(AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia());
        controller.pause().stop().destroy();
        assertTrue(!AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia());
    }

    @Test
    public void questionListLoadsCategoryWithImagesSwitchesCategoryAndOpensPuzzle() throws Exception {
        start();
        PuzzleServer.stop(); // the category's first load fails without the server
        QuestionListActivity screen;
        // The finally block restarts the server even if the wait fails, so later tests are not
        // left without it.
        try {
            screen = open(QuestionListActivity.class, new Intent().putExtra("class", "recommend"));
            LaunchTest.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("题目加载失败"));
        } finally {
            PuzzleServer.start(8765);
        }
        TextView title = screen.findViewById(R.id.title_text);
        ListView list = screen.findViewById(R.id.question_list);
        assertEquals("推荐", title.getText().toString());
        // The failed load leaves the list empty while the title already shows the category from
        // the extra.
        assertEquals(0, list.getAdapter().getCount());

        screen.findViewById(R.id.selector).performClick();
        // The selector shows its categories in a popup whose content view is a ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView classes = (ListView) popup.getContentView();
        classes.performItemClick(null, 1, 1); // 推荐 again: still empty, so it loads
        // Picking a category closes the popup before the load finishes.
        assertTrue(!popup.isShowing());
        LaunchTest.waitFor(() -> "题目加载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The page holds 5 puzzles; openPuzzle(4) below relies on that when it opens the last one.
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Images load after the rows exist, so the image view turns visible only later.
        LaunchTest.waitFor(() -> row.findViewById(R.id.question_image).getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.selector).performClick();
        classes.performItemClick(null, 0, 0); // 全部
        // Switching to 全部 retitles the screen without waiting, because its rows come from what is
        // already loaded.
        assertEquals("全部", title.getText().toString());
        list.performItemClick(null, 1, 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Clicking row 1 sets the shared progress to that row index before the puzzle screen
        // starts.
        assertEquals(1, QuestionManager.getInstance().getCurrentProgress());
    }

    /** The app's start, then the list of all puzzles, then its first row: the puzzle screen. */
    static MainActivity openPuzzle(int row) throws Exception {
        start();
        // The row is clicked with no wait, which relies on the all list being filled from what
        // start already loaded.
        QuestionListActivity list = open(QuestionListActivity.class, new Intent().putExtra("class", "all"));
        ((ListView) list.findViewById(R.id.question_list)).performItemClick(null, row, row);
        // The Intent the list started is handed to a real MainActivity, so the puzzle screen
        // receives the same extras the app would send.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void puzzleScreenAnswersGoesNextSkipsGoesBackAndRedoes() throws Exception {
        MainActivity main = openPuzzle(0);
        // The starting balance is the base for every sum checked below.
        int points = Integer.parseInt(text(main, R.id.current_value));
        assertEquals("足迹推理", text(main, R.id.type_text));
        assertEquals("未答题", text(main, R.id.state_top_text));
        // Submitting with no choice only shows a toast; no answer dialog opens and no points
        // change.
        main.findViewById(R.id.state_button_layout).performClick();
        assertEquals("请先选择答案", ShadowToast.getTextOfLatestToast());

        ListView answers = main.findViewById(R.id.anwsers);
        answers.performItemClick(null, 1, 1); // the right one: +10
        main.findViewById(R.id.state_button_layout).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("恭喜，答对了！", text(answer, R.id.hint_text));
        assertEquals("+10", text(answer, R.id.score));
        // The main screen's balance is updated as soon as the answer is judged, before the dialog
        // closes.
        assertEquals("" + (points + 10), text(main, R.id.current_value));
        assertEquals("答对了", text(main, R.id.state_top_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.redo_text_layout).getVisibility());

        answer.findViewById(R.id.next_question).performClick();
        // The dialog caught here is the loading one; the next puzzle's type appearing shows the
        // load ended, and the loading dialog must be gone by then.
        Dialog loading = ShadowDialog.getLatestDialog();
        LaunchTest.waitFor(() -> "时间推理".equals(text(main, R.id.type_text)));
        assertTrue(!loading.isShowing());
        // An unanswered puzzle offers skip, while the answered one offered redo.
        assertEquals(View.VISIBLE, main.findViewById(R.id.skip_text_layout).getVisibility());

        main.findViewById(R.id.skip_text_layout).performClick(); // costs 10
        Dialog skip = ShadowDialog.getLatestDialog();
        assertEquals("跳过此题需要耗费10智力值", text(skip, R.id.content_text));
        skip.findViewById(R.id.ensure_button).performClick();
        // After the skip, the balance is back to the base: points + 10 for the right answer, then
        // - 10 for the skip.
        LaunchTest.waitFor(() -> !"时间推理".equals(text(main, R.id.type_text)));
        assertEquals("" + points, text(main, R.id.current_value));

        // Going back shows the skipped puzzle marked as skipped, then the answered first one.
        main.findViewById(R.id.last_question_text).performClick();
        LaunchTest.waitFor(() -> "时间推理".equals(text(main, R.id.type_text)));
        assertEquals("已跳过", text(main, R.id.skip_text));
        main.findViewById(R.id.last_question_text).performClick();
        LaunchTest.waitFor(() -> "足迹推理".equals(text(main, R.id.type_text)));

        main.findViewById(R.id.redo_text_layout).performClick(); // redo costs the right answer's 10
        Dialog redo = ShadowDialog.getLatestDialog();
        assertEquals("10", text(redo, R.id.clearValue));
        assertTrue(redo.findViewById(R.id.ensure_button).getBackground() instanceof BitmapDrawable);
        redo.findViewById(R.id.ensure_button).performClick();
        // The redo takes off the first answer's 10 again: points + 10 - 10 - 10 = points - 10, and
        // the puzzle returns to unanswered.
        assertEquals("" + (points - 10), text(main, R.id.current_value));
        assertEquals("未答题", text(main, R.id.state_top_text));
    }

    @Test
    public void puzzleScreenOpensCommentsAnalysisCollectsSharesTurnsNightAndReportsFailedNext()
            throws Exception {
        MainActivity main = openPuzzle(4); // the last puzzle of the first page
        assertEquals("细节观察", text(main, R.id.type_text));
        ((ListView) main.findViewById(R.id.anwsers)).performItemClick(null, 0, 0); // wrong: -5
        main.findViewById(R.id.state_button_layout).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("啊哦，答错了!", text(answer, R.id.hint_text));
        assertEquals("-5", text(answer, R.id.score));
        answer.findViewById(R.id.close_image).performClick();
        // The base is read after the wrong answer's -5 has been applied, so the share check below
        // adds only its own 5.
        int points = Integer.parseInt(text(main, R.id.current_value));

        main.findViewById(R.id.state_button_layout).performClick(); // now 参与讨论
        Intent comments = shadowOf(main).getNextStartedActivity();
        assertEquals(PuzzleComment.class.getName(), comments.getComponent().getClassName());
        // Row 4 of the all list is the puzzle with id 5, and its type and difficulty travel with
        // it as extras.
        assertEquals(5, comments.getIntExtra("puzzleid", 0));
        assertEquals("细节观察", comments.getStringExtra("puzzleType"));
        assertEquals("★★", comments.getStringExtra("puzzleDiffculty"));
        main.findViewById(R.id.analysis_button_layout).performClick();
        Intent analysis = shadowOf(main).getNextStartedActivity();
        assertEquals(AnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(5, analysis.getIntExtra("puzzleid", 0));

        main.findViewById(R.id.collection_button_image).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // Collecting writes collected = 1 to the stored question, read back here through a fresh
        // QuestionDao.
        assertEquals(1, new QuestionDao(main).getAllQuestions().stream()
                .filter(q -> q.getId() == 5).findFirst().get().getCollected());

        main.findViewById(R.id.header_share).performClick(); // the share panel's share: +5
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareSuccessDialog);
        assertEquals("" + (points + 5), text(main, R.id.current_value));

        main.findViewById(R.id.setting_image).performClick();
        // The settings screen is built from the Intent main started, while main stays alive behind
        // it.
        MySetting setting = Robolectric.buildActivity(MySetting.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        setting.findViewById(R.id.check_read_mode).performClick(); // night
        // Main is not in front, yet its background turns dark at once, so the mode change reaches
        // live screens rather than waiting for them to resume.
        assertEquals(main.getResources().getColor(R.color.dark),
                ((ColorDrawable) main.findViewById(R.id.main_layout_parent).getBackground()).getColor());
        // Turning night mode off again leaves the day theme on for what follows.
        setting.findViewById(R.id.check_read_mode).performClick(); // day again

        PuzzleServer.stop(); // no next page without the server
        try {
            // The last puzzle of the first page needs the next page, which cannot load while the
            // server is down.
            main.findViewById(R.id.next_question_text).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The failed load replaces the loading dialog with the load-failed one.
            LaunchTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadFailedDialog);
            assertTrue(!loading.isShowing());
        } finally {
            PuzzleServer.start(8765);
        }
    }

    @Test
    public void dialogBalancesFollowShareAndVideoRewards() throws Exception {
        MainActivity main = openPuzzle(0);
        ((ListView) main.findViewById(R.id.anwsers)).performItemClick(null, 1, 1);
        main.findViewById(R.id.state_button_layout).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        int points = Integer.parseInt(text(main, R.id.current_value));
        answer.findViewById(R.id.help_layout).performClick(); // 炫耀一下: the share earns 5
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareSuccessDialog);
        // The answer dialog's own balance follows the share, not just the main screen's.
        assertEquals("" + (points + 5), text(answer, R.id.current_score));
        assertEquals("" + (points + 5), text(main, R.id.current_value));

        // The analysis dialog is taken from main and shown, so that the video reward has an open
        // dialog to update.
        Dialog pay = (Dialog) main.getDialog(AlertDialogType.analysisAlertDialog);
        pay.show();
        main.onComplete(); // a finished video's reward shows in the open analysis dialog
        assertEquals("" + Integer.parseInt(text(main, R.id.current_value)), text(pay, R.id.current_score));
    }

    @Test
    public void closedScreensAndDismissedDialogsNoLongerFollowThemeOrPoints() throws Exception {
        MainActivity main = openPuzzle(0);
        // The private listener lists are read by reflection so that registration and removal can
        // be checked directly.
        Field field = ViewRegistry.class.getDeclaredField("modeListeners");
        field.setAccessible(true);
        List<?> themed = (List<?>) field.get(ViewRegistry.getInstance());
        field = PointsManager.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> pointed = (List<?>) field.get(MainApp.getInstance().getPointsManager());

        ((ListView) main.findViewById(R.id.anwsers)).performItemClick(null, 1, 1);
        main.findViewById(R.id.state_button_layout).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        // A shown dialog follows the theme, and closing it takes it out of the list.
        assertTrue(themed.contains(answer));
        answer.findViewById(R.id.close_image).performClick();
        assertFalse(themed.contains(answer));

        main.findViewById(R.id.analysis_button_layout).performClick();
        ActivityController<AnalysisActivity> analysis = Robolectric.buildActivity(AnalysisActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // After a pause and a resume the screen appears exactly once, so resuming again does not
        // register it twice.
        analysis.pause().resume();
        assertEquals(1, themed.stream().filter(l -> l == analysis.get()).count());
        assertTrue(pointed.contains(analysis.get()));
        // Destroying the screen removes it from both the theme and the points listener lists.
        analysis.pause().stop().destroy();
        assertFalse(themed.contains(analysis.get()));
        assertFalse(pointed.contains(analysis.get()));

        // MyCollection joins the theme list on setup and leaves it on destroy.
        ActivityController<MyCollection> collection = Robolectric.buildActivity(MyCollection.class).setup();
        assertTrue(themed.contains(collection.get()));
        collection.pause().stop().destroy();
        assertFalse(themed.contains(collection.get()));
    }

    @Test
    public void commentScreensListThePuzzlesCommentsFromTheServer() throws Exception {
        start();
        PuzzleComment comments = open(PuzzleComment.class, new Intent().putExtra("puzzleid", 1)
                .putExtra("puzzleType", "足迹推理").putExtra("puzzleDiffculty", "★★").putExtra("puzzlecommentcount", 0));
        // The title joins the type and difficulty extras with two spaces and a 难度 label.
        assertEquals("足迹推理  难度：★★", text(comments, R.id.text_title_comment));
        ListView list = comments.findViewById(R.id.comment_list);
        LaunchTest.waitFor(() -> list.getAdapter().getCount() == 4); // the count row and 3 comments
        // Row 0 is the count row, so row 1 is the first comment.
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("福尔摩斯迷", ((TextView) first.findViewById(R.id.list_row_user_name)).getText().toString());
        assertEquals("雪停的时间是关键，差点被管家骗了。",
                ((TextView) first.findViewById(R.id.list_row_content)).getText().toString());

        // A sign-in from the share screen with setting 0 goes on to the comments.
        ShareLoginView login = open(ShareLoginView.class, new Intent().putExtra("setting", 0)
                .putExtra("puzzleid", 3).putExtra("puzzlename", "密室之谜").putExtra("puzzle_comment_count", 1));
        login.findViewById(R.id.login_qzone).performClick();
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity below can
        // still take it.
        LaunchTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ViewComment view = Robolectric.buildActivity(ViewComment.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        // The comment screen's title is the puzzle name alone, unlike PuzzleComment's
        // type-and-difficulty title.
        assertEquals("密室之谜", text(view, R.id.text_title_comment));
        ListView viewList = view.findViewById(R.id.comment_list);
        // Two rows are the count row and one comment, as in the list above.
        LaunchTest.waitFor(() -> viewList.getAdapter().getCount() == 2);
        assertEquals("冰块锁门是经典手法。", ((TextView) viewList.getAdapter().getView(1, null, viewList)
                .findViewById(R.id.list_row_content)).getText().toString());
    }
}
