package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.AutoCaptureController
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.face.lite.liveness.multirange.MultiRangeLivenessResult
import com.bribetra.dot.facecapture.LivenessProcessor
import com.bribetra.dot.facecapture.PhaseChallenge
import com.bribetra.dot.autocapture.UnsupportedStage
import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.camera3.JpegEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MultiRangeLivenessAnalyzer(
    val processor: AutoCaptureProcessor,
    val session: ChallengeSession,
    val challengeItem: MultiRangeLivenessChallengeItem,
    val cameraController: StorageProvider?,
    val faceTracker: JpegEncoder,
    val livenessEngine: AutoCaptureController,
    val frameConverter: LivenessProcessor,
    val resultMapper: UnsupportedStage,
    val resetter: CaptureController
) : ChallengeStep{
    override fun analyze(capturedFrame: CapturedFrame): LivenessSnapshot {
        val frame = CaptureFrame(
            capturedFrame.timestamp,
            capturedFrame.captureResult,
            capturedFrame.imageProxy,
            capturedFrame.tiltAngles,
            capturedFrame.image
        )
        val state = processor.process(frame)

        session.onFrame(capturedFrame.timestamp, state)

        val phase = PhaseChallenge(state.status, challengeItem)

        var result: MultiRangeLivenessResult? = null

        if (state.capture != null) {
            session.pendingFrames.add(ChallengeFrame(state.capture.timestamp, state.capture.image, challengeItem))

            result = runBlocking {
                analyzeAsync(
                    this@MultiRangeLivenessAnalyzer,
                    session.callback!!.frame,
                    session.callback!!.face,
                    session.callback!!.anchor,
                    session.pendingFrames
                )
            }
            session.setCurrentStep(resetter)
        }

        return LivenessSnapshot(phase, state, result)
    }

    companion object {

        @JvmStatic
        suspend fun analyzeAsync(
            analyzer: MultiRangeLivenessAnalyzer,
            frame: ChallengeFrame, face: FaceDetector.Face, anchor: ImageAnchor, frames: List<ChallengeFrame>
        ): MultiRangeLivenessResult {
            val input = AutoCaptureController.Input(anchor)
            // The liveness content is built off the calling thread.
            val content = withContext(Dispatchers.Default) {
                analyzer.livenessEngine.createContent(frame, frames, input)
            }
            return MultiRangeLivenessResult(
                frame.image,
                face,
                content
            )
        }
    }
}
