/*
 * Implements FaceTracker by discarding every reported result event.
 */
package com.bribetra.dot.facecapture

internal class NoopResultObserver : FaceTracker {
    override fun report(what: FaceTracker.ResultEvent) {
        // Results are ignored.
    }
}
