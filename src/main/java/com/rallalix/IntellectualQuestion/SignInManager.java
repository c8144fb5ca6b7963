/*
 * Starts a sign-in on a background SignInTask and parses the server's XML reply into a
 * SignInEntity. The task reads the last stored timestamp under SIGN_IN_TAG, calls back into
 * parseSignInResult, and saves the new timestamp under the same key.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.util.Xml;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 签到管理器
 */

public class SignInManager {

    public static final String LOG_TAG = "SignInManager";

    /**
     * SharedPreferences key holding the timestamp from the last successful sign-in.
     */
    public static final String SIGN_IN_TAG = "sign_in_tag";
    Context context;

    public SignInManager(Context context) {
        this.context = context;
    }

    /**
     * 解析签到接口返回的XML（title、totalscore、reward、timestamp、checkinResult），出错时返回null。
     */
    SignInEntity parseSignInResult(InputStream inputStream){
        XmlPullParser parser = Xml.newPullParser();
        SignInEntity signInEntity = null;
        try {
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The entity exists from the document start, so tags missing from the
                        // reply leave their fields at null or 0.
                        signInEntity = new SignInEntity();
                        Logger.debug(LOG_TAG, "START_DOCUMENT");
                        break;

                    case XmlPullParser.START_TAG:
                        // Names are matched at any nesting depth, and tags not listed here are
                        // skipped.
                        if (parser.getName().equals("title")) {
                            signInEntity.setTitle(parser.nextText());
                        } else  if (parser.getName().equals("totalscore")) {
                            // Numeric tags are trimmed before parsing. Non-numeric text throws,
                            // and then the whole result becomes null.
                            signInEntity.setTotalScore(Integer.parseInt(parser.nextText().trim()));
                        } else if (parser.getName().equals("reward")) {
                            signInEntity.setReward(Integer.parseInt(parser.nextText().trim()));
                        } else if (parser.getName().equals("timestamp")) {
                            signInEntity.setTimeStamp(parser.nextText());
                        } else if (parser.getName().equals("checkinResult")){
                            signInEntity.setCheckinResult(Integer.parseInt(parser.nextText().trim()));
                        }
                        break;
                }
                // 获取下一个事件类型
                eventType = parser.next();
            }
        } catch (Exception e) {
            Logger.debug(LOG_TAG, "some errors in parser");
            // Any parse or read error discards the partial data, so callers get either a complete
            // pass or null.
            signInEntity = null;
        }

        return signInEntity;
    }


    /**
     * Returns at once; the result arrives later through the callback.
     */
    public void signIn(SignInCallback callback) {
        new SignInTask(this, callback).execute();
    }

}
