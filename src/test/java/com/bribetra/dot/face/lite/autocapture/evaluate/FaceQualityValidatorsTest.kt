/*
 * Checks the auto-capture frame validators on hand-built frames. frame places one face of
 * confidence 0.9 at (centerX, 0.5), with the given size, in a 480x640 image. It adds TiltAngles
 * only when a pitch is passed, so each assertion varies one input against a passing baseline.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.face.lite.image.ImageParameters
import com.bribetra.dot.image.ImageSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The frame quality rules that auto capture waits on before it takes a photo. */
class FaceQualityValidatorsTest {

    private fun frame(centerX: Double, size: Double, pitch: Float? = null) = FaceAutoCaptureFrameParameters(
        ImageSize(480, 640),
        FaceDetector.Face(0.9, DetectionPosition(PointDouble(centerX, 0.5), size), ImageParameters(0.5, 0.5)),
        pitch?.let { TiltAngles(it) },
    )

    @Test
    fun aCenteredFaceOfTheRightSizePassesAndOneAtTheEdgeDoesNot() {
        val checks = listOf(FaceOutOfBoundsValidator(), SizeTooSmallValidator(), SizeTooLargeValidator())

        // A centre of 0.5 and a size of 0.18 is the baseline that passes all three checks.
        assertTrue(checks.all { it.validate(frame(centerX = 0.5, size = 0.18)) })
        // Moving the centre to 0.2, at the same size, is enough to fail the bounds check.
        assertFalse(FaceOutOfBoundsValidator().validate(frame(centerX = 0.2, size = 0.18)))
        assertFalse(SizeTooSmallValidator().validate(frame(centerX = 0.5, size = 0.1)))
        // A frame with no face fails the bounds check rather than throwing.
        assertFalse(FaceOutOfBoundsValidator().validate(frame(centerX = 0.5, size = 0.18).copy(face = null)))
    }

    @Test
    fun devicePitchCountsOnlyWhenTheTiltIsKnown() {
        val validator = DevicePitchTooHighValidator()

        // Without a pitch the tilt is null, and the check passes.
        assertTrue(validator.validate(frame(centerX = 0.5, size = 0.18)))
        assertFalse(validator.validate(frame(centerX = 0.5, size = 0.18, pitch = 80f)))
        // identifier is the enum constant's name, as a String.
        assertEquals(ValidatorIdentifier.DEVICE_PITCH_TOO_HIGH.name, validator.identifier)
    }

    @Test
    fun thresholdsOutsideTheirRangeAreRejected() {
        // Thresholds are checked when the validator is built, so 1.5 here and -0.1 below both
        // throw at construction.
        assertThrows(IllegalArgumentException::class.java) { FaceOutOfBoundsValidator(1.5) }
        assertThrows(IllegalArgumentException::class.java) { SizeTooSmallValidator(-0.1) }
    }
}
