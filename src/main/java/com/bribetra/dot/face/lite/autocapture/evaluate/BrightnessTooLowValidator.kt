/*
 * Passes a frame only when the detected face's image brightness is at or above the threshold
 * (default 0.25); a missing face, missing image parameters or missing brightness fail it. It lists
 * FACE_OUT_OF_BOUNDS as a dependency.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.support.RangeValidator

internal class BrightnessTooLowValidator(private val threshold: Double = DEFAULT_THRESHOLD) :
    FaceAutoCaptureDetectionValidator {

    init {
        // Checks the threshold against [0.0, 1.0] on construction.
        RangeValidator.checkInterval(threshold, IntervalDouble(0.0, 1.0))
    }

    override val identifier = "BRIGHTNESS_TOO_LOW"
    override val dependencyIdentifiers: Set<String> = setOf("FACE_OUT_OF_BOUNDS")

    override fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean =
        (faceAutoCaptureFrameParameters.face?.imageParameters?.brightness
            ?.let { it >= threshold } == true)

    private companion object {
        @Deprecated("")
        const val DEFAULT_THRESHOLD = 0.25
    }
}
