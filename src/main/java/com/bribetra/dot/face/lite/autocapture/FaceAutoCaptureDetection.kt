/*
 * Holds one processed camera frame for the capture validators. The constructor reads the image,
 * the optional face, the optional device tilt angles and the hint list out of a FrameInput, and
 * keeps statistics internal. Because this is a plain class, equals, hashCode and toString are
 * written by hand over the same five fields, which keeps equal objects giving equal hashes.
 */
package com.bribetra.dot.face.lite.autocapture

import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.autocapture.FrameInput
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.support.NullableLong

/**
 * The FrameInput is only read during construction and is not kept as a field.
 */
class FaceAutoCaptureDetection internal constructor(
    sampleProcessorResult: FrameInput,
    @JvmField internal val statistics: NullableLong
) {

    val bgraRawImage: BgraRawImage = sampleProcessorResult.image

    val face: FaceDetector.Face? = sampleProcessorResult.parameters.face

    val deviceTiltAngles: TiltAngles? = sampleProcessorResult.parameters.deviceTiltAngles

    /**
     * The identifiers come straight from the frame's hints list.
     */
    val validatorIdentifiers: List<String> = sampleProcessorResult.hints

    /**
     * Equality also compares the internal statistics, so two detections with the same image and
     * face but different statistics are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceAutoCaptureDetection) return false

        if (bgraRawImage != other.bgraRawImage) return false
        if (face != other.face) return false
        if (deviceTiltAngles != other.deviceTiltAngles) return false
        if (validatorIdentifiers != other.validatorIdentifiers) return false
        if (statistics != other.statistics) return false

        return true
    }

    /**
     * The hashes are folded with a multiplier of 31, and a null face or null tilt angles adds 0.
     * For example, with both null, the result is 31·(31·(31·(31·hImage))+hIds)+hStats.
     */
    override fun hashCode(): Int {
        var result = bgraRawImage.hashCode()
        result = 31 * result + (face?.hashCode() ?: 0)
        result = 31 * result + (deviceTiltAngles?.hashCode() ?: 0)
        result = 31 * result + validatorIdentifiers.hashCode()
        result = 31 * result + statistics.hashCode()
        return result
    }

    override fun toString(): String =
        "FaceAutoCaptureDetection(bgraRawImage=$bgraRawImage, face=$face, deviceTiltAngles=$deviceTiltAngles, " +
            "validatorIdentifiers=$validatorIdentifiers, statistics=$statistics)"

}
