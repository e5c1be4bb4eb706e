package com.bribetra.dot.support;

/**
 * Interface definition for a callback to be invoked when result is received.
 */
public interface ResultListener {

    /**
     * Method called when result is received.
     */
    void onEvent(DataStore.Request2 requestResult);
}
