/*
 * Groups a phase challenge, a detection state and a liveness result, which may be null.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.liveness.multirange.MultiRangeLivenessResult
import com.bribetra.dot.facecapture.PhaseChallenge

data class LivenessSnapshot(
    val output: PhaseChallenge,
    val frameState: DetectionState,
    val liveness: MultiRangeLivenessResult?,
)
