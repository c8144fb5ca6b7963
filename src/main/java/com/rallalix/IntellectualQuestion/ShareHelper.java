/*
 * Prepares and opens the social share panel for one question. The constructor registers QQ, QZone
 * and WeChat handlers with one static service shared by all instances. shareQuestion builds a link
 * carrying the question id and device id, picks one of two title variants at random, and attaches
 * the same text, title, link and launcher icon to each platform's content. It then registers a
 * ShareListener and opens the panel. The listener later calls reportShareState, which sends the
 * share event on a background thread.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.model.Question;
import com.rallalix.puzzlezhentan.R;

public class ShareHelper {
    private static final String TAG = "SharePubSecond";
    /**
     * Static, so the handlers, platform list, share media and listeners set by any ShareHelper
     * persist for all later ones.
     */
    static final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.rallalix.IntellectualQuestion");
    Activity activity;
    private StringBuffer shareContent;
    private StringBuffer shareText;
    private StringBuffer shareUrl;
    /**
     * Set by both buildShareTitle and shareQuestion; it holds the question last handled.
     */
    private Question question;


    public ShareHelper(Activity activity) {
        this.activity = activity;

        // The QZone handler is set on the config here and is also registered again through
        // setupQq.
        socialService.getConfig().setSsoHandler(new QZoneSsoHandler(activity, activity.getResources().getString(R.string.qq_id), activity.getResources().getString(R.string.qq_key)));

        setupQq();
        setupWeixin();
        configPlatforms();
    }

    /**
     * Sets the four platforms offered in the panel, in this order.
     */
    public static void configPlatforms() {
        socialService.getConfig().setPlatforms(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }


    /**
     * Two handlers use the same id and secret: the first for chat sharing, the second flagged for
     * Moments (circle).
     */
    private void setupWeixin() {
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(activity, activity.getResources().getString(R.string.weixin_id), activity.getResources().getString(R.string.weixin_secret));
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        wxHandler = new UMWXHandler(activity, activity.getResources().getString(R.string.weixin_id), activity.getResources().getString(R.string.weixin_secret));
        wxHandler.setToCircle(true);
        wxHandler.addToSocialSDK();
    }

    private void setupQq() {
        // 添加QQ平台
        UMQQSsoHandler qqHandler = new UMQQSsoHandler(activity, activity.getResources().getString(R.string.qq_id), activity.getResources().getString(R.string.qq_key));
        qqHandler.addToSocialSDK();

        // 添加QZone平台
        QZoneSsoHandler qzoneHandler = new QZoneSsoHandler(activity, activity.getResources().getString(R.string.qq_id), activity.getResources().getString(R.string.qq_key));
        qzoneHandler.addToSocialSDK();
    }

    /**
     * Picks a title from the answer state and analyzed flag; way 1 takes the _1 string and any
     * other value the _2 string.
     */
    public String buildShareTitle(int way, Question question_) {
        question = question_;
        String shareTitle = null;
        Resources res = activity.getResources();
        // Checked first, so state 2 wins whatever the analyzed flag is.
        if (question.getAnswerState() == 2) {
            if (way == 1) {
                shareTitle = res.getString(R.string.share_content_on_right_state_1);
            } else {
                shareTitle = res.getString(R.string.share_content_on_right_state_2);
            }
        } else if ((question.getAnswerState() == 0 || question.getAnswerState() == 3 || question.getAnswerState() == 1) && question.getAnalyzed() == 1) {
            if (way == 1) {
                shareTitle = res.getString(R.string.share_content_after_reading_analysis_1);
            } else {
                shareTitle = res.getString(R.string.share_content_after_reading_analysis_2);
            }
        } else if ((question.getAnswerState() == 0 || question.getAnswerState() == 3) && question.getAnalyzed() == 0) {
            if (way == 1) {
                shareTitle = res.getString(R.string.share_content_before_reading_analysis_on_skip_state_1);
            } else {
                shareTitle = res.getString(R.string.share_content_before_reading_analysis_on_skip_state_2);
            }
        } else if (question.getAnswerState() == 1 && question.getAnalyzed() == 0) {
            if (way == 1) {
                shareTitle = res.getString(R.string.share_content_before_reading_analysis_on_wrong_state_1);
            } else {
                shareTitle = res.getString(R.string.share_content_before_reading_analysis_on_wrong_state_2);
            }
        }
        // Null when no branch matches, such as an analyzed flag other than 0 or 1 for states 0, 1
        // or 3, or any state outside 0 to 3.
        return shareTitle;
    }

    public void shareQuestion(Question question) {
        this.question = question;


        //设置分享内容

        shareUrl = new StringBuffer();
        // The test_url resource is followed directly by the query text, with no separator added
        // here.
        shareUrl.append(activity.getResources().getString(R.string.test_url));
        shareUrl.append("id=" + question.getId() + "&udid=" + DeviceUtil.getDeviceId(activity) + "&os=android");
        // i is 0 or 1, so way picks either share title.
        int i = (int) (Math.random() * 2);
        String shareTitle = buildShareTitle(i + 1, question);

        shareText = new StringBuffer();
        shareContent = new StringBuffer();
        String explanation = question.getContent();
        // Content of 20 or more characters is cut to its first 20 and given six dots. A
        // 25-character text becomes 20 characters plus ......, and one of exactly 20 also gets the
        // dots.
        if (explanation.length() >= 20) {
            explanation = explanation.substring(0, 20) + "......";
        }
        // The platforms below get shareContent, which is the excerpt plus the link, with the title
        // passed on its own.
        shareText.append(shareTitle).append(explanation).append(shareUrl);
        shareContent.append(explanation).append(shareUrl);
        Log.e(TAG, "urlbuf=" + shareUrl);

        socialService.getConfig().setSsoHandler(new SinaSsoHandler());
        socialService.getConfig().setSsoHandler(new TencentWBSsoHandler());

        // The launcher icon is decoded on every share and used as the image for all four
        // platforms.
        Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        UMImage logoImage = new UMImage(activity, logoBitmap);

        // Each platform gets its own content object, set on the shared service.
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(shareContent.toString());
        weixinContent.setTitle(shareTitle);
        weixinContent.setTargetUrl(shareUrl.toString());
        weixinContent.setShareMedia(logoImage);
        socialService.setShareMedia(weixinContent);

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(shareContent.toString());
        circleMedia.setTitle(shareTitle);
        circleMedia.setShareMedia(logoImage);
        circleMedia.setTargetUrl(shareUrl.toString());
        socialService.setShareMedia(circleMedia);

        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(shareContent.toString());
        qzone.setTargetUrl(shareUrl.toString());
        qzone.setTitle(shareTitle);
        qzone.setShareMedia(logoImage);
        socialService.setShareMedia(qzone);

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(shareContent.toString());
        qqShareContent.setTitle(shareTitle);
        qqShareContent.setShareMedia(logoImage);
        qqShareContent.setTargetUrl(shareUrl.toString());

        socialService.setShareMedia(qqShareContent);

        // A new listener is registered on every share, and ShareListener clears all listeners when
        // a share completes.
        socialService.registerListener(new ShareListener(this, question));

        socialService.openShare(activity, false);
    }

    /**
     * Starts a fresh StateReporter thread per call, so the caller never waits on the network.
     */
    public void reportShareState(String url) {
        new StateReporter(this, url).start();
    }


}
