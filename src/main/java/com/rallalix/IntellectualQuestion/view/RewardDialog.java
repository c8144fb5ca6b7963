/*
 * Shows the daily check-in result. onCreate looks up the views in the reward layout and fills them
 * from the sign-in entity. refreshPoints reads the balance from IntellectualValueManager and can
 * be called again whenever the balance changes.
 */
package com.rallalix.IntellectualQuestion.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.IntellectualValueManager;
import com.rallalix.IntellectualQuestion.SignInEntity;
import com.rallalix.puzzlezhentan.R;

/**
 * 每日签到奖励对话框：签到标题、奖励的智力值和当前智力值；点击对话框外或返回键关闭。
 */
public class RewardDialog extends BaseDialog implements PointsRefreshable {
    private final SignInEntity signInEntity;
    /**
     * Assigned only in onCreate, so refreshPoints must not run before the dialog has been created.
     */
    private TextView valueText;

    public RewardDialog(Context context, SignInEntity signInEntity) {
        super(context, R.style.QuestionAlertDialog);
        this.signInEntity = signInEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_alert_dialog_layout);
        setCanceledOnTouchOutside(true);
        TextView rewardText = (TextView) findViewById(R.id.content_text_reward);
        TextView inValueText = (TextView) findViewById(R.id.content_text_invalue);
        TextView currentText = (TextView) findViewById(R.id.content_text_current);
        valueText = (TextView) findViewById(R.id.content_text_value);
        rewardText.setText(signInEntity.getTitle());
        inValueText.setText("智力值 +" + signInEntity.getReward());
        currentText.setText("当前智力值");
        refreshPoints();
    }

    @Override
    public void refreshPoints() {
        // Concatenating with an empty string turns the int into text. setText with a bare int
        // would be taken as a resource id.
        valueText.setText("" + IntellectualValueManager.getInstance().getPoints());
    }
}
