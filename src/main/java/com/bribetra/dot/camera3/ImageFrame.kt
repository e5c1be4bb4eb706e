/*
 * Holds an image size and three byte arrays, comparing and hashing the arrays by content so that
 * two frames with equal bytes are equal.
 */
package com.bribetra.dot.camera3

import com.bribetra.dot.image.ImageSize

/**
 * A holder of image size and bytes
 */
data class ImageFrame(val size: ImageSize, val firstBytes: ByteArray, val secondBytes: ByteArray, val thirdBytes: ByteArray) {

    // Byte arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals an
        // ImageFrame.
        if (javaClass != other?.javaClass) return false

        other as ImageFrame

        if (size != other.size) return false
        if (!firstBytes.contentEquals(other.firstBytes)) return false
        if (!secondBytes.contentEquals(other.secondBytes)) return false
        if (!thirdBytes.contentEquals(other.thirdBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        // Content hashes follow the same fields as equals, so frames that are equal also hash
        // alike.
        result = 31 * result + firstBytes.contentHashCode()
        result = 31 * result + secondBytes.contentHashCode()
        result = 31 * result + thirdBytes.contentHashCode()
        return result
    }

    override fun toString(): String = ""
}
