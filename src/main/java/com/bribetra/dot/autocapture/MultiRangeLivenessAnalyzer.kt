/*
 * Runs one stage of a multi-range liveness challenge, one camera frame per call. Each frame is
 * copied into a CaptureFrame for the auto-capture processor. The state that comes back is reported
 * to the shared ChallengeSession, and its phase is paired with this stage's challenge item. When
 * the processor yields a captured frame, that frame is queued in the session's pending frames. The
 * whole queue is then analyzed on Dispatchers.Default while the caller blocks, and the session
 * moves on to the next stage.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.AutoCaptureController
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.face.lite.liveness.multirange.MultiRangeLivenessResult
import com.bribetra.dot.facecapture.LivenessProcessor
import com.bribetra.dot.facecapture.PhaseChallenge
import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.camera3.JpegEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MultiRangeLivenessAnalyzer(
    val processor: AutoCaptureProcessor,
    val session: ChallengeSession,
    val challengeItem: MultiRangeLivenessChallengeItem,
    val storageProvider: StorageProvider?,
    val jpegEncoder: JpegEncoder,
    val captureController: CaptureController,
    val autoCaptureController: AutoCaptureController,
    val resultMapper: LivenessProcessor,
    val nextStage: MultiRangeChallengeStage
) : MultiRangeChallengeStage {
    override fun process(capturedFrame: CapturedFrame): LivenessSnapshot {
        val frame = CaptureFrame(
            capturedFrame.timestamp,
            capturedFrame.captureResult,
            capturedFrame.proxy,
            capturedFrame.angles,
            capturedFrame.image
        )
        val state = processor.process(frame)

        session.onFrame(capturedFrame.timestamp, state)

        val phase = PhaseChallenge(state.phase, challengeItem)

        // Stays null for every frame on which the processor reports no captured frame, so the
        // snapshot carries a result only on the capture that ends this stage.
        var result: MultiRangeLivenessResult? = null

        if (state.frame != null) {
            session.pendingFrames.add(ChallengeFrame(state.frame.timestamp, state.frame.image, challengeItem))

            // The callback's frame, face and quality are read with !!, so session.callback must be
            // set before any frame is captured. runBlocking holds this thread until the analysis
            // finishes.
            result = runBlocking {
                analyzeAsync(
                    this@MultiRangeLivenessAnalyzer,
                    session.callback!!.frame,
                    session.callback!!.face,
                    session.callback!!.quality,
                    session.pendingFrames
                )
            }
            session.setCurrentStep(nextStage)
        }

        return LivenessSnapshot(phase, state, result)
    }

    companion object {

        @JvmStatic
        suspend fun analyzeAsync(
            analyzer: MultiRangeLivenessAnalyzer,
            frame: ChallengeFrame, face: FaceDetector.Face, anchor: ImageAnchor, frames: List<ChallengeFrame>
        ): MultiRangeLivenessResult {
            // The callback's quality value becomes the anchor of the capture config. The result's
            // image comes from the callback frame, not from the newest pending frame.
            val input = CaptureController.CaptureConfig(anchor)
            // The liveness content is built off the calling thread.
            val content = withContext(Dispatchers.Default) {
                analyzer.captureCombine(frame, frames, input)
            }
            return MultiRangeLivenessResult(
                frame.image,
                face,
                content
            )
        }
    }
}
