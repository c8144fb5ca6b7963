/*
 * Receives the outcome of a share that ShareHelper started for one question. On result code 200 it
 * reports the share event through the helper, grants the question's share score as points and
 * shows a success dialog. On any code it then clears the service's listeners.
 */
package com.rallalix.IntellectualQuestion;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.EventType;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.IntellectualQuestion.view.ShareSuccessDialog;

class ShareListener implements SocializeListeners.SnsPostListener {
    final ShareHelper helper;
    final Question question;

    ShareListener(ShareHelper shareHelper, Question question_) {
        helper = shareHelper;
        question = question_;
    }

    @Override
    public void onStart() {
        Log.e("support", "onStart");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        // WeChat and Moments results are logged with their code and content, whatever the code.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            Log.e("share to wx", "SHARE_MEDIA " + platform + " eCode " + eCode + " " + entity.getShareContent());
        }
        // Only 200 counts as success; any other code skips the report, the points and the dialog.
        if (eCode == 200) {
            String url = DeviceUtil.buildAnswerStatUrl(helper.activity, question.getId(), EventType.share, MainApp.getInstance().valueManager.getUserId());
            helper.reportShareState(url);
            // Adds the question's share reward to the points.
            MainApp.getInstance().getPointsManager().addPoints(question.getShareScore());
            ShareSuccessDialog dialog = new ShareSuccessDialog(helper.activity, question);
            if (dialog != null) {
                dialog.show();
            }
        }
        // Runs after every result, so the listener registered by shareQuestion fires once and the
        // next share must register a new one.
        ShareHelper.socialService.getConfig().cleanListeners();
    }
}
