/*
 * Forwards a click on a grid item's download text to RecommendUtils.downloadClickProgress, passing
 * the item view's context, the clicked view cast to TextView, and that item's data.
 */
package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ralnevio.recommend.util.RecommendUtils;

class DownloadProgressClickListener implements OnClickListener {
    final HorizontalGridItemView gridItemView;

    DownloadProgressClickListener(HorizontalGridItemView gridItemView) {
        this.gridItemView = gridItemView;
    }

    @Override
    public void onClick(View v) {
        RecommendUtils.downloadClickProgress(gridItemView.mContext, (TextView) v, gridItemView.mItemInfor);
    }
}
