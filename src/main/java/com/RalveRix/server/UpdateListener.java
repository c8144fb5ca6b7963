/*
 * Callbacks for update-check results: an available update URL with its minimum flag, the loaded
 * configuration and a changed alert id.
 */
package com.RalveRix.server;

import com.RalveRix.content.XmlConfigParser;

public interface UpdateListener {

    /**
     * 检查完更新
     */
    void onUpdateAvailable(String url, boolean isMin);

    /**
     * 处理配置信息
     */
    void onConfigLoaded(XmlConfigParser parser);

    /**
     * 如果不是第一次调用，如果ID不一样，将有变化
     */
    void onVersionChanged(String id);
}
