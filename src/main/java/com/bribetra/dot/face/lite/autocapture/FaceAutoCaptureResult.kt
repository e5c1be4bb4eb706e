/*
 * Carries the final capture result: the image, the optional face and the content bytes. equals,
 * hashCode and toString are overridden because a data class compares and prints a ByteArray by
 * reference.
 */
package com.bribetra.dot.face.lite.autocapture

import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.image.BgraRawImage
import java.util.Arrays

data class FaceAutoCaptureResult(
    val bgraRawImage: BgraRawImage,
    val face: FaceDetector.Face?,
    val content: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceAutoCaptureResult

        if (bgraRawImage != other.bgraRawImage) return false
        if (face != other.face) return false
        // Arrays.equals compares the arrays byte by byte, so two separate arrays with the same
        // bytes count as equal.
        if (!Arrays.equals(content, other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgraRawImage.hashCode()
        result = 31 * result + (face?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(content)
        return result
    }

    /**
     * This prints every byte of content, so the text grows with the array size.
     */
    override fun toString(): String =
        "FaceAutoCaptureResult(bgraRawImage=$bgraRawImage, face=$face, content=${Arrays.toString(content)})"

}
