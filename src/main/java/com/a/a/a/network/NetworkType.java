package com.a.a.a.network;

/**
 * @see NetworkSwitcher
 */
public enum NetworkType {
    
    /**
     * wifi网络
     */
	wifi,
    
	/**
	 * 直连网络
	 */
	CMNET,
    
	/**
	 * wap网络
	 */
	CMWAP,
    
    /**
     * 未连接
     */
    noneNet;
}
