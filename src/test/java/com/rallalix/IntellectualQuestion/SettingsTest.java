package com.rallalix.IntellectualQuestion;

import static com.rallalix.IntellectualQuestion.LaunchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.activity.MyCollection;
import com.rallalix.IntellectualQuestion.activity.MyErrorCollection;
import com.rallalix.IntellectualQuestion.activity.MySetting;
import com.rallalix.IntellectualQuestion.activity.MySkipCollection;
import com.rallalix.IntellectualQuestion.activity.QuestionActivity;
import com.rallalix.IntellectualQuestion.activity.ShareLoginView;
import com.rallalix.IntellectualQuestion.activity.SingleQuestionActivity;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.puzzlezhentan.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** MySetting, opened as QuestionActivity opens it, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {

    /** The registry's modes are process-wide: leave day mode and normal text for other tests. */
    @After
    public void dayMode() {
        ViewRegistry.getInstance().setTheme(0);
        ViewRegistry.getInstance().setTextSizeMode(0);
    }

    /** Launcher -> level grid -> the first level's question screen. */
    private static ActivityController<QuestionActivity> firstLevel() throws Exception {
        Activity section = LaunchTest.launch();
        GridView grid = section.findViewById(R.id.section_grid_view);
        LaunchTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.section_btn).performClick();
        return Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(section).getNextStartedActivity()).setup();
    }

    /** The question screen's settings button. */
    private static ActivityController<MySetting> openSetting(QuestionActivity question) {
        question.findViewById(R.id.setting_btn).performClick();
        return Robolectric.buildActivity(MySetting.class,
                shadowOf(question).getNextStartedActivity()).setup();
    }

    private static ActivityController<MySetting> openSetting() throws Exception {
        return openSetting(firstLevel().get());
    }

    /** Picks option i of the current question and submits it. */
    private static void answer(QuestionActivity question, int i) {
        ListView options = question.findViewById(R.id.question_answer_list);
        options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
        question.findViewById(R.id.submit_button).performClick();
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Clicks the button of the latest dialog that shows label. */
    private static void clickDialogButton(String label) {
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    private static void clickIn(View v, String label) {
        if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickIn(((ViewGroup) v).getChildAt(i), label);
            }
        }
    }

    /** Opens the list behind button id on the settings screen. */
    private static ActivityController<? extends Activity> openList(MySetting setting, int id)
            throws Exception {
        setting.findViewById(id).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void settingShowsPointsCountsRateAndLoginStateAndReturnGoesBack() throws Exception {
        QuestionActivity question = firstLevel().get();
        answer(question, QuestionManager.getInstance().getCurrentQuestion().getCorrectIndex());
        MySetting setting = openSetting(question).get();
        assertTrue(Color.luminance(((ColorDrawable) setting.findViewById(R.id.more_root).getBackground())
                .getColor()) < 0.5f); // behind the header's white text

        assertEquals("" + MainApp.getInstance().getPointsManager().getPoints(),
                text(setting, R.id.intellectual_value));
        assertEquals("1", text(setting, R.id.right_number));
        assertEquals("0", text(setting, R.id.wrong_number));
        assertEquals("100.00%", text(setting, R.id.right_percent_number));
        assertEquals("用户名", text(setting, R.id.login_status));
        assertEquals("未登录", text(setting, R.id.login_status1));
        assertEquals(View.GONE, setting.findViewById(R.id.login_button0).getVisibility());

        setting.findViewById(R.id.return_view).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void threeTapsOnTheTitleShowTheVersionDialog() throws Exception {
        MySetting setting = openSetting().get();
        for (int i = 0; i < 3; i++) {
            setting.findViewById(R.id.title_text).performClick();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本名称： 1.0.6\n版本号码： 4\n渠道名称： wandoujia",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void listsOfANewUserShowTheirEmptyTexts() throws Exception {
        MySetting setting = openSetting().get();
        int[] buttons = {R.id.my_collection, R.id.my_error_collection, R.id.my_skip_collection};
        int[] empty = {R.string.no_collection_text, R.string.no_error_collection_text,
                R.string.no_skip_collection_text};
        for (int i = 0; i < 3; i++) {
            Activity list = openList(setting, buttons[i]).get();
            assertEquals(setting.getString(empty[i]), text(list, R.id.no_colleciton));
            assertEquals(View.VISIBLE, list.findViewById(R.id.no_colleciton).getVisibility());
            assertEquals(View.INVISIBLE, list.findViewById(R.id.collection_list).getVisibility());
        }
    }

    @Test
    public void listsShowCollectedWrongAndSkippedPuzzlesWithTheirDatesAndOpenThem()
            throws Exception {
        QuestionActivity question = firstLevel().get();
        Question first = QuestionManager.getInstance().getCurrentQuestion();
        question.findViewById(R.id.favorite_button).performClick();
        answer(question, first.getCorrectIndex() == 0 ? 1 : 0);
        question.findViewById(R.id.next_question_button).performClick();
        LaunchTest.waitFor(() -> QuestionManager.getInstance().getCurrentQuestion() != first);
        Question second = QuestionManager.getInstance().getCurrentQuestion();
        // Enough points to pay the skip.
        MainApp.getInstance().getPointsManager().addPoints(Math.abs(second.getSkipScore()));
        question.findViewById(R.id.next_question_button).performClick();
        clickDialogButton("跳过");
        LaunchTest.waitFor(() -> second.getAnswerState() == 3);

        MySetting setting = openSetting(question).get();
        // The middle of the rows' header art, behind their white dates.
        BufferedImage header = ImageIO.read(setting.getResources()
                .openRawResource(R.drawable.coll_itme_header_background));
        assertTrue(Color.luminance(header.getRGB(header.getWidth() / 2, header.getHeight() / 2)) < 0.5f);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int[] buttons = {R.id.my_collection, R.id.my_error_collection, R.id.my_skip_collection};
        Question[] puzzles = {first, first, second};
        String[] labels = {"答错了", first.getType(), second.getType()};
        for (int i = 0; i < 3; i++) {
            ActivityController<? extends Activity> listController = openList(setting, buttons[i]);
            Activity list = listController.get();
            ListView rows = list.findViewById(R.id.collection_list);
            assertEquals(1, rows.getAdapter().getCount());
            View row = rows.getAdapter().getView(0, null, rows);
            assertEquals(today, ((TextView) row.findViewById(R.id.coll_date)).getText().toString());
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.answer)).getText().toString());

            row.findViewById(R.id.item_root).performClick();
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(puzzles[i].getId(), open.getIntExtra("questionID", 0));
            listController.pause();
            ActivityController<SingleQuestionActivity> single =
                    Robolectric.buildActivity(SingleQuestionActivity.class, open).setup();
            assertEquals(puzzles[i].getContent(),
                    text(single.get(), R.id.question_content_text));
            single.get().findViewById(R.id.return_btn).performClick();
            assertTrue(single.get().isFinishing());
            single.pause().stop().destroy();
            listController.resume();

            list.findViewById(R.id.return_view).performClick();
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void listsSortNewestStoredDateFirstThenNewestId() throws Exception {
        firstLevel();
        QuestionManager manager = QuestionManager.getInstance();
        LaunchTest.waitFor(() -> manager.getQuestionById(4) != null);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String[] collected = {"2026-01-02", "2026-03-01", "2026-03-01", "2025-12-31"};
        int[] states = {1, 1, 3, 3};
        for (int id = 1; id <= 4; id++) {
            Question q = manager.getQuestionById(id);
            q.setCollected(1);
            q.setCollectDate(day.parse(collected[id - 1]));
            q.setAnswerState(states[id - 1]);
            q.setAnswerDate(day.parse("2026-02-0" + id));
            q.setSkipDate(day.parse("2026-02-0" + id));
            manager.saveQuestion(q);
        }
        // The app's next start reads the puzzles back from the database.
        manager.init(RuntimeEnvironment.getApplication(), null);

        MySetting setting = openSetting().get();
        int[] buttons = {R.id.my_collection, R.id.my_error_collection, R.id.my_skip_collection};
        String[] expected = {"3,2,1,4", "2,1", "4,3"};
        String[] firstDate = {"2026-03-01", "2026-02-02", "2026-02-04"};
        for (int i = 0; i < 3; i++) {
            ListView rows = openList(setting, buttons[i]).get().findViewById(R.id.collection_list);
            StringBuilder ids = new StringBuilder();
            for (int r = 0; r < rows.getAdapter().getCount(); r++) {
                ids.append(r == 0 ? "" : ",").append(rows.getAdapter().getItemId(r));
            }
            assertEquals(expected[i], ids.toString());
            View row = rows.getAdapter().getView(0, null, rows);
            assertEquals(firstDate[i], ((TextView) row.findViewById(R.id.coll_date)).getText().toString());
        }
    }

    @Test
    public void cleanCacheToastsTheSizeThenEmptiesMemoryAndFiles() throws Exception {
        MySetting setting = openSetting().get();
        ImageManager images = ImageManager.getInstance();
        LaunchTest.waitFor(() -> images.getCacheSize() > 0);
        assertTrue(setting.getFilesDir().list().length > 0);

        setting.findViewById(R.id.clean).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().matches("清除缓存\\d*\\.\\d\\dMB"));
        assertEquals(0, images.getCacheSize());
        assertEquals(0, setting.getFilesDir().list().length);
        assertNull(images.getImage(QuestionManager.getInstance().getQuestionById(1).getImageUrl()));
    }

    @Test
    public void nightModeAndLargeTextChangeTheRegisteredViews() throws Exception {
        QuestionActivity question = firstLevel().get();
        MySetting setting = openSetting(question).get();

        setting.findViewById(R.id.check_read_mode).performClick();
        assertEquals(1, ViewRegistry.getInstance().getTheme());
        assertEquals(setting.getResources().getColor(R.color.all_background_color_night),
                ((ColorDrawable) setting.findViewById(R.id.more_root).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((TextView) setting.findViewById(R.id.coll_text)).getCurrentTextColor());

        setting.findViewById(R.id.check_read_enlarge).performClick();
        assertEquals(1, ViewRegistry.getInstance().getTextSizeMode());
        assertEquals(23f, ((TextView) setting.findViewById(R.id.coll_text)).getTextSize(), 0.01);
        // The question screen's answer list, registered too, redraws in night colours, larger.
        ShadowLooper.idleMainLooper();
        TextView option = (TextView) ((ListView) question.findViewById(R.id.question_answer_list))
                .getChildAt(0);
        assertEquals(0xFFFFFFFF, option.getCurrentTextColor());
        assertEquals(20f, option.getTextSize(), 0.01);
    }

    @Test
    public void loginThroughQZoneShowsNameAndAvatarAndLogoutResets() throws Exception {
        ActivityController<MySetting> controller = openSetting();
        MySetting setting = controller.get();

        // Not logged in: the login button opens the sign-in screen; its back text only closes it.
        setting.findViewById(R.id.login_button).performClick();
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(ShareLoginView.class.getName(), login.getComponent().getClassName());
        controller.pause().stop();
        ShareLoginView first = Robolectric.buildActivity(ShareLoginView.class, login).setup().get();
        first.findViewById(R.id.login_back_txt).performClick();
        assertTrue(first.isFinishing());
        assertFalse(OauthHelper.isAuthenticated(setting, SHARE_MEDIA.QZONE));

        ShareLoginView view = Robolectric.buildActivity(ShareLoginView.class, login).setup().get();
        view.findViewById(R.id.login_qzone).performClick();
        assertTrue(view.isFinishing());
        controller.restart().resume();
        // The downloaded avatar reaches the screen through its handler.
        ImageView portrait = setting.findViewById(R.id.icon_portrait);
        LaunchTest.waitFor(() -> MainApp.cachedBitmap != null
                && MainApp.cachedBitmap == ((BitmapDrawable) portrait.getDrawable()).getBitmap());
        assertEquals("已登录", text(setting, R.id.login_status1));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.login_button0).getVisibility());

        setting.findViewById(R.id.login_button).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("未登录", text(setting, R.id.login_status1));
        assertEquals(View.GONE, setting.findViewById(R.id.login_button0).getVisibility());
        assertFalse(OauthHelper.isAuthenticated(setting, SHARE_MEDIA.QZONE));
        assertNull(MainApp.cachedBitmap);
    }

    @Test
    public void scoreShopPlaysARewardedVideoAndCreditsOnlyACompletedOne() throws Exception {
        MySetting setting = openSetting().get();
        int points = MainApp.getInstance().getPointsManager().getPoints();
        View shop = setting.findViewById(R.id.score_shop);
        assertEquals(View.VISIBLE, shop.getVisibility());

        // The youmi stand-in has no video: the play fails and earns nothing.
        shop.performClick();
        assertEquals("视频播放失败，不能获得智力值", ShadowToast.getTextOfLatestToast());
        assertEquals(points, MainApp.getInstance().getPointsManager().getPoints());

        // A video the SDK reports as played to the end earns the configured reward.
        setting.onComplete();
        int reward = GameState.getVideoReward();
        assertEquals(points + reward, MainApp.getInstance().getPointsManager().getPoints());
        assertEquals("您通过观看视频获得了" + reward + "智力值", ShadowToast.getTextOfLatestToast());
        assertEquals("" + (points + reward), text(setting, R.id.intellectual_value));
    }
}
