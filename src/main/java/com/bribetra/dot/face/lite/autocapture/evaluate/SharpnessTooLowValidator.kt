/*
 * Accepts a frame only when its detected face has a sharpness at or above a threshold. The
 * threshold is checked against the 0.0 to 1.0 interval when the validator is built. A missing face
 * or a missing sharpness value rejects the frame.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.support.RangeValidator

class SharpnessTooLowValidator(
    private val threshold: Double = DEFAULT_THRESHOLD
) : FaceAutoCaptureDetectionValidator {

    init {
        RangeValidator.checkInterval(threshold, IntervalDouble(0.0, 1.0))
    }

    override val identifier: String = "SHARPNESS_TOO_LOW"
    override val dependencyIdentifiers: Set<String> = setOf("FACE_OUT_OF_BOUNDS")

    override fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean {
        // The comparison is inclusive, so with the default 0.3 a sharpness of exactly 0.3 passes
        // and 0.29 fails.
        return faceAutoCaptureFrameParameters.face?.imageParameters?.sharpness?.let { sharpness -> sharpness >= threshold } ?: false
    }

    private companion object {
        @Deprecated("It might not make sense to give users this freedom. It would be best if rather just specific parameters were exposed.")
        const val DEFAULT_THRESHOLD: Double = 0.3
    }
}
