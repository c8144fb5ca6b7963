/*
 * Advances the manager's current question state and reports the outcome to the listener on the
 * main thread. When the state has no next question, it first loads more from the server. The
 * manager's ready flag acts as a guard: a run that finds it set does nothing, and each path clears
 * it again, either directly or through ResetRunnable.
 */
package com.rallalix.IntellectualQuestion;

class CheckRunnable implements Runnable {
    final QuestionManager manager;

    CheckRunnable(QuestionManager mgr) {
        manager = mgr;
    }

    @Override
    public void run() {
        if (!manager.ready) {
            manager.ready = true;
            if (!manager.getCurrentState().hasNext()) {
                String categoryName = manager.getCurrentState().getCategoryId();
                int current = manager.getCurrentState().getCurrentQuestionId();
                // The load continues from the current question id within the state's category.
                int result = manager.loadFromServer(categoryName, current);
                // Only 1 counts as success. With a listener, ready stays true until ResetRunnable
                // clears it after onDataEmpty.
                if (result != 1){
                    if (manager.listener != null) {
                        manager.postToMain(new ResetRunnable(this));
                        return;
                    } else {
                        manager.ready = false;
                        return;
                    }
                }
            }
            manager.getCurrentState().moveNext();
            if (manager.listener != null) {
                manager.postToMain(new ShowRunnable(this));
            }
            manager.ready = false;
        }
    }
}
