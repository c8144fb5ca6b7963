/*
 * Runs one sign-in off the main thread. It sends the stored timestamp and user id to the check-in
 * URL, parses the reply, sets the local score and saves the returned timestamp. It then hands the
 * entity, or null on any failure, to the callback on the main thread.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.Logger;
import com.rallalix.puzzlezhentan.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 签到的异步执行任务
 */

class SignInTask extends AsyncTask<String, String, SignInEntity>{
    final SignInManager manager;
    final SignInCallback callback;

    SignInTask(SignInManager manager, SignInCallback callback_) {
        super();
        this.manager= manager;
        callback = callback_;
    }

    @Override
    protected SignInEntity doInBackground(String... params) {
        SignInEntity signInEntity = null;
        SharedPreferences pref = manager.context.getSharedPreferences(manager.context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // "0" is sent when no sign-in has been stored yet.
        String timeStamp = pref.getString(SignInManager.SIGN_IN_TAG, "0");
        InputStream inputStream = null;
        try{
            URL url = new URL(DeviceUtil.buildCheckInUrl(manager.context, timeStamp,  MainApp.getInstance().valueManager.getUserId()));
            Log.i("checkin url", DeviceUtil.buildCheckInUrl(manager.context, timeStamp,  MainApp.getInstance().valueManager.getUserId()));
            inputStream = url.openConnection().getInputStream();

            signInEntity = manager.parseSignInResult(inputStream);
            Logger.debug(SignInManager.LOG_TAG, signInEntity.toString());
            // A failed check-in returns before the score and timestamp are touched.
            if(signInEntity.getCheckinResult() == 0){//未签到成功
                return null;
            }
            // Score becomes totalScore plus reward, so 100 and 5 give 105. A totalScore of 0
            // leaves just the reward.
            if(signInEntity.getTotalScore() != 0){
                MainApp.getInstance().valueManager.setScore(signInEntity.getTotalScore() + signInEntity.getReward());
            }else {
                MainApp.getInstance().valueManager.setScore(signInEntity.getReward());
            }


            // Saved only after a successful check-in, as the next request's timestamp. commit
            // writes it synchronously on this background thread.
            editor.putString(SignInManager.SIGN_IN_TAG, signInEntity.getTimeStamp());
            editor.commit();
        } catch(Exception e){
            // A null parse result also lands here, through the toString call above, so every
            // failure path returns null.
            e.printStackTrace();
            Logger.debug(SignInManager.LOG_TAG, "签到失败");
            signInEntity = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return signInEntity;
    }

    @Override
    protected void onPostExecute(SignInEntity result) {
        // onPostExecute runs on the main thread, so the callback may touch the UI.
        deliverResult(result);
    }

    protected void deliverResult(SignInEntity result) {
        if (callback != null) {
            callback.onSignInResult(result);
        }
    }

}
