/*
 * Pixel dimensions; construction throws IllegalArgumentException unless both width and height are
 * positive.
 */
package com.bribetra.dot.image

data class ImageSize(
    /**
     * Unit is pixel
     */
    val width: Int,

    /**
     * Unit is pixel
     */
    val height: Int
) {
    init {
        require(width > 0) {
            "'width' must not be <= 0"
        }

        require(height > 0) {
            "'height' must not be <= 0"
        }
    }
}
