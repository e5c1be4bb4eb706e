package com.bribetra.dot.facecapture

/**
 * Where a MagnifEye liveness capture stands: the face auto-capture's two phases, CAN_CLOSE_NOW while no capture runs
 * (before start, and while the eye animation runs after the face's candidate), and the session's course as its
 * fragment and metrics see it.
 */
enum class LivenessStatus {
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION,
    CAN_CLOSE_NOW,
    READY,
    ACTIVE,
    COMPLETED,
    FINISHED,
    ABORTED,
}
