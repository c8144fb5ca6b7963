package com.rallalix.IntellectualQuestion;

/**
 * onImageProgress, onDataEmpty, onQuestionsLoaded and onQuestionsLoadFailed are invoked by runnables
 * passed to postToMain.
 */
public interface ImageLoadListener {
    void onImageLoaded(int imageLevel, String url);

    void onImageProgress(int state);

    void onImageLoadFailed(int reason);

    void onDataEmpty();

    void onLoadProgress(int count);

    void onQuestionsLoaded();
    void onQuestionsLoadFailed();
}
