/*
 * Holds two network operations, setting a type and resetting, whose bodies are both empty.
 */
package com.a.a.a.network;

public class NetworkSwitcher {



    public void setNetworkType(NetworkType type) {
    }

    public void reset() {
    }

}
