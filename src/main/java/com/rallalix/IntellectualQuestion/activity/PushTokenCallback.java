/*
 * Push registration callback. On success it logs the first argument as the token, and it ignores
 * failures.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.util.Log;

import com.push.callback.PushCallback;

class PushTokenCallback implements PushCallback {
    final WelcomeActivity activity;

    PushTokenCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... obj) {
        // At least one argument is expected here. With none, indexing obj[0] throws.
        Log.d("token", obj[0].toString());
    }

    @Override
    public void onFailure(Object... obj) {
    }
}
