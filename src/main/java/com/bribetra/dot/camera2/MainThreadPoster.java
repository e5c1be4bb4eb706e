/*
 * Hands a Runnable to an implementation that decides where it runs.
 */
package com.bribetra.dot.camera2;

public interface MainThreadPoster {
    void post(Runnable runnable);
}
