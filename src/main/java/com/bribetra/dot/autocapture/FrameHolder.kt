/*
 * Pairs a frame input with an optional camera image.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy

data class FrameHolder(
    val frameSource: FrameInput,
    val image: ImageProxy?,
) {
    /**
     * The string form is always empty, replacing the data class default.
     */
    override fun toString(): String = ""
}
