package com.bribetra.dot.facecapture

internal class NoopResultObserver : FaceTracker {
    override fun onResult(event: FaceTracker.ResultEvent) {
        // Results are ignored.
    }
}
