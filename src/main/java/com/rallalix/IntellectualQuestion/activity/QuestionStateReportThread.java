package com.rallalix.IntellectualQuestion.activity;

import com.rallalix.IntellectualQuestion.log.Logger;

import java.io.InputStream;
import java.net.URL;

/**
 * 向服务器发送状态的线程
 */
class QuestionStateReportThread extends Thread {
	final String url;
	final QuestionActivity questionActivity;

	QuestionStateReportThread(QuestionActivity questionActivity, String url) {
		this.questionActivity = questionActivity;
		this.url = url;
	}

	/**
	 * The URL is opened on this thread, so the network call stays off the main thread. Call
	 * start(), not run().
	 */
	public void run() {
		super.run();
		// Opens a connection, gets its input stream and closes it unread. Any error is logged
		// under "sendStateToServer" and the thread ends.
		try {
			// A malformed url throws here and is handled by the catch below like any other error.
			URL uri = new URL(this.url);
			InputStream inStream = uri.openConnection().getInputStream();
			inStream.close();
		} catch (Exception ex) {
			Logger.verbose("sendStateToServer", "error");
			ex.printStackTrace();
		}
	}
}
