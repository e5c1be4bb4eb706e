package com.bribetra.dot.facecapture

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem

/**
 * The face sizes (to the image's shorter side) that each multi-range liveness challenge item asks for: the items
 * follow one another from the farthest distance ([MultiRangeLivenessChallengeItem.ZERO]) to the closest, each range
 * meeting the next.
 */
internal object ChallengeIntervals {

    private const val MIN_SIZE = 0.10
    private const val STEP = 0.05

    fun intervalOf(item: MultiRangeLivenessChallengeItem): IntervalDouble =
        IntervalDouble(MIN_SIZE + item.ordinal * STEP, MIN_SIZE + (item.ordinal + 1) * STEP)
}
