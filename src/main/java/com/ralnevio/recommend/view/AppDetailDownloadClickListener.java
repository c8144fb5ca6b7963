/*
 * Handles a tap on an app detail view's download button and picks one of four outcomes from the
 * view's shared state. It launches the app when a start intent exists, or only logs while the
 * button text ends in a percent sign. If the file is already downloaded it opens the installer;
 * otherwise it records a result for the calling activity and starts a new download. All state is
 * read through the AppDetailView fields mContext, mDetail and mBottomView, and the last branch
 * casts mContext to Activity.
 */
package com.ralnevio.recommend.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnevio.engine.EngineConstants;
import com.ralnevio.engine.SdkInitializer;
import com.ralnevio.recommend.util.RecommendLogic;
import com.ralnevio.recommend.util.RecommendUtils;
import com.ralnevio.util.PBLog;

import java.io.File;

class AppDetailDownloadClickListener implements OnClickListener {
    final AppDetailView detailView;

    AppDetailDownloadClickListener(AppDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        // 已安装则直接启动应用
        Intent intent = RecommendUtils.getStartIntent(detailView.mContext,
                detailView.mDetail.getPackname());
        // A non-null start intent overrides every download branch, so the app is opened even if
        // its button still shows progress.
        if (intent != null) {
            detailView.mContext.startActivity(intent);
        } else if ("%".equals(detailView.mBottomView.getDownloadText().getText()
                .subSequence(detailView.mBottomView.getDownloadText().length() - 1,
                        detailView.mBottomView.getDownloadText().length()))) {
            // 如果downloadText以%号结尾则表示下载中，仅记录日志
            PBLog.i("COCOdetailview " + (String) detailView.mBottomView.getDownloadText().getText());
        } else {
            // 进入下载流程
            String adInfor = RecommendUtils.genRecommendDetailAdInfor(detailView.mDetail);
            // The download URL serves both as the key passed to isDownloaded and as the source of
            // the local file name below.
            String filePath = detailView.mDetail.getDownurl();
            if (RecommendUtils.isDownloaded(detailView.mContext, filePath)) {
                RecommendUtils.sendClickLog(detailView.mContext, adInfor);
                // The local path is the external storage root, then EngineConstants.DOWNLOAD_DIR,
                // then the URL's last path segment with percent escapes decoded; for example, a
                // URL ending in /My%20App.apk maps to DOWNLOAD_DIR/My App.apk.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + EngineConstants.DOWNLOAD_DIR
                        + File.separator
                        + Uri.decode(Uri.parse(detailView.mDetail.getDownurl()).getLastPathSegment()));

                RecommendUtils.startInstallActivity(detailView.mContext, file);
            } else {
                // Result code 1001 carries the package name and progress 0 back to the activity
                // that opened this detail screen, which receives it only after this activity
                // finishes.
                Intent data = new Intent();
                data.putExtra("packageName", detailView.mDetail.getPackname());
                data.putExtra("progress", 0);
                ((Activity) detailView.mContext).setResult(1001, data);
                RecommendUtils.sendClickLog(detailView.mContext, adInfor);
                String downloadText = detailView.mBottomView.getDownloadText().getText().toString();
                // The progress bar is reset to 0 only when the button still shows this exact fixed
                // label; any other text leaves the bar unchanged.
                if (downloadText.equals("\u6781\u901f\u4e0b\u8f7d")) {
                    detailView.mBottomView.updateProgress(0);
                }
                // A new RecommendLogic supplies the main handler used to obtain the SDK instance,
                // and the ad info passed to startDownload is generated again rather than reusing
                // adInfor.
                RecommendLogic logic = new RecommendLogic();
                SdkInitializer.getInstance(detailView.mContext, logic.getMainHandler()).
                        startDownload(RecommendUtils.genDownloadUrlInfor(filePath, detailView.mDetail.getPackname(),
                                detailView.mDetail.getVersionCode()), RecommendUtils
                                .genRecommendDetailAdInfor(detailView.mDetail));
            }
        }
    }
}
