package com.rallalix.IntellectualQuestion;

/**
 * onShow, onReset, onLoaded and onFailed are invoked by runnables passed to postToMain.
 */
public interface ImageLoadListener {
    void onShow(int state);

    void onReset();

    void onLoaded();

    void onFailed();

    void onStateChanged(int resId);

    void onMessage(int type, String message);
    void onImageLoadFailed(int reason);
}
