/*
 * Worker job that asks the manager for the server's puzzle count and, unless the fetch returned
 * -1, stores it and posts it to the main thread.
 */
package com.rallalix.IntellectualQuestion;

import android.os.Handler;

class PuzzleCountTask implements Runnable {
	
	final QuestionManager manager;
	PuzzleCountTask(QuestionManager manager){
		this.manager = manager;
	}

	@Override
	public void run() {
		int count = manager.fetchPuzzleCount();
		if(count != -1){
			manager.setTotalNum(count);
			new Handler(manager.context.getMainLooper()).post(new CountCallbackPoster(this, count));
		}
	}
}
