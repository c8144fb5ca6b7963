/*
 * Builds the modal dialog that asks the player to spend points to view a question's analysis and
 * offers ways to earn points first. It reads the question held by the owning DetailedQuestionView
 * to pick which of three analysis costs to show, and it reads the balance from the app's points
 * manager. Four clickable views are wired to separate listener classes: pay, video ad, offer wall
 * and close. Theme colours come from onModeChanged, which is registered with ViewRegistry; the
 * views it touches are only looked up in onCreate, so it must not run before onCreate has
 * finished.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalveRix.video.VideoAds;
import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.MainApp;
import com.rallalix.IntellectualQuestion.ModeChangeListener;
import com.rallalix.IntellectualQuestion.ViewRegistry;
import com.rallalix.IntellectualQuestion.reward.GameState;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.IntellectualQuestion.view.BaseDialog;
import com.rallalix.IntellectualQuestion.view.PointsRefreshable;
import com.rallalix.puzzlezhentan.R;

/**
 * Package-private; the listener classes in this package reach the question screen through the
 * final view field.
 */
class AnalysisAlertDialog2 extends BaseDialog implements ModeChangeListener, PointsRefreshable {
    final DetailedQuestionView view;
    private TextView hintText;
    private Button analysisButton;
    private Button videoAdButton;

    private View parentLayout;
    private ImageView closeImage;

    private TextView mContentText;

    private TextView contentText;
    private TextView contentText2;

    private ImageView freeAddImage;

    /**
     * Absolute values of the question's direct, correct and wrong analysis scores, copied once in
     * onCreate for display only; AnalysisPayListener rereads the scores itself when charging.
     */
    private int defaultCost;

    private int correctCost;

    private int wrongCost;

    private TextView hint;
    /**
     * Balance snapshot shown in currentScoreText; it stays at the onCreate value until
     * refreshPoints runs.
     */
    private int points;

    private TextView scoreText;

    private TextView currentScoreText;
    private View background;

    public AnalysisAlertDialog2(DetailedQuestionView questionView, Context context) {
        super(context, R.style.QuestionAlertDialog);
        this.view = questionView;
    }

    /**
     * Rereads the balance from the points manager and shows it.
     */
    @Override
    public void refreshPoints() {
        points = MainApp.getInstance().getPointsManager().getPoints();
        currentScoreText.setText("" + points);
    }

    /**
     * Light mode uses fixed white and black, and any other mode value takes the dark palette from
     * resources. Every view used here is assigned in onCreate, so a notification before onCreate
     * would reach null fields.
     */
    @Override
    public void onModeChanged(int mode) {
        if (mode == ViewRegistry.STYLE_LIGHT) {
            background.setBackgroundColor(Color.WHITE);
            closeImage.setImageDrawable(this.view.getResources().getDrawable(R.drawable.close));
            hintText.setTextColor(Color.BLACK);
            contentText.setTextColor(Color.BLACK);
            contentText2.setTextColor(Color.BLACK);
            mContentText.setTextColor(Color.BLACK);
        } else {
            background.setBackgroundColor(this.view.getResources().getColor(R.color.button));
            closeImage.setImageDrawable(this.view.getResources().getDrawable(R.drawable.d_button_back));
            hintText.setTextColor(this.view.getResources().getColor(R.color.d_big_head));
            contentText.setTextColor(this.view.getResources().getColor(R.color.d_small_head));
            contentText2.setTextColor(this.view.getResources().getColor(R.color.d_small_head));
            mContentText.setTextColor(this.view.getResources().getColor(R.color.d_small_head));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font is loaded from the screen's assets before the layout is inflated, and it is
        // applied to the hint and button views further down.
        Typeface mFace = Typeface.createFromAsset(view.getAssets(),"fonts/mini.ttf");
        setContentView(R.layout.analysis_alert_layout);
        hint = findViewById(R.id.hint);

        mContentText = findViewById(R.id.mcontent_text);
        contentText = findViewById(R.id.content_text);
        contentText2 = findViewById(R.id.content_text2);
        freeAddImage = findViewById(R.id.free_add);
        scoreText = findViewById(R.id.score);
        currentScoreText = findViewById(R.id.current_score);
        hintText = findViewById(R.id.hint_text);
        closeImage = findViewById(R.id.close_image);
        parentLayout = findViewById(R.id.parent_layout);
        background = findViewById(R.id.d1);
        hintText = findViewById(R.id.hint_text);
        contentText = findViewById(R.id.content_text);
        hint = findViewById(R.id.hint);
        analysisButton = findViewById(R.id.analysis_button);
        videoAdButton = findViewById(R.id.video_ad_button);
        closeImage = findViewById(R.id.close_image);

        // Registration comes after the findViewById calls, and the current theme is sent at once
        // so the dialog opens in the active colours.
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());

        // Math.abs makes the displayed cost positive whatever sign the question stores; for
        // example, a stored -20 shows as 20.
        defaultCost = Math.abs(this.view.question.getDirectAnalysisScore());
        correctCost = Math.abs(this.view.question.getCorrectAnalysisScore());
        wrongCost = Math.abs(this.view.question.getWrongAnalysisScore());
        // The balance is read here and again by refreshPoints.
        points = MainApp.getInstance().getPointsManager().getPoints();
        hintText.setTypeface(mFace);
        analysisButton.setTypeface(mFace);
        videoAdButton.setTypeface(mFace);
        // The button label and the hint text both embed GameState.getVideoReward(), so they show
        // the same reward amount.
        videoAdButton.setText(String.format("看视频+%s", GameState.getVideoReward()));
        hint.setTypeface(mFace);
        // Not cancelable, so the back key does not close it; the close image and the pay
        // listener's dismiss calls are the ways out.
        setCancelable(false);
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());
        MobclickAgent.onEvent(this.view, "analysisCount");
        hint.setText("观看15秒视频立即增加" + GameState.getVideoReward() + this.view.getString(R.string.name_for_points) + "!");
        mContentText.setText("智力值");
        contentText2.setText("当前智力值");
        contentText.setText("【查看解析】需要耗费");
        currentScoreText.setText("" + points);
        // States 0 and 3 share the direct cost, state 2 uses the correct cost and state 1 the
        // wrong cost, matching the branches in AnalysisPayListener; any other state leaves the
        // score text unset and only logs.
        if (this.view.question.getAnswerState() == 0 || this.view.question.getAnswerState() == 3) {
            scoreText.setText("" + defaultCost);
        } else if (this.view.question.getAnswerState() == 2) {
            scoreText.setText("" + correctCost);
        } else if (this.view.question.getAnswerState() == 1) {
            scoreText.setText("" + wrongCost);
        } else {
            Logger.debug(this.view.tag, "AnalysisAlertDialog出错");
        }
        setCancelable(false);
        // The video button is hidden when VideoAds reports it isn't initialized. Each listener is
        // given this dialog so it can reach the screen and call dismiss.
        if (!VideoAds.isInitialized()) videoAdButton.setVisibility(View.GONE);
        videoAdButton.setOnClickListener(new AnalysisVideoAdListener2(this));
        analysisButton.setOnClickListener(new AnalysisPayListener(this));
        // The offer-wall image is hidden when the points manager reports the wall disabled.
        if (!MainApp.getInstance().getPointsManager().isOfferWallEnabled()) freeAddImage.setVisibility(View.GONE);
        freeAddImage.setOnClickListener(new AnalysisWallListener2(this));
        closeImage.setOnClickListener(new DismissListener(this));
    }
}
