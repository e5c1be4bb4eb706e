/*
 * Turns each camera analysis input into an auto-capture result and, once an image qualifies, runs
 * a blocking liveness evaluation on it. process wraps the input in a CaptureFrame, gets a
 * detection and phase from autoCaptureProcessor, and submits any positioned face to frameSelector.
 * A selected frame, or the detection image after enough time, is passed through
 * ImageWarmupCoroutine, and the controller's listener is switched to its livenessProcessor.
 * livenessResult, firstFrameTime and hints persist across calls, so every later result carries the
 * last payload and hints. reset always throws.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.CaptureComponent
import com.bribetra.dot.facecapture.FaceTracker
import com.bribetra.dot.facecapture.FaceTracker.ResultEvent
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisInput
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisResult
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisResult.StateUpdateItem
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.facecapture.FrameSelector
import com.bribetra.dot.facecapture.ImageProcessor
import com.bribetra.dot.facecapture.LivenessStatus
import com.bribetra.dot.image.BgraRawImage

import kotlinx.coroutines.runBlocking

/**
 * Collaborators come from the caller; the internal ones stay visible within the module, and the
 * instance itself is handed to ImageWarmupCoroutine during evaluation.
 */
internal class FrameProcessor(
    internal val controller: AutoCaptureController,
    private val autoCaptureProcessor: AutoCaptureProcessor,
    private val frameSelector: FrameSelector<BgraRawImage?, FaceDetector.Face, FaceAutoCaptureDetection, MagnifEyeLivenessResult>,
    internal val storageProvider: StorageProvider?,
    internal val jpegEncoder: JpegEncoder,
    internal val captureController: CaptureController,
    internal val imageProcessor: ImageProcessor,
    private val faceTracker: FaceTracker,
) : CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
    /**
     * Null until the first evaluation; afterwards it is returned as the payload of every result,
     * including calls where no new evaluation runs.
     */
    private var livenessResult: MagnifEyeLivenessResult? = null
    /**
     * Set on the first call and not changed again by process, so elapsed time is always measured
     * from that first frame.
     */
    private var firstFrameTime: Long? = null
    /**
     * Empty until an evaluation happens, then holds LIVENESS_EVALUATED for all later results.
     */
    private var hints = emptySet<StateUpdateItem>()

    override fun process(input: AnalysisInput<BgraRawImage?>): AnalysisResult<FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
        // input.image must be non-null here, because the as cast throws for a null image even
        // though the type parameter allows one.
        val captureFrame = CaptureFrame(
            timestamp = input.timestamp,
            image = input.image as BgraRawImage,
            tiltAngles = input.tiltAngles,
            captureResult = input.captureResult,
        )

        // The returned state supplies the detection and phase used below, and optionally a
        // selected frame.
        val autoCaptureState = autoCaptureProcessor.process(captureFrame)

        // Frames are submitted only when a face with a position was found, together with the face
        // size relative to the image's shorter side.
        autoCaptureState.detection.face?.position?.let {
            frameSelector.submitFrame(
                autoCaptureState.detection.bgraRawImage,
                autoCaptureState.detection.validatorIdentifiers,
                it.sizeToImageShorterSideRatio,
            )
        }

        val currentTime = input.timestamp

        if (firstFrameTime == null) {
            firstFrameTime = currentTime
        }

        // Without a selected frame, the current image is used once 20000 timestamp units have passed since the first frame
        val liveImage = autoCaptureState.frame?.image
            ?: autoCaptureState.detection.bgraRawImage
            ?.takeIf { (currentTime - firstFrameTime!!) >= 20000L }
        // A selected frame takes precedence over the time fallback. For example, with the first
        // frame at 1000, a detection image at 20999 gives 19999 and no evaluation, while one at
        // 21000 gives 20000 and triggers it. With neither image, this block is skipped.
        if (liveImage != null) {
            // Completion is reported before the blocking evaluation starts.
            faceTracker.report(ResultEvent.ANALYSIS_COMPLETE)
            // runBlocking holds the frame-processing thread until imageProcessor.process returns, so no
            // later frame is handled during evaluation.
            livenessResult = runBlocking(block = ImageWarmupCoroutine(this, liveImage))
            // Nothing in process stops another evaluation on a later call; each one overwrites
            // livenessResult, and hints are set again to the same single item.
            hints = setOf(StateUpdateItem.LIVENESS_EVALUATED)
            controller.setListener(controller.livenessProcessor)
        }

        return AnalysisResult(
            face = autoCaptureState.detection,
            state = when (autoCaptureState.phase) {
                // The when is an expression, so it must cover every Phase value, and a new phase
                // would need a mapping here.
                Phase.PRE_CANDIDATE_SELECTION -> LivenessStatus.PRE_CANDIDATE_SELECTION
                Phase.CANDIDATE_SELECTION -> LivenessStatus.CANDIDATE_SELECTION
            },
            payload = livenessResult,
            items = hints,
        )
    }

    /**
     * No state is cleared here, so livenessResult, firstFrameTime and hints cannot be restarted
     * through this method.
     */
    override fun reset() {
        // Always fails; the message is kept encoded
        val base = "-68".toInt()
        // The message bytes are built at runtime by adding offsets to base, then decoded as UTF-8.
        val message = byteArrayOf(
            (base + 152).toByte(), (base + 172).toByte(), (base + 169).toByte(), (base + 100).toByte(),
            (base + 167).toByte(), (base + 176).toByte(), (base + 179).toByte(), (base + 183).toByte(),
            (base + 169).toByte(), (base + 113).toByte(), (base + 185).toByte(), (base + 180).toByte(),
            (base + 100).toByte(), (base + 183).toByte(), (base + 184).toByte(), (base + 165).toByte(),
            (base + 184).toByte(), (base + 169).toByte(), (base + 100).toByte(), (base + 180).toByte(),
            (base + 172).toByte(), (base + 165).toByte(), (base + 183).toByte(), (base + 169).toByte(),
            (base + 100).toByte(), (base + 167).toByte(), (base + 165).toByte(), (base + 178).toByte(),
            (base + 100).toByte(), (base + 166).toByte(), (base + 169).toByte(), (base + 100).toByte(),
            (base + 183).toByte(), (base + 184).toByte(), (base + 165).toByte(), (base + 182).toByte(),
            (base + 184).toByte(), (base + 169).toByte(), (base + 168).toByte(), (base + 100).toByte(),
            (base + 179).toByte(), (base + 178).toByte(), (base + 176).toByte(), (base + 189).toByte(),
            (base + 100).toByte(), (base + 187).toByte(), (base + 172).toByte(), (base + 169).toByte(),
            (base + 178).toByte(), (base + 100).toByte(), (base + 184).toByte(), (base + 172).toByte(),
            (base + 169).toByte(), (base + 100).toByte(), (base + 167).toByte(), (base + 179).toByte(),
            (base + 178).toByte(), (base + 184).toByte(), (base + 182).toByte(), (base + 179).toByte(),
            (base + 176).toByte(), (base + 176).toByte(), (base + 169).toByte(), (base + 182).toByte(),
            (base + 100).toByte(), (base + 173).toByte(), (base + 183).toByte(), (base + 100).toByte(),
            (base + 173).toByte(), (base + 178).toByte(), (base + 100).toByte(), (base + 184).toByte(),
            (base + 172).toByte(), (base + 169).toByte(), (base + 100).toByte(), (base + 177).toByte(),
            (base + 173).toByte(), (base + 168).toByte(), (base + 168).toByte(), (base + 176).toByte(),
            (base + 169).toByte(), (base + 100).toByte(), (base + 180).toByte(), (base + 172).toByte(),
            (base + 165).toByte(), (base + 183).toByte(), (base + 169).toByte(), (base + 114).toByte(),
        ).decodeToString()
        throw IllegalStateException(message)
    }
}
