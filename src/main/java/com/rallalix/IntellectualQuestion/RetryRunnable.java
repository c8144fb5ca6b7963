/*
 * Reloads questions for the current category from the server, continuing after the last question
 * id held by the progress, and posts a loaded or failed report to the main thread. The manager's
 * ready flag stops it from running while another check or retry holds that flag.
 */
package com.rallalix.IntellectualQuestion;

import com.rallalix.IntellectualQuestion.category.QuestionProgress;

import java.util.ArrayList;

class RetryRunnable implements Runnable {
    final QuestionManager manager;

    RetryRunnable(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public void run() {
        if (!manager.ready) {
            manager.ready = true;
            int select = 0;
            QuestionProgress iterator = manager.getCurrentState();
            ArrayList<Integer> processed = iterator.getQuestionIds();
            // With no ids recorded yet, the load starts from 0.
            if (processed.size() != 0)
                select = processed.get(processed.size() - 1);
            int result = manager.loadFromServer(iterator.getCategoryId(), select);
            // 1 means success and leads to onQuestionsLoaded. Anything else leads to onQuestionsLoadFailed.
            if (result == 1){
                if (manager.listener != null) {
                    manager.postToMain(new QuestionsLoadedRunnable(this));
                }
            } else {
                if (manager.listener != null) {
                    manager.postToMain(new ErrorRunnable(this));
                }
            }
            manager.ready = false;
        }
    }
}
