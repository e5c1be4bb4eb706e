/*
 * Passes a frame only when a face was detected with a confidence at or above the minimum, which
 * defaults to 0.12. A null face fails. It has no dependencies. QualityAttributeThresholds reuses
 * the companion range check.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.support.RangeValidator

internal class FaceNotDetectedValidator(
    private val minConfidenceThreshold: Double = DEFAULT_THRESHOLD_MIN_CONFIDENCE,
) : FaceAutoCaptureDetectionValidator {

    init {
        validateMinConfidenceThreshold(minConfidenceThreshold)
    }

    override val identifier = "FACE_NOT_DETECTED"
    override val dependencyIdentifiers: Set<String> = setOf()

    override fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean =
        faceAutoCaptureFrameParameters.face?.let { it.confidence >= minConfidenceThreshold } == true

    companion object {
        const val DEFAULT_THRESHOLD_MIN_CONFIDENCE = 0.12

        /**
         * Checks the threshold against [0.0, 1.0], both here and when QualityAttributeThresholds
         * is built.
         */
        fun validateMinConfidenceThreshold(minConfidenceThreshold: Double) {
            RangeValidator.checkInterval(minConfidenceThreshold, IntervalDouble(0.0, 1.0))
        }
    }
}
