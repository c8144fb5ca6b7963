/*
 * Runs an UpdateCheckTask for the given StartupManager on whichever thread calls run.
 */
package com.RalveRix.server;

/**
 * 在 StartupLoader 的后台线程中检查启动配置
 */
class StartupConfigListener implements Runnable {
	final StartupManager manager;

	StartupConfigListener(StartupManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		new UpdateCheckTask(manager).run();
	}
}
