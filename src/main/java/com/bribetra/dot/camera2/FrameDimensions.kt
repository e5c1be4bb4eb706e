/*
 * Pairs an image size with its rotation in degrees.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.image.ImageSize

data class FrameDimensions(
        val size: ImageSize,
        val rotationDegrees: Int
)
