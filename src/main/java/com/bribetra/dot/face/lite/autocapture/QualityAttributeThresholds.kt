package com.bribetra.dot.face.lite.autocapture

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.lite.autocapture.evaluate.DevicePitchTooHighValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceNotDetectedValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooLargeValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooSmallValidator
import java.io.Serializable

/**
 * This class holds all the thresholds used for face quality checks.
 *
 * @constructor
 * @param minConfidence Optionally set the minimum confidence for a face to be detected by the [FaceDetector].
 *                      The value should be in the range [0.0, 1.0].
 * @param maxDevicePitchAngle Optionally set the maximum pitch angle for device tilt.
 *                            The value should be in the range [0, 90].
 * @param sizeInterval Optionally set the size ratio thresholds to determine whether the detected face
 *                     is too small or too large in the frame.
 */
data class QualityAttributeThresholds(
    internal val minConfidence: Double? = null,
    internal val maxDevicePitchAngle: Float? = null,
    internal val sizeInterval: IntervalDouble? = null,
) : Serializable {

    /**
     * Checks run on construction, so an out-of-range value throws here rather than during capture.
     * Null fields skip their check.
     */
    init {
        minConfidence?.let {
            FaceNotDetectedValidator.validateMinConfidenceThreshold(it)
        }

        maxDevicePitchAngle?.let {
            DevicePitchTooHighValidator.validateMaxAngleThreshold(it)
        }

        // The too-small rule checks only min and the too-large rule checks only max. Nothing here
        // compares min against max.
        sizeInterval?.let {
            SizeTooSmallValidator.validateMinDetectionSizeToImageShorterSideRatioThreshold(it.min)
            SizeTooLargeValidator.validateMaxDetectionSizeToImageShorterSideRatioThreshold(it.max)
        }
    }

    /**
     * Each setter validates at once, so a bad value throws at the setter call. build() then
     * validates again through init.
     */
    @Deprecated("Use QualityAttributeThresholds constructor instead.")
    class Builder {
        private var minConfidence: Double? = null
        private var maxDevicePitchAngle: Float? = null
        private var sizeInterval: IntervalDouble? = null

        /**
         * Passing null clears any earlier value and skips validation. The same holds for the other
         * setters.
         */
        fun minConfidence(minConfidence: Double?) = apply {
            minConfidence?.let { FaceNotDetectedValidator.validateMinConfidenceThreshold(it); }
            this.minConfidence = minConfidence
        }

        fun maxDevicePitchAngle(maxDevicePitchAngle: Float?) = apply {
            maxDevicePitchAngle?.let { DevicePitchTooHighValidator.validateMaxAngleThreshold(it) }
            this.maxDevicePitchAngle = maxDevicePitchAngle
        }

        fun sizeInterval(sizeInterval: IntervalDouble?) = apply {
            sizeInterval?.let {
                SizeTooSmallValidator.validateMinDetectionSizeToImageShorterSideRatioThreshold(it.min)
                SizeTooLargeValidator.validateMaxDetectionSizeToImageShorterSideRatioThreshold(it.max)
            }
            this.sizeInterval = sizeInterval
        }

        fun build() = QualityAttributeThresholds(
            minConfidence,
            maxDevicePitchAngle,
            sizeInterval,
        )
    }
}
