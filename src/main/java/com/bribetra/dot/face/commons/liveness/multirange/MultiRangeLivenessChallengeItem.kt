package com.bribetra.dot.face.commons.liveness.multirange

/** One step of a multi-range liveness challenge: the distance range the face is to be brought to. */
enum class MultiRangeLivenessChallengeItem {
    ZERO,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
}
