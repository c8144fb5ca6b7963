/*
 * Closes the screen hosting an AppDetailView by finishing its context, which must therefore be an
 * Activity.
 */
package com.ralnevio.recommend.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {
    final AppDetailView detailView;

    CloseClickListener(AppDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        ((Activity) detailView.mContext).finish();
    }
}
