/*
 * Holds one captured frame: its timestamp, raw image, optional face, byte data and optional anchor
 * metadata. Equality is overridden so the byte array is compared by content.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.image.BgraRawImage

data class FrameData(
    val timestamp: Long,
    val image: BgraRawImage,
    val face: FaceDetector.Face?,
    val data: ByteArray,
    val metadata: ImageAnchor?
) {
    /**
     * The timestamp is not compared, so two frames that differ only in timestamp are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FrameData

        if (image != other.image) return false
        if (face != other.face) return false
        // The generated data-class equals would compare the array by reference, so it is compared
        // by content here.
        if (!data.contentEquals(other.data)) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Mirrors equals by leaving out the timestamp, so frames that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + (face?.hashCode() ?: 0)
        result = 31 * result + data.contentHashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }
}
