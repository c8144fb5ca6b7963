/*
 * Background worker that cycles through the service's task list until stopped is set, downloading
 * each task whose network rule is met and removing it when downloadFile returns a final result
 * code.
 */
package com.RalveRix.server;

import android.content.Intent;
import android.os.Process;

import com.RalveRix.EventTracker;

class DownloadThread extends Thread {
	final DownFileService service;

	DownloadThread(DownFileService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		super.run();
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

		int idx = 0;

		while (!service.stopped) {
			int length = service.tasks.size();
			try {
				// An empty list and a finished pass each pause ten seconds; after a pass idx goes
				// back to 0, so tasks that were kept are tried again.
				if (service.tasks.size() <= 0) {
					Thread.sleep(10000);
				} else {
					if (idx >= length) {
						Thread.sleep(10000);
						idx = 0;
					} else {
						DownloadTask task = service.tasks.get(idx);
						if (service.isNetworkAllowed(task)) {
							int result = service.downloadFile(task);
							// Example: with [A,B,C] and idx 1, a 200 for B leaves [A,C] and idx
							// stays 1, so C comes next; a 300 for B keeps it and idx moves to 2.
							switch (result) {
							case 200:
                                EventTracker.getInstance().category("bgdownload").action("finish").param("alertid", task.alertId+"").send(true);
								Intent intent = new Intent(DownFileService.ACTION_COMPLETE);
								service.sendBroadcast(intent);

								service.tasks.remove(idx);
								
								service.saveTasks(service.tasks);
								break;
							case 201:
							case 202:
								service.tasks.remove(idx);
								
								service.saveTasks(service.tasks);
								break;
							case 500:
								service.tasks.remove(idx);
								
								service.saveTasks(service.tasks);

								break;
							default:
								break;
							}
						}
						// 任务被移除时下一个任务已移到 idx，不再前移
						if (idx < service.tasks.size() && service.tasks.get(idx) == task)
							idx++;
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
