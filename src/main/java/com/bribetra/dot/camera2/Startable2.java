package com.bribetra.dot.camera2;

/**
 * Interface definition to start and stop a component.
 */
public interface Startable2 {

    /**
     * Method to start a component.
     */
    void start();

    /**
     * Method to stop a component.
     */
    void stop();
}
