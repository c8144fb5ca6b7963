/*
 * Opens the list of more apps for one grid column, passing the grid's URL and the column name
 * fixed at construction.
 */
package com.ralnevio.recommend.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnevio.recommend.RecommendMoreActivity;

class MoreClickListener implements OnClickListener {
    final HorizontalGridView gridView;
    final String columnName;

    MoreClickListener(HorizontalGridView gridView, String columnName) {
        this.gridView = gridView;
        this.columnName = columnName;
    }

    @Override
    public void onClick(View v) {
        // 进入更多应用页面
        Intent intent = new Intent(gridView.mContext,
                RecommendMoreActivity.class);
        intent.putExtra("url", gridView.mUrl);
        intent.putExtra("column_name", columnName);
        // With FLAG_ACTIVITY_NEW_TASK, Android places the list activity by its task affinity
        // rather than simply stacking it on the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        gridView.mContext.startActivity(intent);
    }
}
