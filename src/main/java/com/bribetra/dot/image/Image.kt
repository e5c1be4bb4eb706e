/*
 * Pairs an ImageFormat and size with raw image bytes. Unlike the raw image classes, nothing checks
 * that the byte length fits the size or format.
 */
package com.bribetra.dot.image

/**
 * General Image instance
 */
data class Image(
        /**
         * Image format, see [ImageFormat]
         */
    val format: ImageFormat,

        /**
         * Image size in pixels
         */
    val size: ImageSize,

        /**
         * Image data
         */
    val bytes: ByteArray
) {
    /**
     * Compares the byte array by content and hashes it the same way, so equal images share a
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Image

        if (format != other.format) return false
        if (size != other.size) return false
        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = format.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }
}
