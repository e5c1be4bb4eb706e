package com.bribetra.dot.autocapture

/**
 * One stage of a multi-range liveness challenge: takes a captured frame and gives the liveness state.
 */
interface MultiRangeChallengeStage {

    fun process(input: CapturedFrame): LivenessSnapshot
}
