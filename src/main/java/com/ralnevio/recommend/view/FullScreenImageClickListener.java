/*
 * Hands a clicked view to AppDetailView.showFullScreenImage, so one listener instance can serve
 * several image views of the same detail view.
 */
package com.ralnevio.recommend.view;

import android.view.View;
import android.view.View.OnClickListener;

class FullScreenImageClickListener implements OnClickListener {
    final AppDetailView detailView;

    FullScreenImageClickListener(AppDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        detailView.showFullScreenImage(v);
    }
}
