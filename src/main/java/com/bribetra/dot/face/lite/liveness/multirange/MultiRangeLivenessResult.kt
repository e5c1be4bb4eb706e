package com.bribetra.dot.face.lite.liveness.multirange

import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.image.BgraRawImage

import java.util.Arrays

data class MultiRangeLivenessResult(

    /**
     * Image that was used to create this template and all other data points.
     */
    val bgraRawImage: BgraRawImage,

    /**
     * Detected face
     */
    val face: FaceDetector.Face,

    /**
     * Together with [bgraRawImage] and [face.faceFeature] information is this object self contained
     * and can be sent for server-side liveness assessment.
     */
    val content: ByteArray,
) {

    // Equality compares the image and the content bytes; the face is not part of it.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultiRangeLivenessResult

        if (bgraRawImage != other.bgraRawImage) return false
        // ByteArray equals compares references, which the generated data class equals would use;
        // Arrays.equals compares length and contents instead.
        if (!Arrays.equals(content, other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgraRawImage.hashCode()
        // Hashes the same two fields as equals with content-based Arrays.hashCode, so equal
        // results always hash equal.
        result = 31 * result + Arrays.hashCode(content)
        return result
    }
}
