package com.bribetra.dot.facecapture

/**
 * Told of each step of a capture that the library counts as a transaction.
 */
interface FaceTracker {

    fun report(what: ResultEvent)

    enum class ResultEvent {
        ANALYSIS_COMPLETE,
        MOTION_DETECTED,
        CAPTURE_COMPLETE,
        CHALLENGE_VERIFIED,
    }
}
