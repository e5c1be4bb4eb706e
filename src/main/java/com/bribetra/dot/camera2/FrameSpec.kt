/*
 * Pairs an image size with an integer rotation code.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.image.ImageSize

data class FrameSpec(
        val imageSize: ImageSize,
        val rotationCode: Int
)
