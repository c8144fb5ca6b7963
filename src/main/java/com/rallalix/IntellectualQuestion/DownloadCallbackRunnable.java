/*
 * Posted to the main thread after a successful download so the manager's listener hears of the
 * image there, with index 0 and the trimmed URL.
 */
package com.rallalix.IntellectualQuestion;

class DownloadCallbackRunnable implements Runnable {
    final ImageDownloadTask task;
    final String[] urls;

    DownloadCallbackRunnable(ImageDownloadTask task, String[] params) {
        this.task = task;
        this.urls = params;
    }

    @Override
    public void run() {
        task.manager.listener.onImageLoaded(0, urls[0]);
    }
}
