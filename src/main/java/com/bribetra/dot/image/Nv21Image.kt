/*
 * Holds an NV21 frame with its size and rotation, and checks that the byte count equals a
 * full-resolution plane plus half as many extra bytes. Equality and hashing compare the array
 * contents, not array identity.
 */
package com.bribetra.dot.image

@Deprecated(message = "This class is scheduled for removal in the next major release.")
data class Nv21Image(val size: ImageSize, val rotation: ImageRotation, val bytes: ByteArray) {
    init {
        // For 640x480 this requires 307200*1.5 = 460800 bytes, with the product truncated to Int.
        require(bytes.size == (size.calculatePixelCount() * 1.5).toInt()) { "'bytes.length' must equals 'width * height * 1.5'" }
    }

    fun calculateImageSizeInUprightPosition(): ImageSize {
        return when (rotation) {
            // Uses the same side swap as ImageSize.convertToUprightPosition, applied to this
            // frame's size.
            ImageRotation.CLOCKWISE_90, ImageRotation.CLOCKWISE_270 -> ImageSize(size.height, size.width)
            else -> size
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Nv21Image::class.java != other?.javaClass) return false

        other as Nv21Image

        if (size != other.size) return false
        if (rotation != other.rotation) return false
        // contentEquals is needed because the data-class default would compare array references.
        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + rotation.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals.
        result = 31 * result + bytes.contentHashCode()
        return result
    }
}
