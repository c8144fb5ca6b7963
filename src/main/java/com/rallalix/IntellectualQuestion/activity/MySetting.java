/*
 * Settings screen showing the player's points, right and wrong counts, right rate and login state,
 * with switches for night reading and large text and click listeners leading to other pages.
 * onCreate binds every view and fills the statistics, then has ViewRegistry send the current theme
 * so onModeChanged colors them. onResume makes this activity the video-ad callback and points
 * listener, updates avatar and login state, and re-reads the statistics. A finished video adds
 * points; every video outcome sends an analytics event. Social login uses the UMeng social
 * service, whose SSO results come back through onActivityResult.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRix.Logger;
import com.RalveRix.tracker.ActivityTracker;
import com.RalveRix.video.VideoAds;
import com.RalveRix.video.VideoCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.rallalix.IntellectualQuestion.IntellectualValueManager;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.model.Question;
import com.RalveRix.points.PointsListener;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySetting extends InterAdActivity implements VideoCallback,
PointsListener, ModeChangeListener {

    /**
     * Public keys for Intent extras; any sender and receiver of these extras must use the same
     * strings.
     */
    public static final String EXTRA_USER_NAME = "user_name";

    public static final String EXTRA_MARK = "mark";

    public static final String EXTRA_PUZZLE_ID = "puzzleid";

    public static final String EXTRA_PUZZLE_NAME = "puzzlename";

    public static final String EXTRA_PUZZLE_TIME = "puzzletime";

    public static final String EXTRA_PUZZLE_TEXT = "puzzletext";

    public static final String EXTRA_PUZZLE_IMAGE_URL = "puzzleimageurl";

    public static final String EXTRA_PUZZLE_RECOMMEND = "puzzlecommend";

    public static final String EXTRA_PUZZLE_COMMENT_COUNT = "puzzle_comment_count";

    public static final String EXTRA_USER_COMMENT = "user_comment";

    /**
     * Captured once in onCreate from the shared answer statistics; it is not refreshed on resume.
     */
    Question currentQuestion;

    /** 设置界面上的用户名显示字符串. */
    TextView loginStatus;

    TextView loginStatusText;

    View logoutButton;

    /** 头像. */
    ImageView avatarView;

    private View loginButton;

    private String pendingName;

    /** 设置界面. */
    private View settingContext;

    private View spareView;

    private View firstLine, secondLine, thirdLine, forthLine, fifthLine, sixthLine, secondSecondLine;

    private TextView settingText, questionTitle, rightNumberTitle, wrongNumberTitle, rightPercent, rightPercentNumber, readModeText, textReadEnlarge, errorQe, skipQe, commText, collText, clearText;

    // 读屏模式check
    private CheckBox readModeCheck;
    // 大字体模式check
    private CheckBox readEnlargeCheck;

    /**
     * The intellectual value and right, wrong number.
     */
    public TextView intellectualValue, rightNumber, wrongNumber;

    /**
     * Enter the collection.
     */
    public View myCollection;

    public View mySkipCollection;

    /**
     * Communication.
     */
    public View communication;

    public View cleanButton;

    /** 返回按钮. */
    public View returnView;

    /** 标题文字. */
    private View titleText;

    public View myErrorCollection;

    /**
     * Filled in onCreate with the seven option label views.
     */
    List<TextView> labelViews = new ArrayList<>();

    int clickCount = 0;

    long startTime = 0L, endTime = 0L;

    /** 后台任务处理. */
    Handler handler = null;

    private View moreRoot;

    private ImageView scoreShop, placeholderImage;

    public View placeholderView;

    /**
     * Sends an analytics event tagged with the current game state name under the key "entrance",
     * so events can be split by the state at the time they fire.
     */
    private final void trackEvent(final String event) {
        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("entrance", GameState.getCurrentStateName());
        MobclickAgent.onEvent(this, event, eventParams);
    }

    /** 社交平台服务. */
    private UMSocialService socialService;

    /**
     * 清除第三方的授权信息.
     */
    final void clearAuth() {
        if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.TENCENT)) {

            socialService.deleteOauth(this, SHARE_MEDIA.TENCENT,
                    new OauthDeleteCallback(this));
        }

        if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.QZONE)) {
            socialService.deleteOauth(this, SHARE_MEDIA.QZONE,
                    new OauthDeleteCallback(this));
        }
    }

    /**
     * 是否已经授权登陆.
     *
     * @return true, 如果有授权数据，否则false;
     */
    final boolean isAuthorized() {
        // True when either platform holds authorization; onResume uses this to choose the login
        // text.
        return OauthHelper.isAuthenticated(this, SHARE_MEDIA.QZONE)
                || OauthHelper.isAuthenticated(this, SHARE_MEDIA.TENCENT);
    }

    /**
     * 读取第三方平台的信息.
     */
    private void loadPlatformInfo() {
        // QZONE takes precedence: when both platforms are authorized only its info is requested,
        // and with neither no request is made. The result arrives later through the callback.
        if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.QZONE)) {
            socialService.getPlatformInfo(this, SHARE_MEDIA.QZONE,
                    new PlatformInfoCallback(this, "qq空间"));
        } else if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.TENCENT)) {
            socialService.getPlatformInfo(this, SHARE_MEDIA.TENCENT,
                    new PlatformInfoCallback(this, "tencent"));
        }
    }

    /**
     * 应用自定义字体.
     */
    private void applyTypeface() {
        // settingReturn must already be assigned; onCreate sets it before calling this. The font
        // is loaded from the asset on each call.
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/mini.ttf");
        settingReturn.setTypeface(typeface);
        TextView titleText = (TextView) findViewById(R.id.setting_return);
        titleText.setTypeface(typeface);

        TextView settingTitle = (TextView) findViewById(R.id.title_text);
        settingTitle.setTypeface(typeface);

        TextView settingText = (TextView) findViewById(R.id.setting_text);
        settingText.setTypeface(typeface);

        TextView loginStatus = (TextView) findViewById(R.id.login_status);
        loginStatus.setTypeface(typeface);
    }

    /** 返回按钮. */
    public TextView settingReturn;

    /**
     * 显示版本名称、版本号码和渠道名称.
     */
    final void showVersionDialog() {
        // Reads the version name and code from the package info and the UMENG_CHANNEL value from
        // the application's manifest meta-data. Any exception, including an absent meta-data
        // bundle, is caught and logged, and then no dialog is shown.
        Log.d("tag", "showVersionDialog");
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            int versionCode = info.versionCode;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.ic_launcher);
            builder.setTitle(this.getResources().getString(R.string.app_name));
            builder.setMessage("版本名称： " + version + "\n版本号码： " + versionCode
                    + "\n渠道名称： "
                    + getPackageManager().getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA).metaData
                            .getString("UMENG_CHANNEL"));
            builder.setPositiveButton("确定", new VersionDialogOkListener(this));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("showVersionDialog", "显示版本号发生错误！");
        }
    }

    @Override
    public void onModeChanged(final int mode) {

        // 0 is the day mode
        if (mode == ViewRegistry.STYLE_LIGHT) {
            // Each bound divider and label is recolored here, so a view added to this set needs a
            // line in both branches or it keeps its previous color. Any mode other than
            // STYLE_LIGHT takes the night branch, and the return text is white in both.
            moreRoot.setBackgroundColor(getResources().getColor(R.color.main_background));
            settingContext.setBackgroundColor(getResources().getColor(R.color.gray));
             settingText.setTextColor(Color.BLACK);
            firstLine.setBackgroundColor(getResources().getColor(R.color.gray));
            secondLine.setBackgroundColor(getResources().getColor(R.color.gray));
            thirdLine.setBackgroundColor(getResources().getColor(R.color.gray));
            forthLine.setBackgroundColor(getResources().getColor(R.color.gray));
            fifthLine.setBackgroundColor(getResources().getColor(R.color.gray));
            sixthLine.setBackgroundColor(getResources().getColor(R.color.gray));
            intellectualValue.setTextColor(Color.BLACK);
            rightNumber.setTextColor(Color.BLACK);
            wrongNumber.setTextColor(Color.BLACK);
            loginStatusText.setTextColor(Color.BLACK);
            loginStatus.setTextColor(Color.BLACK);
            questionTitle.setTextColor(Color.BLACK);
            rightNumberTitle.setTextColor(Color.BLACK);
            wrongNumberTitle.setTextColor(Color.BLACK);
            rightPercent.setTextColor(Color.BLACK);
            readModeText.setTextColor(Color.BLACK);
            textReadEnlarge.setTextColor(Color.BLACK);
            collText.setTextColor(Color.BLACK);
            skipQe.setTextColor(Color.BLACK);
            commText.setTextColor(Color.BLACK);
            clearText.setTextColor(Color.BLACK);
            settingReturn.setTextColor(Color.WHITE);
            rightPercentNumber.setTextColor(Color.BLACK);
            errorQe.setTextColor(Color.BLACK);
            logoutButton.setBackgroundResource(R.drawable.exit_white);
        } else {
            moreRoot.setBackgroundColor(getResources().getColor(R.color.all_background_color_night));
            settingContext.setBackgroundColor(getResources().getColor(R.color.border_night));
            // At night the first divider uses the border color while the other dividers use the
            // line color.
            firstLine.setBackgroundColor(getResources().getColor(R.color.border_night));
            secondLine.setBackgroundColor(getResources().getColor(R.color.line));
            thirdLine.setBackgroundColor(getResources().getColor(R.color.line));
            forthLine.setBackgroundColor(getResources().getColor(R.color.line));
            fifthLine.setBackgroundColor(getResources().getColor(R.color.line));
            sixthLine.setBackgroundColor(getResources().getColor(R.color.line));
            questionTitle.setTextColor(Color.WHITE);
            loginStatus.setTextColor(Color.WHITE);
            rightNumberTitle.setTextColor(Color.WHITE);
            wrongNumberTitle.setTextColor(Color.WHITE);
            loginStatusText.setTextColor(Color.WHITE);
            rightPercent.setTextColor(Color.WHITE);
            readModeText.setTextColor(Color.WHITE);
            textReadEnlarge.setTextColor(Color.WHITE);
            collText.setTextColor(Color.WHITE);
            skipQe.setTextColor(Color.WHITE);
            commText.setTextColor(Color.WHITE);
            clearText.setTextColor(Color.WHITE);
            intellectualValue.setTextColor(Color.WHITE);
            settingText.setTextColor(Color.WHITE);
            errorQe.setTextColor(Color.WHITE);
            rightNumber.setTextColor(Color.WHITE);
            wrongNumber.setTextColor(Color.WHITE);
            settingReturn.setTextColor(Color.WHITE);
            rightPercentNumber.setTextColor(Color.WHITE);
            logoutButton.setBackgroundResource(R.drawable.exit_black);
        }
    }

    /**
     * Required by VideoCallback; no action is taken here.
     */
    @Override
    public void onCompleteEffect(final boolean takeEffect) {
    }

    @Override
    public void onPointsChanged(final int points) {
        // onResume registers this activity as the points listener, so after that the label follows
        // the values the points manager pushes.
        intellectualValue.setText("" + points);
    }

    @Override
    public void onInterrupt() {
        // An interrupted video grants nothing; the toast says so and the event is tracked.
        Toast.makeText(
                this,
                String.format("视频播放未完成，不能获得%s",
                        getString(R.string.name_for_points)), Toast.LENGTH_LONG)
                        .show();
        trackEvent("interrupt_video_ad");

    }

    @Override
    public void onComplete() {
        // The reward amount comes from GameState. For example, with a reward of 20, the points
        // manager gains 20 and the toast shows 20 followed by the points name from resources.
        int rewardPoints = GameState.getVideoReward();
        MainApp.getInstance().getPointsManager().addPoints(rewardPoints);
        Toast.makeText(
                this,
                String.format("您通过观看视频获得了%d%s", rewardPoints,
                        getString(R.string.name_for_points)), Toast.LENGTH_LONG)
                        .show();

        trackEvent("finish_video_ad");
    }

    @Override
    public void onFailed() {
        // A failed video, like an interrupted one, adds no points.
        Toast.makeText(
                this,
                String.format("视频播放失败，不能获得%s",
                        getString(R.string.name_for_points)), Toast.LENGTH_LONG)
                        .show();
        trackEvent("fail_video_ad");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("returnto", "moreActivity");
        // The same social service as the one onCreate set up.
        UMSocialService controller = UMServiceFactory
                .getUMSocialService("com.rallalix.IntellectualQuestion");

        // The SSO handler is looked up by request code. A null result means the request was not an
        // SSO login, and nothing beyond the superclass call happens.
        UMSsoHandler ssoHandler = controller.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Order matters here. Views are bound first because the theme notification and
        // applyTypeface dereference them, and each checkbox gets its state before its listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting);

        currentQuestion = MainApp.getInstance().answerStats.getCurrentQuestion();
        loginStatus = (TextView) findViewById(R.id.login_status);
        firstLine = findViewById(R.id.first_line);
        secondLine = findViewById(R.id.second_line);
        thirdLine = findViewById(R.id.third_line);
        forthLine = findViewById(R.id.forth_line);
        fifthLine = findViewById(R.id.fifth_line);
        sixthLine = findViewById(R.id.sixth_line);
        secondSecondLine = findViewById(R.id.second_second_line);
        scoreShop = (ImageView) findViewById(R.id.score_shop);
        avatarView = (ImageView) findViewById(R.id.icon_portrait);

        socialService = UMServiceFactory
                .getUMSocialService("com.rallalix.IntellectualQuestion");
        logoutButton = findViewById(R.id.login_button0);
        loginButton = findViewById(R.id.login_button);
        titleText = findViewById(R.id.title_text);
        settingContext = findViewById(R.id.setting_context0);
        questionTitle=(TextView) findViewById(R.id.question_title);
        rightNumberTitle=(TextView) findViewById(R.id.right_number_title);
        loginStatusText = (TextView) findViewById(R.id.login_status1);
        wrongNumberTitle=(TextView) findViewById(R.id.wrong_number_title);
        rightPercent=(TextView) findViewById(R.id.right_percent);
        readModeText=(TextView) findViewById(R.id.text_read_mode);
        textReadEnlarge=(TextView) findViewById(R.id.text_read_enlarge);
        errorQe=(TextView) findViewById(R.id.error_qe);
        skipQe=(TextView) findViewById(R.id.skip_qe);
        commText=(TextView) findViewById(R.id.comm_text);
        clearText=(TextView) findViewById(R.id.clear_text);
        collText=(TextView) findViewById(R.id.coll_text);

        returnView = findViewById(R.id.return_view);

        // Set the view of intellectual value and right, wrong number.
        intellectualValue = (TextView) findViewById(R.id.intellectual_value);
        rightNumber = (TextView) findViewById(R.id.right_number);
        wrongNumber = (TextView) findViewById(R.id.wrong_number);

        myCollection = findViewById(R.id.my_collection);

        myErrorCollection = findViewById(R.id.my_error_collection);

        mySkipCollection = findViewById(R.id.my_skip_collection);

        moreRoot = findViewById(R.id.more_root);

        communication = findViewById(R.id.communication);

        cleanButton = findViewById(R.id.clean);
        settingReturn = (TextView) findViewById(R.id.setting_return);
        rightPercentNumber=(TextView) findViewById(R.id.right_percent_number);

        readModeCheck = (CheckBox) findViewById(R.id.check_read_mode);
        readEnlargeCheck = (CheckBox) findViewById(R.id.check_read_enlarge);
        settingText=(TextView) findViewById(R.id.setting_text);


        // The right-rate text is set here from IntellectualValueManager. onResume sets it again
        // from the same counts.
        rightPercentNumber.setText(IntellectualValueManager.getInstance().getRightRateText()+"%");

        labelViews.add(readModeText);
        labelViews.add(textReadEnlarge);
        labelViews.add(collText);
        labelViews.add(commText);
        labelViews.add(clearText);
        labelViews.add(errorQe);
        labelViews.add(skipQe);

        if (!VideoAds.isInitialized()) {
            // When video ads are not initialized, the shop icon is removed from the layout. Its
            // click listener is still attached, but a GONE view receives no clicks.
            scoreShop.setVisibility(View.GONE);
        }
        // 映射到积分商店界面.
        scoreShop.setOnClickListener(new ScoreShopClickListener(MySetting.this));

        // 绑定监听器
        myCollection.setOnClickListener(new MyCollectionClickListener(this));

        communication.setOnClickListener(new CommunicationClickListener(
                MySetting.this));

        titleText.setOnClickListener(new TitleClickListener(MySetting.this));
        cleanButton.setOnClickListener(new CleanClickListener(MySetting.this));

        // 设置易错集的点击
        myErrorCollection
        .setOnClickListener(new ErrorCollectionClickListener(this));

        // 设置跳过集的点击
        mySkipCollection
        .setOnClickListener(new SkipCollectionClickListener(this));
        // 返回listener
        returnView.setOnClickListener(new SettingReturnClickListener(MySetting.this));

        // Set text of the intellectual value and right, wrong number.
        intellectualValue.setText(MainApp.getInstance().getPointsManager().getPoints() + "");
        // The counts are turned into strings by concatenation, since setText with a bare int would
        // be read as a resource id.
        rightNumber.setText(MainApp.getInstance().answerStats.getRightCount() + "");
        wrongNumber.setText(MainApp.getInstance().answerStats.getWrongCount() + "");

        applyTypeface();

        handler = new RefreshHandler(this);

        loginButton.setOnClickListener(new LoginClickListener(MySetting.this));

        // Registering and then notifying applies the current theme right away through
        // onModeChanged. This must follow all the view lookups above, or the repaint would reach
        // null fields.
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(
                ViewRegistry.getInstance().getTheme());

        // 白天还是黑夜模式
        if (ViewRegistry.getInstance().getTheme() == 0) {
            // Theme 0 leaves read mode unchecked and any other value checks it. The state is set
            // before the listener is attached, so this initial setChecked does not fire it.
            readModeCheck.setChecked(false);
        } else {
            readModeCheck.setChecked(true);
        }
        readModeCheck.setOnCheckedChangeListener(new ReadModeCheckListener(MySetting.this));
        // 大字体模式
        if (1 == ViewRegistry.getInstance()
                .getTextSizeMode()) {
            // Only text size mode 1 checks the large-text box and any other value leaves it
            // unchecked, again before its listener is attached.
            readEnlargeCheck.setChecked(true);
        } else {
            readEnlargeCheck.setChecked(false);
        }
        readEnlargeCheck.setOnCheckedChangeListener(new ReadEnlargeCheckListener(MySetting.this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.onActivityDestroyed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Mysetting", "======onPause======");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        Log.e("Mysetting", "=====onResume=====" + "ScoreWall.RefreshPoints"
                + "=====success======");

        // Set again on each resume so this activity is the callback that receives video results.
        VideoAds.setCallback(this);

        // Show icon portrait
        if (MainApp.cachedBitmap != null) {
            // With no cached bitmap the avatar keeps whatever image it already shows.
            avatarView.setImageBitmap(MainApp.cachedBitmap);
        }

        // Show the user name.
        if (!MainApp.signedInUsers.isEmpty()) {
            // There are three cases. A user in the shared signed-in queue shows that head entry's
            // name. No user and no platform authorization shows the default text and hides logout.
            // Platform authorization without a queued user shows the logged-in text and requests
            // the platform info, leaving loginStatus unchanged here. element() cannot throw in
            // this branch because the queue was checked as non-empty.
            loginStatus.setText(MainApp.signedInUsers
                    .element().getUserName());
            loginStatusText.setText("已登录");
            logoutButton.setVisibility(View.VISIBLE);
        } else if (!isAuthorized()) {
            loginStatus.setText("用户名");
            loginStatusText.setText("未登录");
            logoutButton.setVisibility(View.GONE);
        } else {
            loginStatusText.setText("已登录");
            logoutButton.setVisibility(View.VISIBLE);
            loadPlatformInfo();
        }

        // Show the points
        MainApp.getInstance().getPointsManager().setPointsListener(this);
        // Set text of the intellectual value and right, wrong number.
        intellectualValue.setText(MainApp.getInstance().getPointsManager().getPoints() + "");
        // Statistics are re-read on each resume, so values changed on other screens appear on
        // return. onCreate filled the same labels, so on the first start they are written twice.
        rightNumber.setText(MainApp.getInstance().answerStats.getRightCount() + "");
        wrongNumber.setText(MainApp.getInstance().answerStats.getWrongCount() + "");
        rightPercentNumber.setText(IntellectualValueManager.getInstance().getRightRateText()+"%");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("====onStart", "=====onStart");
        // Asks the points manager to refresh on every start, passing this activity, which is also
        // a PointsListener.
        MainApp.getInstance().getPointsManager().refreshPoints(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("====onStop", "=====onStop");

    }

}
