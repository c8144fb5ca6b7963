/*
 * Handles the platform user info on the share login screen. Any status other than 200 closes the
 * screen. With status 200 and info present, setting 0 opens the comment view with the puzzle's
 * details, and any other setting just closes the screen.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.rallalix.IntellectualQuestion.comment.ViewComment;

import java.util.Map;

class ShareDataListener implements UMDataListener {
    final ShareLoginView view;

    ShareDataListener(ShareLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // Only status 200 reads screen_name. Other statuses only finish the screen.
        if (status == 200) {
            String showText = "\u951f\u77eb\u4f19\u62f7\u951f\u65a4\u62f7" + info.get("screen_name").toString();
            Log.d("shareLoginView", "#####showText=#####" + showText + ",info="
                    + info.toString());
        } else {
            Log.d("shareLoginView", "fail");
            view.finish();
        }
        // The screen is finished on both branches below, so this screen never stays open after a
        // 200 result with info.
        if (status == 200 && info != null) {
            Log.d("shareLoginView", "info.toString()=" + info.toString());
            // A setting of 0 is what sends the user on to the comment view.
            if (view.setting == 0) {
                Intent intent = new Intent(view, ViewComment.class);
                Bundle bundle = new Bundle();

                bundle.putInt("puzzleid", view.puzzleInfo.getId());
                bundle.putString("puzzlecommend", view.puzzleInfo.getTip());
                bundle.putString("puzzleimageurl", view.puzzleInfo.getImageUrl());
                bundle.putInt("puzzle_comment_count",
                        view.puzzleInfo.getLevel());
                bundle.putString("puzzlename", view.puzzleInfo.getType());
                bundle.putString("puzzletext", view.puzzleInfo.getContent());
                bundle.putString("puzzletime", view.puzzleInfo.getCategory());
                // These fixed texts are sent in the user name and user comment fields.
                bundle.putString("user_name", "not_comment");
                bundle.putString("user_comment", "not_quote");
                intent.putExtras(bundle);
                view.startActivity(intent);
                view.finish();
            } else {
                view.finish();
            }
        }

    }

}
