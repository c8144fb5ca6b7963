/*
 * Fetches the startup configuration from the server, decides whether an update alert should be
 * shown, and may start a background APK download. It reads and writes state on the shared
 * StartupManager: device id, config URL, parsed config, saved alert id and last-shown time. It
 * reports to the manager's handler with message 0 carrying the show flag, the URL's md5 and the
 * ".apk" index on success, or message 2 when an exception stops the check. The callback and
 * listener are called only when non-null.
 */
package com.RalveRix.server;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;

import com.RalveRix.AppHelper;
import com.RalveRix.Logger;
import com.RalveRix.NetworkUtils;
import com.RalveRix.content.AppConfig;
import com.RalveRix.content.XmlConfigParser;
import com.RalveRix.util.Md5Utils;
import com.rallalix.puzzlezhentan.R;

import java.io.File;
import java.util.Date;

/**
 * 版本更新，检查升级信息任务。
 */
public class UpdateCheckTask implements Runnable {
    final StartupManager controller;

    public UpdateCheckTask(StartupManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        //是否是第一次启动显示的信息
        if (controller.isAlertFirstShow()) {
            //直接将第一次启动的值设为false
            controller.markAlertShown();
            //设置在时间段
            controller.setDuringTime(new Date().getTime());
        }
        controller.deviceId = AppHelper.getDeviceId(controller.activity.getApplicationContext());
        //配置地址取 base_url 所指的服务器
        controller.configUrl = Uri.parse(controller.activity.getString(R.string.base_url)).buildUpon()
                .encodedPath("/AppManager/st/StartupConfig").build().toString();

        //渠道信息
        String channel = controller.channel;
        String version = AppHelper.getVersionName(controller.activity);

        boolean done = false;
        try {
            // The query tells the server the app key, version name, platform, market channel and
            // device id.
            StringBuffer url = new StringBuffer(controller.configUrl);
            url.append("?appname=").append(controller.appKey);
            url.append("&version=").append(version).append("&os=android")
                    .append("&market=").append(channel)
                    .append("&deviceid=").append(controller.deviceId);
            //读取该xml配置
            controller.config = new XmlConfigParser();
            // parseUrl gets the full query URL; any exception it throws skips to the catch and
            // ends in message 2.
            controller.config.parseUrl(url.toString());
            Logger.debug("appsettings", "Alert" + url.toString());
            if (controller.callback != null) {
                controller.callback.onConfigLoaded(controller.config, controller.config.getExtras());
            }

            //是否显示该alert
            String alert = controller.config.getConfig().getAlert().getShowFlag();
            // Only the exact flag "1" enables the alert; a null flag throws and also leads to
            // message 2.
            boolean show = alert.equals("1");
            //取得config
            AppConfig config = controller.config.getConfig();

            String realUrl = controller.config.getConfig().getAlert().getUrl();
            // The md5 of the alert URL names the local file, e.g. <md5>.apk in the external
            // storage root; fileIndex is -1 when the URL has no ".apk".
            String md5 = Md5Utils.md5(realUrl);
            int fileIndex = realUrl.lastIndexOf(".apk");
            if (show == true) {
                //是否之前没显示过
                Boolean isDisplayLimit = controller.isCountReached(Integer.parseInt(config.getAlert().getDisplayLimit()));
                //已经显示了，则判断是否超期了
                long duringTime = (long) Integer.parseInt(config.getAlert().getInterval()) * 1000;
                long lastTime = controller.getDuringTime();
                long curTime = new Date().getTime();
                Boolean isTimeOut = false;
                // Timed out once now reaches lastTime + interval, e.g. lastTime 1,000,000 and
                // interval 60,000 time out at 1,060,000; with no stored time it stays false unless
                // the interval is 0.
                if (lastTime > 0 && duringTime != 0) {
                    isTimeOut = curTime >= lastTime + duringTime;
                }
                //间隔为0时视为已超期
                if (duringTime == 0L) {
                    isTimeOut = true;
                }
                //配置为总是显示
                if (config.getAlert().getAlwaysShow().equals("1") && isTimeOut == true) {
                    show = true;

                    int configId = Integer.parseInt(config.getAlert().getId());
                    if ((controller.getAlertId() != configId) && controller.listener != null) {
                        controller.listener.onVersionChanged(config.getAlert().getId());
                    }
                    controller.saveAlertId(Integer.parseInt(config.getAlert().getId()));
                } else {
                    int clientId = Integer.parseInt(config.getAlert().getId());
                    // Otherwise the id must be new and isCountReached true; then either a download
                    // starts and the alert is suppressed, or the alert shows only if timed out.
                    if (controller.getAlertId() != clientId && isDisplayLimit == true) {
                        if (controller.listener != null) {
                            controller.listener.onVersionChanged(config.getAlert().getId());
                        }
                        File apkFile = new File(Environment.getExternalStorageDirectory(), md5 + ".apk");
                        boolean isSdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                        boolean apkExists = apkFile.exists();
                        if (fileIndex >= 0 && apkExists == false && isSdCardMounted == true) {
                            //后台下载
                            String download_mode = controller.config.getExtras().get("bgdownload");
                            boolean is_bg_download = true;
                            if (download_mode != null) {
                                if (download_mode.trim().equals("no")) {
                                    is_bg_download = false;
                                } else if ("all".equals(download_mode.trim())) {
                                    is_bg_download = NetworkUtils.isNetworkAvailable(controller.activity);
                                } else if ("wify".equals(download_mode.trim())) {
                                    is_bg_download = NetworkUtils.isWifiConnected(controller.activity);
                                }
                            }
                            if (is_bg_download == true) {
                                controller.activity.runOnUiThread(new DownloadStarter(this, download_mode, realUrl,
                                        config));
                            }
                            // The alert stays hidden even when no download started; the id is not
                            // saved here, so a later run with the APK present reaches the timeout
                            // check instead.
                            show = false;
                        } else {
                            if (isTimeOut == true) {
                                show = true;
                                //设置当前的ID
                                controller.saveAlertId(Integer.parseInt(config.getAlert().getId()));
                            } else {
                                show = false;
                            }
                        }
                    } else {
                        show = false;
                    }
                }
            }
            // Message 0 is sent even when show is false, so the receiver always gets md5 and index
            // on success.
            Message msg = controller.handler.obtainMessage();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show", show);
            bundle.putString("md5", md5);
            bundle.putInt("index", fileIndex);
            msg.setData(bundle);
            msg.sendToTarget();
            done = true;
        } catch (Exception e) {
        }
        // done is set only after the message is sent, so any exception before that, including
        // parsing numbers from the config, produces message 2 with no data.
        if (!done) {
            Message msg = controller.handler.obtainMessage();
            msg.what = 2;
            msg.sendToTarget();
        }
    }
}
