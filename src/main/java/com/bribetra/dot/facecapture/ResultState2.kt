package com.bribetra.dot.facecapture

/**
 * Where a MagnifEye liveness capture stands: the face auto-capture's two phases, the eye stage's frames (CAN_CLOSE_NOW
 * while the face's candidate is kept and the eye animation runs), and the session's course as the fragment sees it.
 */
enum class ResultState2 {
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION,
    CAN_CLOSE_NOW,
    READY,
    ACTIVE,
    COMPLETED,
    FINISHED,
    ABORTED,
}
