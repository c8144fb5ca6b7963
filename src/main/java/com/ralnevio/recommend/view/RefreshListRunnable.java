/*
 * Runnable that, when run, calls RefreshListView(1) on the CustomAppListView it was built with.
 */
package com.ralnevio.recommend.view;

class RefreshListRunnable implements Runnable {
    final CustomAppListView listView;

    RefreshListRunnable(CustomAppListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.RefreshListView(1);
    }
}
