/*
 * Handles the result of OAuth on the share login screen. A completed login with a non-empty uid
 * goes on to fetch the platform's user info, and an empty or missing uid shows a short toast.
 * Errors are only logged, and start and cancel do nothing.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class ShareAuthListener implements UMAuthListener {
    final ShareLoginView view;

    ShareAuthListener(ShareLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        // The screen stays open after an error, because this callback only logs it.
        Log.d("ShareLoginView", "SocializeException=" + e);

    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        String uid = value.getString("uid");
        // The uid is the only check on the login result. TextUtils.isEmpty treats a null uid as
        // empty.
        if (!TextUtils.isEmpty(uid)) {
            view.fetchPlatformInfo(platform);
        } else {
            Toast.makeText(view, "\u951f\u65a4\u62f7\u6743\u5931\u951f\u65a4\u62f7...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
