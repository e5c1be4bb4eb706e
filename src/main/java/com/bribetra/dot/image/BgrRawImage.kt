/*
 * Holds a size and a flat byte array of three bytes per pixel; the init block throws
 * IllegalArgumentException when the length differs from calculatePixelCount() times three.
 */
package com.bribetra.dot.image

data class BgrRawImage(
    val size: ImageSize,
    val bytes: ByteArray
) {
    init {
        require(bytes.size == size.calculatePixelCount() * 3) {
            "'bytes.length' must equals 'size.calculatePixelCount() * 3'"
        }
    }

    /**
     * Array content, not identity, decides equality, and hashCode hashes content to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BgrRawImage

        if (size != other.size) return false
        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }
}
