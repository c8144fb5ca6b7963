package com.rallalix.IntellectualQuestion;

/**
 * onQuestionChanged, onDataEmpty, onQuestionsLoaded and onQuestionsLoadFailed are invoked by runnables
 * passed to postToMain.
 */
public interface ImageLoadListener {
    void onImageLoaded(int imageLevel, String url);

    void onQuestionChanged(int state);

    void onImageLoadFailed(int reason);

    void onDataEmpty();

    void onLoadProgress(int count);

    void onQuestionsLoaded();
    void onQuestionsLoadFailed();
}
