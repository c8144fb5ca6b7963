/*
 * Runs an update task's request at background thread priority, marking the task running first and
 * returning its handled response.
 */
package com.telnenor.mobile.csdk.umupdate.task;

class PriorityTask extends BaseCallable {
    final UpdateTask task;

    PriorityTask(UpdateTask updateTask) {
        task = updateTask;
    }

    @Override
    public Object call() {
        task.running.set(true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        return task.handleResponse(task.runRequest(input));
    }
}
