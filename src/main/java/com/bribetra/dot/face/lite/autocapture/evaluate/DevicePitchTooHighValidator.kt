/*
 * Passes a frame when the device pitch is at or below the maximum angle, which defaults to 30.0.
 * When no tilt angles are given, the frame passes, unlike the face-based checks, which fail on
 * missing data. It has no dependencies.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

import com.bribetra.dot.core.validation.IntervalFloat
import com.bribetra.dot.support.checkInRange

internal class DevicePitchTooHighValidator(
    private val maxAngleThreshold: Float = DEFAULT_MAX_ANGLE_THRESHOLD,
) : FaceAutoCaptureDetectionValidator {

    init {
        validateMaxAngleThreshold(maxAngleThreshold)
    }

    override val identifier = "DEVICE_PITCH_TOO_HIGH"
    override val dependencyIdentifiers: Set<String> = setOf()

    override fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean =
        faceAutoCaptureFrameParameters.deviceTiltAngles?.let { it.pitch <= maxAngleThreshold } ?: true

    companion object {
        const val DEFAULT_MAX_ANGLE_THRESHOLD = 30.0f

        /**
         * Checks that the angle is in [0.0, 90.0]. QualityAttributeThresholds and its Builder call
         * this shared check before they store a pitch threshold.
         */
        fun validateMaxAngleThreshold(maxAngleThreshold: Float) {
            checkInRange(
                value = maxAngleThreshold,
                interval = IntervalFloat(min = 0.0f, max = 90.0f),
            )
        }
    }
}
