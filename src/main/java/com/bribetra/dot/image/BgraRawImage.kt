package com.bribetra.dot.image

/**
 * Raw image, which can be passed to the SDK without further encoding
 */
data class BgraRawImage(
    /**
     * Image size
     */
    val size: ImageSize,

    /**
     * Image content, one byte per channel, 4 channels per pixel, the order of channels is blue, green, red and alpha
     */
    val bytes: ByteArray
) {
    init {
        require(bytes.size == size.calculatePixelCount() * 4) {
            "'bytes.length' must equals 'size.calculatePixelCount() * 4'"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BgraRawImage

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
