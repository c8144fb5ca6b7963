/*
 * Starts the given runnable on a new thread named StartupLoader and returns at once.
 */
package com.RalveRix.startup;

/**
 * 在后台线程中加载启动配置
 */
public class StartupLoader {

	public static void load(Runnable listener) {
		new Thread(listener, "StartupLoader").start();
	}
}
