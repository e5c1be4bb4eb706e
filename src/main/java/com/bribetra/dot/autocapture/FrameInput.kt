/*
 * Bundles one frame's timestamp, BGRA image, auto-capture evaluation parameters and hint strings
 * as a value type.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureFrameParameters
import com.bribetra.dot.image.BgraRawImage

data class FrameInput(
    val timestamp: Long,
    val image: BgraRawImage,
    val parameters: FaceAutoCaptureFrameParameters,
    val hints: List<String>
) {

    /**
     * Returns an empty string, so logging an instance prints none of its fields, although equality
     * still compares all four.
     */
    override fun toString(): String = ""
}
