/*
 * Confirmation dialog shown before a puzzle's analysis is revealed. It displays the point cost for
 * the current question and the user's balance, with buttons to pay, watch a video, open an offer
 * wall or close. onCreate reads the three analysis scores from the owning MainActivity's
 * currentQuestion and shows the one that matches the answer state. It gives each button its own
 * listener class, and those listeners reach back through the activity field. As a
 * ModeChangeListener it recolours itself when the theme changes, and refreshPoints reloads the
 * displayed balance from the points manager.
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

class AnalysisAlertDialog extends BaseDialog implements ModeChangeListener, PointsRefreshable {
    /**
     * Owning screen, read here and by the button listeners. Its currentQuestion must be set before
     * onCreate runs, because the costs and answer state are read from it there.
     */
    final MainActivity activity;

    private TextView currentScore;
    private TextView score;
    /**
     * Holds the absolute values of the direct, correct and wrong analysis scores, cached once in
     * onCreate. Only the one that matches the answer state is written to the score view.
     */
    private int defaultCost;
    private int correctCost;
    private int wrongCost;
    /**
     * Last balance read from the points manager. It is set in onCreate and again by refreshPoints.
     */
    private int userScore;

    private View parentLayout;

    private View contentLayout;

    private TextView hintText;

    private ImageView closeImage;

    private TextView contentText;

    private TextView contentText2;

    private Button analysisButton;

    private Button videoAdButton;

    private ImageView freeAddImage;

    private TextView mcontentText;

    private TextView hintView;

    public AnalysisAlertDialog(final MainActivity activity, Context context) {
        super(context, R.style.QuestionAlertDialog);
        this.activity = activity;
    }

    /**
     * Re-reads the balance and writes it to currentScore. That view is only assigned in onCreate,
     * so this call depends on the dialog having been created.
     */
    @Override
    public void refreshPoints() {
        userScore = MainApp.getInstance().getPointsManager().getPoints();
        currentScore.setText(userScore + "");
    }

    /**
     * STYLE_LIGHT gives a white panel, the close drawable and black text. Any other mode value
     * takes the dark branch, which uses resource colours and the d_button_back drawable. All views
     * touched here are looked up in onCreate.
     */
    @Override
    public void onModeChanged(int mode) {
        if (mode == ViewRegistry.STYLE_LIGHT) {
            contentLayout.setBackgroundColor(Color.WHITE);
            closeImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.close));
            hintText.setTextColor(Color.BLACK);
            contentText.setTextColor(Color.BLACK);
            contentText2.setTextColor(Color.BLACK);
            mcontentText.setTextColor(Color.BLACK);
        } else {
            contentLayout.setBackgroundColor(
                    activity.getResources().getColor(R.color.button));
            closeImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.d_button_back));
            hintText.setTextColor(activity.getResources().getColor(
                    R.color.d_big_head));
            contentText.setTextColor(activity.getResources().getColor(
                    R.color.d_small_head));
            contentText2.setTextColor(activity.getResources().getColor(
                    R.color.d_small_head));
            mcontentText.setTextColor(activity.getResources().getColor(
                    R.color.d_small_head));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font is loaded from assets before the layout is inflated and is later applied to the
        // hint text, both buttons and the hint view.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(),
                "fonts/mini.ttf");
        setContentView(R.layout.analysis_alert_layout);
        hintView = (TextView) findViewById(R.id.hint);

        mcontentText = (TextView) findViewById(R.id.mcontent_text);

        contentText = (TextView) findViewById(R.id.content_text);

        contentText2 = (TextView) findViewById(R.id.content_text2);
        freeAddImage = (ImageView) findViewById(R.id.free_add);
        score = (TextView) findViewById(R.id.score);
        currentScore = (TextView) findViewById(R.id.current_score);
        hintText = (TextView) findViewById(R.id.hint_text);
        closeImage = (ImageView) findViewById(R.id.close_image);
        parentLayout = findViewById(R.id.parent_layout);
        contentLayout = findViewById(R.id.d1);
        contentText = (TextView) findViewById(R.id.content_text);
        hintView = (TextView) findViewById(R.id.hint);
        analysisButton = (Button) findViewById(R.id.analysis_button);
        videoAdButton = (Button) findViewById(R.id.video_ad_button);
        closeImage = (ImageView) findViewById(R.id.close_image);
        // Registering and then notifying with the current theme runs onModeChanged right away, so
        // the dialog opens in the active colours.
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(
                ViewRegistry.getInstance().getTheme());

        // Math.abs keeps the displayed cost positive whatever sign the question stores. For
        // example, a stored score of -5 is shown as 5.
        defaultCost = Math.abs(activity.currentQuestion.getDirectAnalysisScore());
        correctCost = Math.abs(activity.currentQuestion.getCorrectAnalysisScore());
        wrongCost = Math.abs(activity.currentQuestion.getWrongAnalysisScore());
        userScore = MainApp.getInstance().getPointsManager().getPoints();
        hintText.setTypeface(typeface);
        analysisButton.setTypeface(typeface);
        videoAdButton.setTypeface(typeface);
        // The label is a fixed prefix followed by the reward from GameState. A reward of 10 yields
        // the prefix plus "+10".
        videoAdButton.setText(String.format("看视频+%s", GameState.getVideoReward()));
        hintView.setTypeface(typeface);
        setCanceledOnTouchOutside(true);
        ViewRegistry.getInstance().registerModeListener(this);
        ViewRegistry.getInstance().notifyModeListeners(ViewRegistry.getInstance().getTheme());
        MobclickAgent.onEvent(activity, "analysisCount");
        mcontentText.setText("智力值");
        contentText2.setText("当前智力值");
        contentText.setText("【查看解析】需要耗费");
        currentScore.setText(userScore + "");
        // Answer states 0 and 3 show the direct cost, state 2 shows the correct-analysis cost and
        // state 1 shows the wrong-analysis cost. Any other state leaves the score view untouched
        // and only logs.
        if (activity.currentQuestion.getAnswerState() == 0
                || activity.currentQuestion.getAnswerState() == 3) {
            score.setText(defaultCost + "");
        } else if (activity.currentQuestion.getAnswerState() == 2) {
            score.setText(correctCost + "");
        } else if (activity.currentQuestion.getAnswerState() == 1) {
            score.setText(wrongCost + "");
        } else {
            Logger.debug("MainActivity", "AnalysisAlertDialog出错");
        }
        setCanceledOnTouchOutside(true);

        // When VideoAds is not initialized the button is set to GONE. Its listener is still
        // attached, but a gone view receives no taps.
        if (!VideoAds.isInitialized()) {
            videoAdButton.setVisibility(View.GONE);
        }
        videoAdButton.setOnClickListener(new AnalysisVideoAdListener(this));

        analysisButton.setOnClickListener(new AnalysisConfirmListener(this));

        // The offer-wall image is hidden the same way whenever the points manager reports the wall
        // as disabled.
        if (!MainApp.getInstance().getPointsManager().isOfferWallEnabled()) {
            freeAddImage.setVisibility(View.GONE);
        }
        freeAddImage.setOnClickListener(new AnalysisWallListener(this));
        closeImage.setOnClickListener(new DismissClickListener(this));
    }

}
