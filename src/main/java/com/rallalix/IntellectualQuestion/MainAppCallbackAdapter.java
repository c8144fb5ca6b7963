/*
 * Implements InitCallback with empty success and failure handlers, so a finished init triggers
 * nothing here; the given MainApp is only kept in app.
 */
package com.rallalix.IntellectualQuestion;

class MainAppCallbackAdapter implements InitCallback {
    final MainApp app;

    MainAppCallbackAdapter(MainApp mainapp) {
        app = mainapp;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
