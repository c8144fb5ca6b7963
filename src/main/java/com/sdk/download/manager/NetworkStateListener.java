/*
 * Relays connectivity changes to the DownloadManager. reset marks the network down, shows a
 * message and calls the manager's disconnect handler. setNetworkType marks it up, reports Wi-Fi or
 * mobile to the network listener when one is set, shows a message and calls the connected handler.
 */
package com.sdk.download.manager;

import com.a.a.a.network.NetworkHelper;
import com.a.a.a.network.NetworkSwitcher;
import com.a.a.a.network.NetworkType;

/**
 *
 * 监听网络变化
 */
final class NetworkStateListener extends NetworkSwitcher {
    /**
     * 下载管理器
     */
    final DownloadManager owner;

    NetworkStateListener(DownloadManager owner) {
        this.owner = owner;
    }
    /**
     * 网络已断开
     */
    @Override
    public final void reset() {
        owner.networkAvailable = false;
        owner.showNetworkMessage("网络已断开");
        owner.handleNetworkDisconnected();
    }

    /**
     * 通知网络已改变
     */
    @Override
    public final void setNetworkType(NetworkType type) {

        owner.networkAvailable = true;
        // The type is queried again from NetworkHelper rather than taken from the argument; a null
        // type counts as Wi-Fi.
        if (NetworkHelper.getNetworkType(owner.context) == null
                || NetworkHelper.getNetworkType(owner.context) == NetworkType.wifi) {
            if (owner.networkListener != null)
                owner.networkListener.onNetworkChanged(DownloadStatus.networkWifi);
        } else {
            if (owner.networkListener != null)
                owner.networkListener.onNetworkChanged(DownloadStatus.networkMobile);
        }
        owner.showNetworkMessage("网络已连接");
        owner.handleNetworkConnected();
    }
}
