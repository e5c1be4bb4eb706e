package com.bribetra.dot.face.commons.autocapture

/** Phase of auto capture: waiting for enough valid frames, then selecting the best candidate. */
enum class Phase {
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION,
}
