/*
 * Runnable that keeps an ImageManager reference and does nothing when run.
 */
package com.rallalix.IntellectualQuestion;

class NoopRunnable implements Runnable {
    final ImageManager manager;

    NoopRunnable(ImageManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
