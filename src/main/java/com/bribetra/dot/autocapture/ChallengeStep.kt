package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.facecapture.PhaseChallenge

class ChallengeStep(
    private val detector: AutoCaptureProcessor,
    private val sink: ChallengeSession,
    private val challenge: MultiRangeLivenessChallengeItem,
    private val next: MultiRangeChallengeStage,
) : MultiRangeChallengeStage {
    override fun process(frame: CapturedFrame): LivenessSnapshot {
        // Run the detector on the frame and report its state to the session
        val state = detector.process(CaptureFrame(frame.timestamp, frame.captureResult, frame.proxy, frame.angles, frame.image))

        sink.onFrame(frame.timestamp, state)

        val challengeState = PhaseChallenge(state.phase, challenge)
        val outFrame = state.frame
        if (outFrame != null) {
            // Queue the captured frame and switch to the next step
            sink.pendingFrames.add(
                ChallengeFrame(outFrame.timestamp, outFrame.image, challenge)
            )
            sink.setCurrentStep(next)
        }

        return LivenessSnapshot(challengeState, state, null)
    }
}
