/*
 * Drives the single-puzzle screen under Robolectric against the test server. Each test launches
 * the app so the question manager has its first page, then opens the screen for one puzzle id and
 * clicks its views. It checks the points balance, the answer stats, the row saved through
 * QuestionDao, toasts, dialogs and the stat records the server received. The controller field
 * keeps the open screen so close can destroy it after each test.
 */
package com.rallalix.IntellectualQuestion;

import static com.rallalix.IntellectualQuestion.LaunchTest.text;
import static com.rallalix.IntellectualQuestion.LaunchTest.points;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.activity.AlertDialogType;
import com.rallalix.IntellectualQuestion.activity.DetailedQuestionView;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;
import com.rallalix.puzzlezhentan.R;
import com.rallalix.server.PuzzleServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** DetailedQuestionView, the one-puzzle screen of the other version, opened by its Intent. */
@RunWith(RobolectricTestRunner.class)
public class DetailedQuestionViewTest extends ServerTest {

    /**
     * Static so the open helper can set it. Each test replaces it, and close destroys whichever
     * was opened last.
     */
    static ActivityController<DetailedQuestionView> controller;

    /** A screen left open would keep laying out its answer list with the next test's. */
    @After
    public void close() {
        controller.destroy();
    }

    /** The app's start loads the first page; then the screen opens with the extra it reads. */
    static DetailedQuestionView open(int id) throws Exception {
        // The id lookup succeeds only after the launch's first page has loaded, so the wait must
        // come before the intent is built.
        LaunchTest.launch();
        LaunchTest.waitFor(() -> QuestionManager.getInstance().getQuestionById(id) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedQuestionView.class)
                .putExtra("questionID", id);
        // setup runs create, start and resume, so the screen has read its extra and filled its
        // views before it is returned.
        controller = Robolectric.buildActivity(DetailedQuestionView.class, intent).setup();
        return controller.get();
    }

    static Question saved(int id) {
        // Reads from the database rather than the in-memory question, so the tests check what was
        // persisted.
        return new QuestionDao(RuntimeEnvironment.getApplication()).getQuestion(id);
    }

    static void waitForStat(String type) throws InterruptedException {
        // Stat requests are sent in the background. This polls the server's recorded /stat bodies
        // until one carries the given type.
        LaunchTest.waitFor(() -> PuzzleServer.getRecords("/stat").stream().anyMatch(r -> r.contains("type=" + type)));
    }

    static void choose(DetailedQuestionView screen, int position) {
        ListView list = screen.findViewById(R.id.anwsers);
        // Passes the index as both position and row id. getChildAt returns the laid-out row at
        // that index, and the unscrolled list makes it the same row as the position.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void detailShowsPuzzleImageShareAndBack() throws Exception {
        DetailedQuestionView screen = open(1);
        assertEquals("足迹推理", text(screen, R.id.type_text));
        assertEquals("难度：★★", text(screen, R.id.difficuty_grade_text));
        assertEquals("未答题", text(screen, R.id.state_top_text));
        assertEquals("此题答对+10", text(screen, R.id.right_value));
        assertEquals(4, ((ListView) screen.findViewById(R.id.anwsers)).getAdapter().getCount());
        ImageView image = screen.findViewById(R.id.content_image);
        // Polls until the picture has a bitmap before the image is clicked.
        LaunchTest.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        image.performClick();
        Intent pic = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullscreenPicview.class.getName(), pic.getComponent().getClassName());
        assertTrue(pic.getStringExtra("url").endsWith("/images/footprints.png"));

        // Share: the share reward, the success dialog and the share stat.
        int before = points();
        screen.findViewById(R.id.header_share).performClick();
        // Sharing puzzle 1 adds its 5 points before the stat arrives.
        assertEquals(before + 5, points());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForStat("share");

        screen.findViewById(R.id.return_view).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void detailSubmitNoticeThenWrongScoredCountedSavedWithResultDialog() throws Exception {
        DetailedQuestionView screen = open(1);
        View submit = screen.findViewById(R.id.state_button_layout);
        // With no option chosen, submitting shows a notice instead of scoring.
        submit.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("还未选择答案", text(notice, R.id.hint_text));
        notice.findViewById(R.id.ensure_button).performClick();
        assertFalse(notice.isShowing());

        int before = points();
        int wrongs = MainApp.getInstance().answerStats.getWrongCount();
        choose(screen, 0);
        submit.performClick();
        // Option 0 of puzzle 1 is a wrong answer and costs 5 points.
        assertEquals(before - 5, points());
        assertEquals(wrongs + 1, MainApp.getInstance().answerStats.getWrongCount());
        // The saved state is 1 after a wrong answer, 2 after a right one and 3 after a redo, as
        // the tests below check.
        assertEquals(1, saved(1).getAnswerState());
        assertEquals(0, saved(1).getUserAnswer());
        assertEquals("答错了", text(screen, R.id.state_top_text));
        assertEquals("当前智力值：" + points(), ShadowToast.getTextOfLatestToast());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("啊哦，答错了!", text(result, R.id.hint_text));
        assertEquals("-5", text(result, R.id.score));
        waitForStat("wrong");
        // Exactly one wrong stat for puzzle 1, so the submission is recorded once.
        assertEquals(1, PuzzleServer.getRecords("/stat").stream().filter(r -> r.startsWith("id=1&type=wrong")).count());
    }

    @Test
    public void detailCollectSavesFlagAndDateWithToastAndStat() throws Exception {
        DetailedQuestionView screen = open(2);
        screen.findViewById(R.id.collection_button_image).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved(2).getCollected());
        assertNotNull(saved(2).collectDateText);
        waitForStat("favorite");
        screen.findViewById(R.id.collection_button_image).performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved(2).getCollected());
    }

    @Test
    public void detailAnalysisOpensAnalysisAndPaidFormCharges() throws Exception {
        DetailedQuestionView screen = open(2);
        screen.findViewById(R.id.analysis_button_layout).performClick();
        Intent analysis = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.rallalix.IntellectualQuestion.activity.AnalysisActivity",
                analysis.getComponent().getClassName());
        assertEquals(2, analysis.getIntExtra("puzzleid", 0));
        waitForStat("defaultAnalysis");

        // Takes the paid analysis dialog from the screen and shows it by hand.
        Dialog pay = (Dialog) screen.getAlertDialog(AlertDialogType.analysisAlertDialog);
        pay.show();
        assertEquals("8", text(pay, R.id.score));
        screen.onComplete(); // a finished video's reward shows in the open dialog
        assertEquals("" + points(), text(pay, R.id.current_score));
        int before = points();
        pay.findViewById(R.id.analysis_button).performClick();
        // Paid analysis costs 8, marks the puzzle analyzed and then opens the analysis screen for
        // it.
        assertEquals(before - 8, points());
        assertEquals(1, saved(2).getAnalyzed());
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("puzzleid", 0));
        assertFalse(pay.isShowing());
    }

    @Test
    public void detailCommentsOnceAnsweredAndRedoCharges() throws Exception {
        DetailedQuestionView screen = open(2);
        choose(screen, 2);
        View state = screen.findViewById(R.id.state_button_layout);
        state.performClick();
        // Closes the result dialog. After a right answer, the same state button opens the comments
        // instead of submitting.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_image).performClick();
        assertEquals(2, saved(2).getAnswerState());

        state.performClick();
        Intent comments = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.rallalix.IntellectualQuestion.comment.PuzzleComment",
                comments.getComponent().getClassName());
        assertEquals(2, comments.getIntExtra("puzzleid", 0));

        int before = points();
        int rights = MainApp.getInstance().answerStats.getRightCount();
        screen.findViewById(R.id.redo_text_layout).performClick();
        Dialog redo = ShadowDialog.getLatestDialog();
        redo.findViewById(R.id.ensure_button).performClick();
        // A redo costs 8 and takes back the right answer: the right count drops by one and the
        // state becomes 3.
        assertEquals(before - 8, points());
        assertEquals(rights - 1, MainApp.getInstance().answerStats.getRightCount());
        assertEquals(3, saved(2).getAnswerState());
        assertEquals("未答题", text(screen, R.id.state_top_text));
    }

    @Test
    public void detailUnknownPuzzleClosesBeforeShowing() throws Exception {
        LaunchTest.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedQuestionView.class)
                .putExtra("questionID", 999);
        // Only create is run, because the unknown id 999 makes the screen finish during create.
        controller = Robolectric.buildActivity(DetailedQuestionView.class, intent).create();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void detailRedoAndPaidAnalysisWithTooFewPointsShowShortageAndChargeNothing() throws Exception {
        DetailedQuestionView screen = open(2);
        choose(screen, 0);
        screen.findViewById(R.id.state_button_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_image).performClick();
        // Adds the difference to set the balance to exactly 3, below the cost of 8 for both redo
        // and analysis.
        MainApp.getInstance().getPointsManager().addPoints(3 - points());

        screen.findViewById(R.id.redo_text_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure_button).performClick();
        // The shortage dialog appears instead of a charge, and the state stays at 1 from the wrong
        // answer.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InsufficientPointsDialog);
        assertEquals(1, saved(2).getAnswerState());

        Dialog pay = (Dialog) screen.getAlertDialog(AlertDialogType.analysisAlertDialog);
        pay.show();
        pay.findViewById(R.id.analysis_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InsufficientPointsDialog);
        assertEquals(0, saved(2).getAnalyzed());
        // Neither refused action changed the balance.
        assertEquals(3, points());
    }
}
