/*
 * Opens the detail activity for a tapped grid item, passing its package, its URL joined to its ad
 * info with an ampersand, and the download progress currently shown on that item. The progress is
 * parsed from the item's download text. The activity is started for a result with request code
 * 1000 so the caller can react when the detail screen returns.
 */
package com.ralnevio.recommend.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnevio.recommend.RecommendAppDetailActivity;
import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.util.PBLog;

class ItemDetailClickListener implements OnClickListener {
    final HorizontalGridView gridView;

    ItemDetailClickListener(HorizontalGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        PBLog.i("onClick");
        // 传入数据创建点击后的intent
        HorizontalGridItemView currentView = (HorizontalGridItemView) v;
        RecommendAppItem item = currentView.getItemInfor();
        // A missing item only logs, and no activity is opened.
        if (item == null) {
            PBLog.i("infor == null");
        } else {
            Intent intent = new Intent(gridView.mContext, RecommendAppDetailActivity.class);
            intent.putExtra("package", item.getPackname());
            // getUrl and getAdInfo must both be non-null here, because String.concat throws on a
            // null receiver or a null argument.
            intent.putExtra("url", item.getUrl().concat("&").concat(item.getAdInfo()));
            // 初始进度条显示信息
            int intProgress = -1;
            String progressStr = currentView.getDownloadText().getText().toString();
            String progresss = null;
            // Only text ending in % is parsed: "45%" gives 45, while a plain label or a
            // non-numeric prefix such as "ab%" leaves -1.
            if (progressStr.endsWith("%")) {
                int length = progressStr.length();
                progresss = progressStr.substring(0, length - 1);
                try {
                    intProgress = Integer.valueOf(progresss);
                } catch (Exception e) {
                }
            }
            intent.putExtra("progress", intProgress);
            // 打开详情页并等待返回结果
            gridView.mContext.startActivityForResult(intent,
                    1000);
        }
    }
}
