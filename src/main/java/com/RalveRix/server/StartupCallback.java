/*
 * Receives the parsed startup configuration together with its extras map once loading finishes.
 */
package com.RalveRix.server;

import com.RalveRix.content.XmlConfigParser;

import java.util.Map;

public interface StartupCallback {

	/**
	 * 配置加载后回调
	 * @param parser 解析完成的配置
	 */
	void onConfigLoaded(XmlConfigParser parser,Map<String, String> extras);

}
