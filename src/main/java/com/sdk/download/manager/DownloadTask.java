/*
 * Connects one download's lifecycle callbacks from DownloadTaskBase to the owning DownloadManager:
 * listener events, notification updates, stored record state and tracking. Progress is throttled
 * in two ways: the notification refreshes every twentieth call and at completion, and the listener
 * hears only percent multiples of a per-task step taken from progressSteps. Errors map the message
 * to a failure code before the notification is cleared and the task removed. Start reads the
 * stored record either to finish an already completed download or to show the notification and
 * mark the task running.
 */
package com.sdk.download.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.sdk.download.manager.support.http.DownloadTaskBase;
import com.sdk.download.manager.support.log.DownloadLog;
import com.a.a.a.network.NetworkHelper;
import com.sdk.download.manager.support.util.ErrorCodes;
import com.sdk.download.manager.support.util.TrackingHelper;

/**
 * 下载任务类
 */
final class DownloadTask extends DownloadTaskBase {
    /**
     * 下载管理器
     */
    final DownloadManager owner;

    /**
     * 等待
     */
    @Override
    public final void onWait() {
        if (owner.downloadListener != null) {
            owner.downloadListener.onWaiting(getTaskId(), getFilePath());
        }
    }

    /**
     * 启动下载任务
     * @param isRecovered 是否恢复状态
     */
    DownloadTask(DownloadManager owner, long id, String url, String path,
                 String fileName, String referer, boolean cookie, Context context,
                 String fromPlugin, boolean isRecovered) {
        super(id, url, path, fileName, referer, cookie, context, fromPlugin,
                isRecovered);
        this.owner = owner;
    }

    /**
     * Counts onProgress calls since the last notification refresh.
     */
    private int progressCounter = 0;

    /**
     * 已处理通知栏 // 通知栏的小时间间隔 // 通知栏最多的步骤 //通知栏步骤信息
     */
    private int step = 1;
    private int stepCount = 0;
    private int maxSteps = 100;
    private ProgressStep stepInfo = null;
    private int lastPercent = 0;

    /**
     * 下载进行的方法回调
     */
    @Override
    public final void onProgress(long total, long progress, long speed) {
        // Integer percent, e.g. progress 512 of total 2048 gives 25; a total of 0 throws
        // ArithmeticException.
        int percent = (int) (progress * 100 / total);
        // The counter is checked before it is incremented, so the notification refreshes on the
        // 21st call and every 20th call after, plus whenever progress equals total.
        if (progressCounter == 20 || progress == total) {
            owner.notifier.updateProgress(getTaskId() + DownloadManager.keySuffix, percent, percent);
            DownloadLog.debug("MobiDownloadManager", "notifaction--->"
                    + getTaskId());
            progressCounter = 0;
        }
        progressCounter++;
        if (owner.downloadListener != null) {
            // Listener events are skipped at 0 percent and unless the step is between 1 and 99 and
            // divides 100.
            if (percent <= 0)
                return;
            // The step config is looked up until one is found, then cached for the rest of the
            // download.
            if (stepInfo == null) {
                stepInfo = (ProgressStep) owner.progressSteps.get(getTaskId());
            }
            if (stepInfo != null && stepInfo.step > 0
                    && stepInfo.step < 100 && 100 % stepInfo.step == 0) {
                step = stepInfo.step;
                DownloadLog.debug("MobiDownloadManager", "step---->"
                        + step);
                maxSteps = 100 / step;
            } else {
                return;
            }
            // With step 10 and every percent seen, events fire at 10, 20, … 100, and stepCount
            // stops them after 10.
            if (stepCount < maxSteps
                    && percent >= (step * stepCount)
                    && percent % step == 0) {
                // Several calls can round to the same percent; lastPercent keeps only the first.
                if (lastPercent == percent) {
                    return;
                }
                lastPercent = percent;
                owner.downloadListener.onProgress(getTaskId(), getFilePath(), total, progress,
                        speed, percent);
                DownloadLog.debug("MobiDownloadManager", "stepCount:"
                        + stepCount + ";taskId--->" + getTaskId()
                        + ";precent--->" + percent);
                stepCount++;
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // A null error skips classification but still runs the cleanup below; a null message
        // counts as empty.
        if (error != null) {
            DownloadLog.error("MobiDownloadManager", "Throwable:"
                    + error.getMessage());
            DownloadLog.debug("MobiDownloadManager",
                    "[hot track]===onFailed==point 9==");
            error.printStackTrace();
            String message = error.getMessage();
            //无消息时按其他错误处理
            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            // A timeout reports code 3 only while a network is available; a message containing
            // "host" reports code 1; other messages call no listener.
            if (message.contains("ETIMEDOUT")) {
                if (owner.downloadListener != null) {
                    if (NetworkHelper.isNetworkAvailable(owner.context)) {
                        owner.downloadListener.onFailed(getTaskId(), getFilePath(),
                                3);
                    }
                }
            } else if (message.contains("host")) {
                if (owner.downloadListener != null) {
                    owner.downloadListener.onFailed(getTaskId(), getFilePath(), 1);
                }
            } else if (message.contains("I/O")) {
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            }
        }
        // Whatever the cause, the notification is marked failed, cancelled, and the task removed
        // from the manager.
        owner.notifier.updateStatus(getTaskId() + DownloadManager.keySuffix, "下载失败");
        owner.notifier.cancel(getTaskId() + DownloadManager.keySuffix);
        owner.removeTask(getTaskId());
    }

    /**
     * 加入了等待列表
     */
    @Override
    public final void onQueued() {
        // When the base class reports this task as queued, it is handed to the manager.
        owner.queueTask(this);
    }

    @Override
    public final void onStart() {
        if (owner.downloadListener != null) {
            owner.downloadListener.onStarted(getTaskId(), getFilePath());
        }
        // Without a stored record only onStarted fires: no tracking, notification or state change.
        DownloadRecord record = owner.getRecord(getTaskId());
        if (record == null)
            return;
        // A null parse result is treated like notify mode 0, so the notification is shown.
        ProgressStep instance = ProgressStep.parse(record.getStepConfig());
        TrackingHelper
                .track(getFilePath());
        if (record != null) {
            // A record in state 2 goes to handleFinished with its extra info; otherwise the task
            // is marked state 1 and an onStart event is reported under the record's tracking key.
            if (record.getState() == 2) {
                owner.handleFinished(getFilePath(), record.getExtraInfo());
            } else {
                if (instance == null || instance.getNotifyMode() == 0) {
                    owner.notifier.show(getTaskId() + DownloadManager.keySuffix, -1,
                            ErrorCodes.fromPath(getFilePath()), record
                            .getTitle(), getFilePath());
                }
                owner.updateTaskState(getTaskId(), 1,
                        null, null, null);
                owner.reportEvent(record.getTrackingKey(), "onStart");
            }
        }
    }
}
