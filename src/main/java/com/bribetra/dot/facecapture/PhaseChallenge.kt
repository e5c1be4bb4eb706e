/*
 * Pairs an autocapture Phase with a multi-range liveness challenge item. Data-class equality
 * compares both, and each is exposed through an accessor.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem

data class PhaseChallenge(
    private val phase: Phase,
    private val item: MultiRangeLivenessChallengeItem,
) {
    fun currentPhase(): Phase = phase

    fun challengeItem(): MultiRangeLivenessChallengeItem = item

    override fun toString(): String = ""
}
