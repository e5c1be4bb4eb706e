package com.bribetra.dot.camera2;

/**
 * Interface definition to start and stop a component.
 */
public interface StartStoppable {

    /**
     * Method to start a component.
     */
    void start();

    /**
     * Method to stop a component.
     */
    void stop();
}
