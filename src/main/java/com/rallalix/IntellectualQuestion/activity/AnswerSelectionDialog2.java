/*
 * Builds the dialog shown after an answer. It reports right or wrong, the points gained or lost
 * and the current total, and offers share, next question, offer wall, video ad and close. onCreate
 * binds the views, caches the question's right and wrong scores and the current points, then
 * registers with ViewRegistry and triggers a theme notification. onModeChanged is where colors,
 * texts, the main activity's status views and every click listener are set. Each listener class
 * keeps this dialog and reaches the activity through its mainActivity field, while refreshPoints
 * lets the total follow later changes.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.RalveRix.video.VideoAds;
import com.rallalix.puzzlezhentan.R;

class AnswerSelectionDialog2 extends BaseDialog implements ModeChangeListener, PointsRefreshable {
    /**
     * Points for a correct answer, cached from the current question in onCreate and 0 before that.
     */
    private int rightScore = 0;
    /**
     * Filled in onCreate and again by refreshPoints; onModeChanged only displays this value and
     * never re-reads it.
     */
    private int score = 0; // 用户当前智力值
    private int wrongScore = 0;
    private TextView contentText;
    // 提示内容
    private TextView hintText;
    private TextView hintTextView;
    private TextView contentText2;
    private TextView scoreText;
    private TextView currentScoreText;
    private TextView nextQuestion;
    private View parentLayout;
    private View helpLayout;
    private TextView helpText;
    private Button videoAdButton;
    private ImageView freeAddImage;
    private ImageView closeImage;
    Activity activity;
    private View background;

    /**
     * Package-private because the listener classes read the current question, helpers and views
     * through this field.
     */
    final MainActivity mainActivity;

    /**
     * Only the style and owner are stored here; the views exist only after onCreate calls
     * setContentView.
     */
    public AnswerSelectionDialog2(MainActivity mainActivity, Context context) {
        super(context, R.style.QuestionAlertDialog);
        this.mainActivity = mainActivity;
    }

    @Override
    public void refreshPoints() {
        // Re-reads the points and writes the plain number, as onModeChanged does.
        score = MainApp.getInstance().getPointsManager().getPoints();
        currentScoreText.setText("" + score);
    }

    /**
     * Needs the views bound in onCreate, so it must not run before onCreate. Every theme change
     * rewrites all texts, status views and listeners from the current question, not just the
     * colors. Each setOnClickListener call replaces the view's earlier listener, so repeated calls
     * don't stack handlers.
     */
    @Override
    public void onModeChanged(int mode) {
        if (mode == ViewRegistry.STYLE_LIGHT) {
            background.setBackgroundColor(Color.WHITE);
            nextQuestion.setBackgroundColor(Color.WHITE);
            closeImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.close));
            hintTextView.setTextColor(Color.BLACK);
            helpText.setTextColor(Color.WHITE);
            contentText.setTextColor(Color.BLACK);
            contentText2.setTextColor(Color.BLACK);
            nextQuestion.setTextColor(Color.BLACK);
            nextQuestion.setBackgroundColor(Color.WHITE);


        } else {
            background.setBackgroundColor(mainActivity.getResources().getColor(R.color.button));
            closeImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.d_button_back));
            helpText.setTextColor(mainActivity.getResources().getColor(R.color.d_small_head));
            hintTextView.setTextColor(mainActivity.getResources().getColor(R.color.d_big_head));
            contentText.setTextColor(mainActivity.getResources().getColor(R.color.d_small_head));
            contentText2.setTextColor(mainActivity.getResources().getColor(R.color.d_small_head));
            nextQuestion.setTextColor(mainActivity.getResources().getColor(R.color.d_small_head));
            nextQuestion.setBackgroundColor(mainActivity.getResources().getColor(R.color.button));
        }
        contentText.setText("智力值");
        contentText2.setText("当前智力值");
        // 设置智力值
        currentScoreText.setText("" + score);
        // 广告 sdk 上拿到视频广告的积分
        videoAdButton.setText(String.format("看视频+%d",
                GameState.getVideoReward()));

        // Right or wrong is decided by comparing the user answer with the correct index, not by
        // the answer state. Only the right case shows the next-question button; the wrong case
        // hides it.
        if (mainActivity.currentQuestion.getUserAnswer() == mainActivity.currentQuestion.getCorrectIndex()) { // 当前题目选择的答案等于题目正确答案
            hintTextView.setText("恭喜，答对了！");
            // For example, a rightScore of 10 is shown as "+10".
            scoreText.setText("+" + rightScore);
            helpText.setText("炫耀一下");   // 按钮文本
            nextQuestion.setVisibility(View.VISIBLE);
        } else if (mainActivity.currentQuestion.getUserAnswer() != mainActivity.currentQuestion.getCorrectIndex()) {
            hintTextView.setText("啊哦，答错了!");
            // No sign is added here, so a stored -5 appears as "-5" and a stored 5 appears as "5".
            scoreText.setText("" + wrongScore);
            helpText.setText("求助好友");
            nextQuestion.setVisibility(View.GONE);
        } else {
            Logger.debug("MainActivity", "Answer对话框#出错了");
        }

        // State 2 is the branch that labels the main view 答对了. It hides the video button and
        // switches the activity's status image, text color and redo background to the
        // correct-answer resources for the current theme.
        if (mainActivity.currentQuestion.getAnswerState() == 2) {
            //隐藏视频按钮
            videoAdButton.setVisibility(View.GONE);
            mainActivity.stateTopImg.setVisibility(View.VISIBLE);
            if (mode == ViewRegistry.STYLE_LIGHT) {
                mainActivity.stateButtonLayout
                        .setBackgroundResource(R.drawable.comment_bg);
                mainActivity.redoTextLayout
                        .setBackgroundResource(R.drawable.redo_image);
                mainActivity.stateTopImg
                        .setImageResource(R.drawable.correct);
                mainActivity.stateTopText
                        .setTextColor(mainActivity.getResources().getColor(
                                R.color.green_text));
            } else {
                mainActivity.redoTextLayout
                        .setBackgroundResource(R.drawable.redo_image_dark);
                mainActivity.stateTopImg
                        .setImageResource(R.drawable.d_right);
                mainActivity.stateTopText
                        .setTextColor(mainActivity.getResources().getColor(
                                R.color.dark_testfriend_button));
            }
            mainActivity.stateButtonText.setText("参与讨论");
            // Both answered states end with the same calls on the main activity: button label,
            // showAnsweredState, bindCommentButton, the heading text and the next-question image.
            // Only the order of the last two differs.
            mainActivity.showAnsweredState();
            mainActivity.bindCommentButton();
            mainActivity.stateTopText.setText("答对了");
            mainActivity.nextQuestionImg.setVisibility(View.VISIBLE);
        } else if (mainActivity.currentQuestion.getAnswerState() == 1) {
            if (VideoAds.isInitialized()) {
                hintText.setText(String.format("观看视频立即增加%d%s!",
                        GameState.getVideoReward(),
                        mainActivity.getString(R.string.name_for_points)));
            }
            mainActivity.stateTopImg.setVisibility(View.VISIBLE);
            if (mode == ViewRegistry.STYLE_LIGHT) {
                mainActivity.stateButtonLayout
                        .setBackgroundResource(R.drawable.comment_bg);
                mainActivity.stateTopImg
                        .setImageResource(R.drawable.wrong);
                mainActivity.redoTextLayout
                        .setBackgroundResource(R.drawable.redo_image);
                mainActivity.stateTopText
                        .setTextColor(mainActivity.getResources().getColor(
                                R.color.wrong));
            } else {
                mainActivity.redoTextLayout
                        .setBackgroundResource(R.drawable.redo_image_dark);
                mainActivity.stateTopImg
                        .setImageResource(R.drawable.d_wrong);
                mainActivity.stateTopText
                        .setTextColor(mainActivity.getResources().getColor(
                                R.color.dark_wrong));
            }
            mainActivity.stateButtonText.setText("参与讨论");
            mainActivity.showAnsweredState();
            mainActivity.bindCommentButton();
            mainActivity.nextQuestionImg.setVisibility(View.VISIBLE);
            mainActivity.stateTopText.setText("答错了");
        }

        // The listener is still attached below, but a GONE view takes no taps, so a disabled wall
        // can't be opened from here.
        if (!MainApp.getInstance().getPointsManager().isOfferWallEnabled()) {
            freeAddImage.setVisibility(View.GONE);
        }
        //进入积分墙
        freeAddImage.setOnClickListener(new AnswerWallClickListener(
                this));
        // 转发按钮
        helpLayout.setOnClickListener(new AnswerShareClickListener(
                this));
        // 下一题
        nextQuestion.setOnClickListener(new NextQuestionClickListener2(this));

        // 看视频加智力值
        if (!VideoAds.isInitialized())
            videoAdButton.setVisibility(View.GONE);
        // 点击“看视频+n”响应事件
        videoAdButton.setOnClickListener(new  AnswerVideoAdClickListener(this));

        // Closing only dismisses the dialog; the points, question state and main-activity views
        // set above stay as they are.
        closeImage.setOnClickListener(new AnswerDismissClickListener(this));

    }

    /**
     * Order matters. setContentView must come before the findViewById calls, and the views and
     * cached values must be set before the registry notification, because that notification is
     * what runs onModeChanged.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font is loaded from assets each time onCreate runs and is applied to the hint, help,
        // result, video and next-question texts.
        Typeface typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/mini.ttf");
        this.setContentView(R.layout.answer_selection_alert_layout);

        // ~~~ 初始绑定页面上的 View 对象
        hintText = (TextView) findViewById(R.id.hint);
        freeAddImage = (ImageView) findViewById(R.id.free_add);
        contentText = (TextView) findViewById(R.id.content_text);
        contentText2 = (TextView) findViewById(R.id.content_text2);
        scoreText = (TextView) findViewById(R.id.score);
        currentScoreText = (TextView) findViewById(R.id.current_score);
        helpLayout=findViewById(R.id.help_layout);
        helpText = (TextView) findViewById(R.id.help_text);
        videoAdButton = (Button) findViewById(R.id.video_ad_button);
        hintTextView= (TextView) findViewById(R.id.hint_text);
        nextQuestion = (TextView) findViewById(R.id.next_question);
        closeImage=(ImageView)findViewById(R.id.close_image);
        parentLayout=findViewById(R.id.parent_layout);
        background = findViewById(R.id.d1);
        // 当前题目答对和答错的分数
        rightScore = mainActivity.currentQuestion.getCorrectScore();
        // Both scores are copied once here. If the activity's current question changes later,
        // onModeChanged still shows these cached scores but reads answer states from the new
        // question.
        wrongScore = mainActivity.currentQuestion.getWrongScore();
        Log.i("回答对话框", "id：" + mainActivity.currentQuestion.getId() + " 答对："
                + mainActivity.currentQuestion.getCorrectScore() + " 答错：" + mainActivity.currentQuestion.getWrongScore());
        // After this, refreshPoints is the only shown path that updates the cached total.
        score = MainApp.getInstance().getPointsManager().getPoints(); // 用户当前智力值
        hintText.setTypeface(typeface);
        helpText.setTypeface(typeface);
        hintTextView.setTypeface(typeface);
        videoAdButton.setTypeface(typeface);
        nextQuestion.setTypeface(typeface);
        // Tapping outside the dialog closes it, a second way out besides the close image.
        setCanceledOnTouchOutside(true);
        //  注册模式变化监听器
        ViewRegistry.getInstance().registerModeListener(this);
        // Runs after registration and after all fields are set, so when this call reaches
        // onModeChanged every view it touches is ready.
        ViewRegistry.getInstance()
                .notifyModeListeners(ViewRegistry.getInstance().getTheme());
    }
}
