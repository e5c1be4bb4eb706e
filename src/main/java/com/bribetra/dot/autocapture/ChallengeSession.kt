/*
 * Builds the ordered chain of multi-range liveness stages from a list of challenge items and
 * tracks which stage is active. The first item gets a LivenessStage driven by an auto-capture
 * controller with face, pitch, size, bounds, brightness and sharpness validators. The middle items
 * become ChallengeSteps, and the last item gets a MultiRangeLivenessAnalyzer followed by an
 * UnsupportedStage. Each stage receives this session, and setCurrentStep replaces the active
 * stage, while onFrame forwards detected face positions to resultSink.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController
import com.bribetra.dot.face.lite.autocapture.evaluate.BrightnessTooHighValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.BrightnessTooLowValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.DevicePitchTooHighValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceNotDetectedValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceOutOfBoundsValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SharpnessTooLowValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooLargeValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooSmallValidator
import com.bribetra.dot.facecapture.AutoCaptureController
import com.bribetra.dot.facecapture.ChallengeIntervals
import com.bribetra.dot.facecapture.FaceCaptureDefaults

class ChallengeSession(
    dependencies: ChallengeSessionDependencies,
    items: List<MultiRangeLivenessChallengeItem>,
    val resultSink: AutoCaptureController
) {
    @JvmField
    var currentStep: MultiRangeChallengeStage

    val pendingFrames = mutableListOf<ChallengeFrame>()

    var callback: FaceCaptureSnapshot? = null

    init {
        // Requires at least four items: one long-range, at least two medium-range and one
        // close-range item. Fewer items throw IllegalArgumentException with a message built from
        // the byte array below.
        require(items.size >= 4) {
            val offset = "-11".toInt()
            byteArrayOf(
                (offset + 81).toByte(), (offset + 108).toByte(), (offset + 116).toByte(), (offset + 119).toByte(),
                (offset + 112).toByte(), (offset + 111).toByte(), (offset + 43).toByte(), (offset + 125).toByte(),
                (offset + 112).toByte(), (offset + 124).toByte(), (offset + 128).toByte(), (offset + 116).toByte(),
                (offset + 125).toByte(), (offset + 112).toByte(), (offset + 120).toByte(), (offset + 112).toByte(),
                (offset + 121).toByte(), (offset + 127).toByte(), (offset + 57).toByte()
            ).decodeToString()
        }
        val captureFactory = dependencies.captureFactory
        val longRange = items.first()
        // Drops the first and last items and reverses the rest, so the fold below can build the
        // chain from its far end backward.
        val mediumRangesReversed = items.subList(1, items.size - 1).reversed()
        val closeRange = items.last()

        val closeCapture = captureFactory.createCapture(closeRange)
        val storageProvider = dependencies.storageProvider
        val captureController = dependencies.captureController
        val encoder = JpegEncoder()

        // Chain the steps from the close-range item back to the first medium-range item;
        // each step holds the step that follows it.
        var prev: MultiRangeChallengeStage = MultiRangeLivenessAnalyzer(
            closeCapture, this, closeRange, storageProvider, encoder, captureController,
            dependencies.autoCaptureController,
            FaceCaptureDefaults.create(),
            UnsupportedStage()
        )
        // Example with four items A, B, C, D: the fold starts with [analyzer(D)], adds step C
        // pointing to the analyzer, then step B pointing to C, giving [analyzer, C, B], which
        // reversed is [B, C, analyzer].
        val mediumCaptures = mediumRangesReversed.fold(listOf(prev)) { accumulatedSteps, item ->
            val capture = captureFactory.createCapture(item)
            // Setting prev lets the next line append the step just built, so
            // accumulatedSteps.last() is always the newest step.
            ChallengeStep(capture, this, item, accumulatedSteps.last()).also { prev = it }
            accumulatedSteps + prev
        }.reversed()

        // The long-range item's interval sets the face size limits: its min for the too-small
        // check and its max for the too-large check.
        val interval = ChallengeIntervals.intervalOf(longRange)
        val autoCapture = AutoCaptureFactory
            .createControllerWithCallback(
                FaceAutoCaptureController.Configuration(
                    captureFactory.context,
                    listOf<FaceAutoCaptureDetectionValidator>(
                        FaceNotDetectedValidator(),
                        DevicePitchTooHighValidator(),
                        SizeTooSmallValidator(interval.min),
                        SizeTooLargeValidator(interval.max),
                        FaceOutOfBoundsValidator(),
                        BrightnessTooLowValidator(),
                        BrightnessTooHighValidator(),
                        SharpnessTooLowValidator()
                    ),
                    detectionNormalizedRectangle = captureFactory.region
                ),
                FaceSharpnessComparator(),
                captureFactory.controller
            )

        val first = LivenessStage(
            dependencies.context, autoCapture,
            this, longRange, storageProvider,
            nextStage = mediumCaptures.first()
        )
        // The list's first element is the long-range stage, so the session starts there.
        currentStep = (listOf(first) + mediumCaptures).first()
    }

    fun setCurrentStep(step: MultiRangeChallengeStage) {
        currentStep = step
    }

    /**
     * Reports only frames with a detected face, sending its position with the timestamp; frames
     * without a face send nothing.
     */
    fun onFrame(timestamp: Long, state: DetectionState) {
        state.detection.face?.let { face ->
            resultSink.onDetection(AutoCaptureController.DetectionStep(face.position, timestamp))
        }
    }
}
