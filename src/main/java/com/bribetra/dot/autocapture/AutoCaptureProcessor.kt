/*
 * Runs a per-frame auto-capture state machine. Each frame given to process is scored by the frame
 * evaluator, and a run of consecutive frames with no hints opens candidate selection. Once the
 * minimum duration has passed since that point, the stored candidate is cropped and passed to
 * captureProcessing. The callback decides whether a new hint-free frame replaces the stored
 * candidate, and every frame is also sent to the capture controller. getResult instead finishes
 * with the most recent frame; process is rejected once a capture has fired.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.CopiedImageProxy
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.camera3.FrameCropper
import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.commons.autocapture.calculateBoundingBox
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.facecapture.Encoder
import com.bribetra.dot.facecapture.FaceTracker
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.support.FrameIntervalTimer
import com.bribetra.dot.support.LibraryActivation
import kotlinx.coroutines.runBlocking

class AutoCaptureProcessor(
    private val context: Context,
    private val minStableFrames: Int,
    private val minDurationMillis: Int,
    private val frameAnalyzer: DefaultFrameEvaluator,
    internal val storageProvider: StorageProvider?,
    private val callback: (FrameInput, FrameInput) -> Boolean,
    internal val jpegEncoder: JpegEncoder,
    internal val captureController: CaptureController,
    internal val faceRepository: Encoder,
    private val timer: FrameIntervalTimer,
    private val faceTracker: FaceTracker,
    private val frameCropper: FrameCropper,
) : AutoCaptureStep {
    /**
     * Frame number at which candidate selection began; once set it stays set, even if later frames
     * carry hints again.
     */
    private var candidateFrameCount: Int? = null
    /**
     * Frame number at which capture fired; a non-null value means process has already produced its
     * result.
     */
    private var candidateFrameIndex: Int? = null
    /**
     * Timestamp of the frame that began selection, used as the start point for the duration check.
     */
    private var candidateTimestamp: Long? = null
    /**
     * Count of consecutive frames with an empty hint list; any frame with a hint resets it to 0.
     */
    private var noFaceStreak = 0
    private var frameCount = 0
    private var lastTimestamp: Long? = null
    /**
     * Best hint-free frame so far, with its image proxy wrapped through CopiedImageProxy.from.
     */
    private var pendingCandidate: FrameHolder? = null
    /**
     * Most recent evaluated frame and its proxy, read by getResult.
     */
    private var lastFrameState: FrameRecord? = null

    override fun process(frame: CaptureFrame): DetectionState {
        LibraryActivation.requireActive(CameraSessionConfig.FACE_LITE)
        // Any call after capture has fired ends here with an exception.
        if (candidateFrameIndex != null) {
            val seed = "117".toInt()
            throw IllegalStateException(
                byteArrayOf(
                    (seed - 33).toByte(), (seed - 13).toByte(), (seed - 16).toByte(), (seed - 85).toByte(),
                    (seed - 15).toByte(), (seed - 20).toByte(), (seed - 18).toByte(), (seed - 16).toByte(),
                    (seed - 85).toByte(), (seed - 20).toByte(), seed.toByte(), (seed - 1).toByte(),
                    (seed - 6).toByte(), (seed - 85).toByte(), (seed - 18).toByte(), (seed - 20).toByte(),
                    (seed - 5).toByte(), (seed - 1).toByte(), seed.toByte(), (seed - 3).toByte(),
                    (seed - 16).toByte(), (seed - 85).toByte(), (seed - 5).toByte(), (seed - 3).toByte(),
                    (seed - 6).toByte(), (seed - 18).toByte(), (seed - 16).toByte(), (seed - 2).toByte(),
                    (seed - 2).toByte(), (seed - 85).toByte(), (seed - 12).toByte(), (seed - 2).toByte(),
                    (seed - 85).toByte(), (seed - 20).toByte(), (seed - 9).toByte(), (seed - 3).toByte(),
                    (seed - 16).toByte(), (seed - 20).toByte(), (seed - 17).toByte(), (seed + 4).toByte(),
                    (seed - 85).toByte(), (seed - 15).toByte(), (seed - 12).toByte(), (seed - 7).toByte(),
                    (seed - 12).toByte(), (seed - 2).toByte(), (seed - 13).toByte(), (seed - 16).toByte(),
                    (seed - 17).toByte(), (seed - 71).toByte(),
                ).decodeToString()
            )
        }

        timer.setDelay(frame.timestamp)
        storageProvider?.init(context)
        val image = frame.image
        val tiltAngles = frame.tiltAngles
        val input = frameAnalyzer.evaluate(
            FrameSnapshot(
                timestamp = frame.timestamp,
                image = image,
                tiltAngles = tiltAngles,
            ),
        )
        val currentTimestamp = frame.timestamp
        val imageProxy = frame.imageProxy
        frameCount += 1
        lastTimestamp = currentTimestamp
        if (input.hints.isEmpty()) {
            noFaceStreak += 1
        } else {
            noFaceStreak = 0
        }
        // Example: with minStableFrames = 3 and hint-free frames at 0, 100 and 200 ms, the third
        // frame sets candidateFrameCount = 3 and candidateTimestamp = 200; the null check means
        // this happens only once.
        if (candidateFrameCount == null && noFaceStreak == minStableFrames) {
            candidateFrameCount = frameCount
            candidateTimestamp = lastTimestamp
        }
        // Null until selection starts; lastTimestamp was assigned above, so the !! holds.
        val duration = candidateTimestamp?.let { start -> lastTimestamp!! - start }
        if (candidateFrameIndex == null) {
            // Continuing the example with minDurationMillis = 500, a frame at 700 ms gives a
            // duration of 500 and fires capture on this same call.
            if (duration != null && duration >= minDurationMillis) {
                candidateFrameIndex = frameCount
            }
        }
        lastFrameState = FrameRecord(input, imageProxy)
        if (input.hints.isEmpty()) {
            val pending = pendingCandidate
            // The first hint-free frame is always kept; later ones replace it only when
            // callback(new input, stored input) returns true.
            if (pending == null || callback(input, pending.frameSource)) {
                pendingCandidate = FrameHolder(input, imageProxy?.let { CopiedImageProxy.from(it) })
            }
        } else if (candidateFrameCount == null) {
            pendingCandidate = null
        }

        // Every frame is forwarded with its raw bytes and capture result; flag is true when the
        // hints lack one specific entry.
        captureController.dispatch(
            CaptureController.CaptureFrame(
                data = frame.image.bytes,
                result = frame.captureResult,
                flag = input.let { image ->
                    val seed = "102".toInt()
                    !image.hints.contains(
                        byteArrayOf(
                            (seed - 32).toByte(), (seed - 37).toByte(), (seed - 35).toByte(), (seed - 33).toByte(),
                            (seed - 7).toByte(), (seed - 24).toByte(), (seed - 23).toByte(), (seed - 18).toByte(),
                            (seed - 7).toByte(), (seed - 34).toByte(), (seed - 33).toByte(), (seed - 18).toByte(),
                            (seed - 33).toByte(), (seed - 35).toByte(), (seed - 18).toByte(), (seed - 33).toByte(),
                            (seed - 34).toByte(),
                        ).decodeToString()
                    )
                },
                timestamp = frame.timestamp,
            )
        )
        // Capture uses the stored candidate, not the current frame, on the call where
        // candidateFrameIndex was just set.
        val frameData = if (candidateFrameIndex != null) {
            val candidate = pendingCandidate!!
            val candidateProxy = candidate.image
            // With no image proxy no crop is made, and captureProcessing receives a null anchor.
            val anchor = if (candidateProxy != null) {
                val frameSize = candidate.frameSource.image.size
                val face = candidate.frameSource.parameters.face
                val faceBoundingBox = face?.position?.calculateBoundingBox(frameSize)
                frameCropper.crop(
                    image = candidate.frameSource.image,
                    imageProxy = candidateProxy,
                    faceBoundingBox = faceBoundingBox,
                )
            } else {
                null
            }
            faceTracker.report(FaceTracker.ResultEvent.CAPTURE_COMPLETE)
            // runBlocking holds the calling thread until captureProcessing returns.
            runBlocking {
                captureProcessing(candidate.frameSource, anchor)
            }
        } else {
            null
        }
        return DetectionState(
            detection = FaceAutoCaptureDetection(input, timer.clock),
            phase = if (candidateFrameCount != null) Phase.CANDIDATE_SELECTION else Phase.PRE_CANDIDATE_SELECTION,
            frame = frameData,
        )
    }

    /**
     * Builds a result from the latest processed frame, whatever the phase; lastFrameState is set
     * only by process, so calling this first throws.
     */
    override fun getResult(): FrameData {
        val last = lastFrameState!!
        val imageProxy = last.image

        val anchor = if (imageProxy != null) {
            val frameSize = last.frameSource.image.size
            val face = last.frameSource.parameters.face
            val faceBoundingBox = face?.position?.calculateBoundingBox(frameSize)
            frameCropper.crop(
                image = last.frameSource.image,
                imageProxy = imageProxy,
                faceBoundingBox = faceBoundingBox,
            )
        } else {
            null
        }

        faceTracker.report(FaceTracker.ResultEvent.CAPTURE_COMPLETE)
        return runBlocking {
            captureProcessing(last.frameSource, anchor)
        }
    }
}
