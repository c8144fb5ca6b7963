/*
 * Callback that ViewRegistry.notifyModeListeners calls with the new display mode on each
 * registered listener.
 */
package com.rallalix.IntellectualQuestion;

public interface ModeChangeListener {

    public void onModeChanged(int mode);

}
