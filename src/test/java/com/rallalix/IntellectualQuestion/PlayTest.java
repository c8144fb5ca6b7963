package com.rallalix.IntellectualQuestion;

import static com.rallalix.IntellectualQuestion.LaunchTest.text;
import static com.rallalix.IntellectualQuestion.LaunchTest.points;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.activity.AnalysisActivity;
import com.rallalix.IntellectualQuestion.activity.QuestionActivity;
import com.rallalix.IntellectualQuestion.activity.SingleQuestionActivity;
import com.rallalix.IntellectualQuestion.ads.AdFilter;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.AnalysisDialog;
import com.rallalix.IntellectualQuestion.view.AnswerSelectionDialog;
import com.rallalix.IntellectualQuestion.view.ConfirmDialog;
import com.rallalix.IntellectualQuestion.view.InsufficientPointsDialog;
import com.rallalix.IntellectualQuestion.view.LevelUpDialog;
import com.rallalix.IntellectualQuestion.view.LoadFailedDialog;
import com.rallalix.IntellectualQuestion.view.ShareSuccessDialog;
import com.rallalix.IntellectualQuestion.view.SkipQuestionDialog;
import com.rallalix.puzzlezhentan.R;
import com.rallalix.server.PuzzleServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Playing a puzzle, from the level grid of the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends ServerTest {
    /** Screens to close after the test: answer lists of open screens re-lay out each other. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void dayModeSmallText() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        ViewRegistry.getInstance().setTheme(ViewRegistry.STYLE_LIGHT);
        ViewRegistry.getInstance().setTextSizeMode(ViewRegistry.FONT_SIZE_SMALL);
    }

    /** The launcher, the level grid once loaded (and the background tasks of the start done). */
    static Activity levelGrid() throws Exception {
        Activity section = LaunchTest.launch();
        GridView grid = section.findViewById(R.id.section_grid_view);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        LaunchTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1
                && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        return section;
    }

    /** The first level cell of the grid and the puzzle screen it starts. */
    private QuestionActivity openFirstPuzzle() throws Exception {
        return openFirstPuzzle(levelGrid());
    }

    private QuestionActivity openFirstPuzzle(Activity section) throws Exception {
        GridView grid = section.findViewById(R.id.section_grid_view);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.section_btn).performClick();
        return open(QuestionActivity.class, shadowOf(section).getNextStartedActivity());
    }

    /** Closes the puzzle screen before the next screen lays out its own answer list. */
    private void leavePuzzle() {
        opened.get(0).pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static void waitForIndex(Activity a, int n) throws Exception {
        LaunchTest.waitFor(() -> text(a, R.id.question_index_text).equals("第" + n + "题"));
    }

    /** The latest showing dialog of the type, or null. */
    static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) {
                return type.cast(all.get(i));
            }
        }
        return null;
    }

    static Button button(View v, String label) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(label)) {
            return (Button) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), label);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    static void click(Dialog d, String label) {
        button(d.getWindow().getDecorView(), label).performClick();
    }

    static void choose(Activity a, int option) {
        ListView list = a.findViewById(R.id.question_answer_list);
        list.performItemClick(list.getAdapter().getView(option, null, list), option, option);
    }

    static void submit(Activity a, int option) {
        choose(a, option);
        a.findViewById(R.id.submit_button).performClick();
    }

    static Question stored(int id) {
        return new QuestionDao(MainApp.getInstance()).getQuestion(id);
    }

    static void waitForStat(String type, int id) throws Exception {
        LaunchTest.waitFor(() -> PuzzleServer.getRecords("/stat").stream()
                .anyMatch(s -> s.startsWith("id=" + id + "&type=" + type + "&")));
    }

    @Test
    public void firstLevelShowsPuzzleImageOptionsAndTipBar() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        assertEquals("见习侦探", text(q, R.id.title));
        assertEquals("第1题", text(q, R.id.question_index_text));
        assertTrue(text(q, R.id.question_content_text).startsWith("大雪下了一整夜"));
        ListView options = q.findViewById(R.id.question_answer_list);
        assertEquals(4, options.getAdapter().getCount());
        assertEquals("当前智力值:" + points(), text(q, R.id.tip_bar_current_points));
        assertEquals("此题答对+10", text(q, R.id.tip_bar_correct_rewards));
        assertEquals("答错-5", text(q, R.id.tip_bar_wrong_punish));
        assertEquals("分享一次+5", text(q, R.id.tip_bar_share_rewards));
        assertEquals(View.GONE, q.findViewById(R.id.pre_question_button).getVisibility());
        assertEquals("跳过", text(q, R.id.next_question_button));

        // The image is downloaded, then shown; a copy is kept in the file cache.
        View image = q.findViewById(R.id.question_image);
        LaunchTest.waitFor(() -> image.getVisibility() == View.VISIBLE);
        String url = QuestionManager.getInstance().getCurrentQuestion().getImageUrl();
        File cached = new File(q.getFilesDir(), DeviceUtil.md5Hex(url.getBytes()));
        LaunchTest.waitFor(() -> cached.length() > 0);
        ImageManager.getInstance().bitmapCache.clear();
        assertNotNull(ImageManager.getInstance().getImage(url));
    }

    @Test
    public void submitNoneRightAndWrongThenNextAndPrevious() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        q.findViewById(R.id.submit_button).performClick();
        assertNotNull(shown(ConfirmDialog.class));

        int before = points();
        submit(q, 1);
        assertEquals(before + 10, points());
        assertEquals("当前智力值:" + points(), text(q, R.id.tip_bar_current_points));
        assertEquals(1, MainApp.getInstance().answerStats.getRightCount());
        assertEquals(2, stored(1).getAnswerState());
        assertEquals(1, stored(1).getUserAnswer());
        assertEquals("答对了", text(q, R.id.submit_button));
        AnswerSelectionDialog result = shown(AnswerSelectionDialog.class);
        click(result, "下一题");
        waitForIndex(q, 2);
        assertEquals(1, QuestionManager.getInstance().getLastVisit());

        before = points();
        submit(q, 0);
        assertEquals(before - 4, points());
        assertEquals(1, MainApp.getInstance().answerStats.getWrongCount());
        assertEquals(1, stored(2).getAnswerState());
        assertEquals("答错了", text(q, R.id.submit_button));
        assertTrue(button(shown(AnswerSelectionDialog.class).getWindow().getDecorView(), "求助好友") != null);

        q.findViewById(R.id.pre_question_button).performClick();
        waitForIndex(q, 1);
        assertEquals("答对了", text(q, R.id.submit_button));
    }

    @Test
    public void rightAnswerReachingANewLevelShowsLevelUp() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        MainApp.getInstance().answerStats.addRight(9);
        submit(q, 1);
        assertNotNull(shown(LevelUpDialog.class));
        assertEquals("初级侦探", text(q, R.id.title));
    }

    @Test
    public void skipPaysSkipScoreOrShowsInsufficientPoints() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        MainApp.getInstance().valueManager.setScore(10);
        q.findViewById(R.id.next_question_button).performClick();
        click(shown(SkipQuestionDialog.class), "跳过");
        assertNotNull(shown(InsufficientPointsDialog.class));
        assertEquals(10, points());

        MainApp.getInstance().valueManager.setScore(100);
        q.findViewById(R.id.next_question_button).performClick();
        click(shown(SkipQuestionDialog.class), "跳过");
        waitForIndex(q, 2);
        assertEquals(85, points());
        assertEquals(3, stored(1).getAnswerState());
        assertNotNull(stored(1).skipDate);
    }

    @Test
    public void nextAfterThePageFetchesTheNextPageOrShowsLoadFailed() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        for (int n = 1; n < 5; n++) {
            submit(q, 0);
            q.findViewById(R.id.next_question_button).performClick();
            waitForIndex(q, n + 1);
        }
        submit(q, 0);
        PuzzleServer.stop();
        try {
            q.findViewById(R.id.next_question_button).performClick();
            LaunchTest.waitFor(() -> shown(LoadFailedDialog.class) != null);
            assertEquals("第5题", text(q, R.id.question_index_text));
        } finally {
            PuzzleServer.start(8765);
        }
        click(shown(LoadFailedDialog.class), "确定");
        q.findViewById(R.id.next_question_button).performClick();
        waitForIndex(q, 6);
        assertEquals(6, QuestionManager.getInstance().getCurrentQuestion().getId());
    }

    @Test
    public void favoriteToggleIsSavedAndReported() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        q.findViewById(R.id.favorite_button).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("取消收藏", text(q, R.id.favorite_button));
        assertEquals(1, stored(1).getCollected());
        assertNotNull(stored(1).collectDate);
        waitForStat("favorite", 1);

        q.findViewById(R.id.favorite_button).performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(1).getCollected());
    }

    @Test
    public void shareGivesShareRewardReportsAndShowsSuccess() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        int before = points();
        q.findViewById(R.id.share_button).performClick();
        assertEquals(before + 5, points());
        assertNotNull(shown(ShareSuccessDialog.class));
        waitForStat("share", 1);
    }

    @Test
    public void analysisCostFollowsAnswerStateThenAnalysisScreenShowsIt() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        submit(q, 0); // wrong: the analysis costs wrongAnalysisScore, 5
        shown(AnswerSelectionDialog.class).dismiss();
        MainApp.getInstance().valueManager.setScore(3);
        q.findViewById(R.id.analyze_button).performClick();
        click(shown(AnalysisDialog.class), "查看解析");
        assertNotNull(shown(InsufficientPointsDialog.class));
        assertNull(shadowOf(q).getNextStartedActivity());

        MainApp.getInstance().valueManager.setScore(50);
        q.findViewById(R.id.analyze_button).performClick();
        click(shown(AnalysisDialog.class), "查看解析");
        assertEquals(45, points());
        assertEquals(1, stored(1).getAnalyzed());
        assertEquals(AnalysisActivity.class.getName(),
                shadowOf(q).getNextStartedActivity().getComponent().getClassName());
        // Paid: the analysis opens at once, with the puzzle id and the device id.
        q.findViewById(R.id.analyze_button).performClick();
        Intent intent = shadowOf(q).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("puzzleid", 0));
        assertNotNull(intent.getStringExtra("udid"));
        assertEquals(45, points());

        leavePuzzle();
        AnalysisActivity a = open(AnalysisActivity.class, intent);
        assertTrue(text(a, R.id.analysis_text).startsWith("雪在六点就停了"));
        assertEquals("足迹推理", text(a, R.id.type_text));
        assertEquals("难度:★★", text(a, R.id.difficuty_grade_text));
        assertTrue(text(a, R.id.content_text).startsWith("大雪下了一整夜"));
        assertEquals(4, ((ListView) a.findViewById(R.id.anwsers)).getAdapter().getCount());
        a.findViewById(R.id.help_button_layout).performClick();
        assertNotNull(shown(ShareSuccessDialog.class));
        a.onBackPressed();
        assertEquals("再按一次退出解析", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.return_layout).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fullscreenImageSavesToIntelAndClosesOnTap() throws Exception {
        QuestionActivity q = openFirstPuzzle();
        String url = QuestionManager.getInstance().getCurrentQuestion().getImageUrl();
        File cached = new File(q.getFilesDir(), DeviceUtil.md5Hex(url.getBytes()));
        LaunchTest.waitFor(() -> cached.length() > 0);
        q.findViewById(R.id.question_image).performClick();
        Intent intent = shadowOf(q).getNextStartedActivity();
        leavePuzzle();
        FullscreenPicview f = open(FullscreenPicview.class, intent);
        View save = f.findViewById(R.id.fullpic_save);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        save.performClick();
        assertEquals("未安装SD卡！", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        save.performClick();
        assertEquals("开始下载！", ShadowToast.getTextOfLatestToast());
        LaunchTest.waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File copy = new File(Environment.getExternalStorageDirectory(),
                "Intel/" + cached.getName() + ".png");
        assertEquals(cached.length(), copy.length());
        save.performClick();
        assertEquals("/Intel文件夹中已存在此图片！", ShadowToast.getTextOfLatestToast());

        f.findViewById(R.id.fullscreen_pic).performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void singleQuestionShowsThePuzzleOfItsExtraWithoutPrevNextOrSkip() throws Exception {
        Activity grid = levelGrid();
        Intent intent = new Intent(grid, SingleQuestionActivity.class).putExtra("questionID", 3);
        SingleQuestionActivity s = open(SingleQuestionActivity.class, intent);
        assertEquals("第3题", text(s, R.id.question_index_text));
        assertEquals("此题答对+" + QuestionManager.getInstance().getQuestionById(3).getCorrectScore(),
                text(s, R.id.tip_bar_correct_rewards));
        assertEquals(View.GONE, s.findViewById(R.id.pre_question_button).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.next_question_button).getVisibility());
        submit(s, 0);
        assertEquals(1, stored(3).getAnswerState());
        AnswerSelectionDialog result = shown(AnswerSelectionDialog.class);
        assertEquals(View.GONE, button(result.getWindow().getDecorView(), "下一题").getVisibility());
    }

    @Test
    public void bannerWhenNotFilteredAndNightModeLargeText() throws Exception {
        Activity grid = levelGrid();
        Field filtered = AdFilter.class.getDeclaredField("bannerEnabled");
        filtered.setAccessible(true);
        filtered.set(AdFilter.getInstance(), false);
        ViewRegistry.getInstance().setTheme(ViewRegistry.STYLE_DARK);
        ViewRegistry.getInstance().setTextSizeMode(1);
        QuestionActivity q = openFirstPuzzle(grid);
        LinearLayout ad = q.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
        ListView list = q.findViewById(R.id.question_answer_list);
        TextView option = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(Color.WHITE, option.getCurrentTextColor());
        assertEquals(20f, option.getTextSize() / q.getResources().getDisplayMetrics().scaledDensity, 0.01);

        submit(q, 1);
        shown(AnswerSelectionDialog.class).dismiss();
        MainApp.getInstance().valueManager.setScore(50);
        q.findViewById(R.id.analyze_button).performClick();
        click(shown(AnalysisDialog.class), "查看解析");
        Intent intent = shadowOf(q).getNextStartedActivity();
        leavePuzzle();
        AnalysisActivity a = open(AnalysisActivity.class, intent);
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.ad_layout)).getChildCount());
        TextView analysis = a.findViewById(R.id.analysis_text);
        assertEquals(a.getResources().getColor(R.color.dark_font), analysis.getCurrentTextColor());
        assertEquals(20f, analysis.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }
}
