/*
 * When invoked, builds a liveness challenge entry from a stored frame, JPEG-encoding its image at
 * call time.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.LivenessProcessor

class CaptureLambda(val state: ChallengeFrame, val engine: MultiRangeLivenessAnalyzer) {
    operator fun invoke(): LivenessProcessor.ChallengeEntry = LivenessProcessor.ChallengeEntry(state.challenge, engine.jpegEncoder.encode(state.image), state.timestamp)

}
