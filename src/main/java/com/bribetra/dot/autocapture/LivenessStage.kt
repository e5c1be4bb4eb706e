/*
 * Runs one liveness step for each camera frame. The frame's fields are repacked into a
 * CaptureFrame and passed to the frame source, and the session holder records the detection with
 * its timestamp. Once a detection carries a frame, the holder stores a snapshot for this challenge
 * and switches to the next stage. Every call returns a snapshot of the phase and detection,
 * whether or not the stage advanced.
 */
package com.bribetra.dot.autocapture

import android.content.Context

import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.facecapture.PhaseChallenge

class LivenessStage(
    val context: Context,
    val frameSource: AutoCaptureProcessor,
    val sessionHolder: ChallengeSession,
    val challenge: MultiRangeLivenessChallengeItem,
    val listener: StorageProvider?,
    val nextStage: MultiRangeChallengeStage
) : MultiRangeChallengeStage {

    override fun process(input: CapturedFrame): LivenessSnapshot {

        listener?.init(context)

        val frameInput = CaptureFrame(input.timestamp, input.captureResult, input.proxy, input.angles, input.image)

        val detection = frameSource.process(frameInput)
        sessionHolder.onFrame(input.timestamp, detection)

        val phaseChallenge = PhaseChallenge(detection.phase, challenge)
        // Only a detection that carries a frame advances the stage; that frame's face and metadata
        // must then be non-null, or the !! calls throw.
        detection.frame?.let { frame ->

            val face = frame.face!!
            val metadata = frame.metadata!!

            sessionHolder.callback = FaceCaptureSnapshot(ChallengeFrame(frame.timestamp, frame.image, challenge), face, metadata)
            sessionHolder.setCurrentStep(nextStage)
        }

        return LivenessSnapshot(phaseChallenge, detection, null)

    }


}
