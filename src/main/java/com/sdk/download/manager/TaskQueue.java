/*
 * Holds the DownloadRequests waiting to run, first in first out, for a DownloadManager. Its
 * blocking take hands out the next request only while fewer than maxRunningTasks are running.
 */
package com.sdk.download.manager;

import com.sdk.download.manager.support.http.DownloadRequest;
import com.sdk.download.manager.support.log.DownloadLog;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 任务队列
 */
final class TaskQueue {
    final DownloadManager owner;
    /**
     * 队列
     */
    private Queue<DownloadRequest> pendingTasks;

    public TaskQueue(DownloadManager owner) {
        this.owner = owner;
        pendingTasks = new LinkedList<DownloadRequest>();
    }

    /**
     * 取得个任务，运行中的任务已满时等待
     */
    public final DownloadRequest take() {
        // Polls once a second; an interrupt is logged and the loop goes on, so take returns only a
        // non-null request and never returns while the queue stays empty or the running limit is
        // reached.
        while (true) {
            try {
                if (DownloadManager.runningTasks.size() < DownloadStatus.maxRunningTasks) {
                    DownloadRequest request = pendingTasks.poll();
                    if (request != null)
                        return request;
                }
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                DownloadLog.error("MobiDownloadManager", e.toString());
            }
        }
    }

    /**
     * 取得任务
     */
    public final DownloadRequest getTask(int index) {
        int s = size();
        DownloadRequest task = null;
        // An index at or past size returns null; a negative index throws from LinkedList.get.
        if(index >= s){
            return null;
        }
        if (pendingTasks instanceof LinkedList<?>) {
            task = ((LinkedList<DownloadRequest>) pendingTasks).get(index);
        }
        return task;
    }

    /**
     * 入队
     */
    public final void enqueue(DownloadRequest task) {
        pendingTasks.offer(task);
    }

    /**
     * 任务个数
     */
    public final int size() {
        return pendingTasks.size();
    }

    public final boolean remove(DownloadRequest request) {
        return pendingTasks.remove(request);
    }

}
