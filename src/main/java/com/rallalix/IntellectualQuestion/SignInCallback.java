/*
 * Receives the sign-in outcome: the parsed entity, or null on failure.
 */
package com.rallalix.IntellectualQuestion;

/**
 * 回调，在完成签到后会调用onSignInResult
 */

public interface SignInCallback {

    void onSignInResult(SignInEntity entity);
}
