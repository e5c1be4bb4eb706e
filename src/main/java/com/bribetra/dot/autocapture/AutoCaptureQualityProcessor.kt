/*
 * Runs one camera frame through the auto-capture analyzer and turns the outcome into the
 * pipeline's analysis result. Each call wraps the input in a CaptureFrame and asks the analyzer
 * for a detection, a phase and possibly a candidate frame. A candidate is stored in the
 * controller, which then switches its listener, and the result items are marked CANDIDATE_FOUND.
 * The phase maps onto the liveness status with the same name.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.facecapture.CaptureComponent
import com.bribetra.dot.facecapture.FaceProcessor
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisInput
import com.bribetra.dot.facecapture.DetectionPipeline.AnalysisResult
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.facecapture.LivenessStatus
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.image.BgraRawImage

/**
 * resultHolder receives each candidate frame, and analyzer does the per-frame work. A null
 * recorder is simply skipped.
 */
internal class AutoCaptureQualityProcessor(
    val context: Context,
    val resultHolder: AutoCaptureController,
    val analyzer: AutoCaptureProcessor,
    val recorder: StorageProvider?
) : CaptureComponent<BgraRawImage?, FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
    /**
     * These items go out with every result. Nothing in this class clears them, so after the first
     * candidate every later result also carries CANDIDATE_FOUND, even for frames that bring no
     * candidate.
     */
    var detectedTypes: Set<AnalysisResult.StateUpdateItem> = emptySet()

    override fun process(input: AnalysisInput<BgraRawImage?>): AnalysisResult<FaceAutoCaptureDetection, MagnifEyeLivenessResult> {
        // When a recorder is present, it is initialized on every call, not only on the first.
        recorder?.init(context)

        // The cast needs a non-null image: a null input image throws here, before any analysis
        // runs.
        val frame = CaptureFrame(input.timestamp, input.captureResult, input.imageProxy,
            input.tiltAngles, input.image as BgraRawImage
        )
        val analysis = analyzer.process(frame)
        val candidate = analysis.frame
        if (candidate != null) {
            detectedTypes = setOf(AnalysisResult.StateUpdateItem.CANDIDATE_FOUND)
            val image = candidate.image
            val face = candidate.face
            val metadata = candidate.metadata
            // A candidate must carry both a face and metadata; if either is missing, a
            // NullPointerException is thrown.
            resultHolder.setFrame(FaceProcessor.ImageFaceEntry(image, face!!, metadata!!))
            // Once the frame is stored, the holder's listener becomes the holder's own
            // tertiaryProcessor.
            resultHolder.setListener(resultHolder.tertiaryProcessor)
        }

        // The when covers both phases with no else branch, and each maps to the liveness status of
        // the same name. The detection passes through unchanged.
        return AnalysisResult(analysis.detection, when (analysis.phase) {
            Phase.PRE_CANDIDATE_SELECTION -> LivenessStatus.PRE_CANDIDATE_SELECTION
            Phase.CANDIDATE_SELECTION -> LivenessStatus.CANDIDATE_SELECTION
        }, items = detectedTypes)
    }

    /**
     * This resets nothing: it always throws IllegalStateException, with a message decoded from the
     * byte table below.
     */
    override fun reset() {
        val base = "-85".toInt()
        val message = byteArrayOf(
            (base + 169).toByte(), (base + 189).toByte(), (base + 186).toByte(), (base + 117).toByte(),
            (base + 184).toByte(), (base + 193).toByte(), (base + 196).toByte(), (base + 200).toByte(),
            (base + 186).toByte(), (base + 130).toByte(), (base + 202).toByte(), (base + 197).toByte(),
            (base + 117).toByte(), (base + 200).toByte(), (base + 201).toByte(), (base + 182).toByte(),
            (base + 201).toByte(), (base + 186).toByte(), (base + 117).toByte(), (base + 197).toByte(),
            (base + 189).toByte(), (base + 182).toByte(), (base + 200).toByte(), (base + 186).toByte(),
            (base + 117).toByte(), (base + 184).toByte(), (base + 182).toByte(), (base + 195).toByte(),
            (base + 117).toByte(), (base + 183).toByte(), (base + 186).toByte(), (base + 117).toByte(),
            (base + 200).toByte(), (base + 201).toByte(), (base + 182).toByte(), (base + 199).toByte(),
            (base + 201).toByte(), (base + 186).toByte(), (base + 185).toByte(), (base + 117).toByte(),
            (base + 196).toByte(), (base + 195).toByte(), (base + 193).toByte(), (base + 206).toByte(),
            (base + 117).toByte(), (base + 204).toByte(), (base + 189).toByte(), (base + 186).toByte(),
            (base + 195).toByte(), (base + 117).toByte(), (base + 201).toByte(), (base + 189).toByte(),
            (base + 186).toByte(), (base + 117).toByte(), (base + 184).toByte(), (base + 196).toByte(),
            (base + 195).toByte(), (base + 201).toByte(), (base + 199).toByte(), (base + 196).toByte(),
            (base + 193).toByte(), (base + 193).toByte(), (base + 186).toByte(), (base + 199).toByte(),
            (base + 117).toByte(), (base + 190).toByte(), (base + 200).toByte(), (base + 117).toByte(),
            (base + 190).toByte(), (base + 195).toByte(), (base + 117).toByte(), (base + 201).toByte(),
            (base + 189).toByte(), (base + 186).toByte(), (base + 117).toByte(), (base + 194).toByte(),
            (base + 190).toByte(), (base + 185).toByte(), (base + 185).toByte(), (base + 193).toByte(),
            (base + 186).toByte(), (base + 117).toByte(), (base + 197).toByte(), (base + 189).toByte(),
            (base + 182).toByte(), (base + 200).toByte(), (base + 186).toByte(), (base + 131).toByte()
        ).decodeToString()
        throw IllegalStateException(message)
    }

}
