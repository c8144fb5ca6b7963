/*
 * Passes a fetched puzzle count to the bound listener's onLoadProgress, doing nothing when no
 * listener is set.
 */
package com.rallalix.IntellectualQuestion;

class CountCallbackPoster implements Runnable {
	final PuzzleCountTask task;
	final int count;

	CountCallbackPoster(PuzzleCountTask task, int count) {
		this.task = task;
		this.count = count;
	}

	@Override
	public void run() {
		if (task.manager.listener != null) {
			task.manager.listener.onLoadProgress(count);
		}
	}
}
