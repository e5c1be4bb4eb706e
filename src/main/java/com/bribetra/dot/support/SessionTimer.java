package com.bribetra.dot.support;

public interface SessionTimer {

    /**
     * Method to set delay.
     *
     * @param delay delay
     */
    void setDelay(long delay);

    NullableLong getClock();
}
