/*
 * Collects the image size, recording and metering factory as they arrive. isComplete is true only
 * once all three are non-null.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.MeteringPointFactory

import com.bribetra.dot.image.ImageSize

data class PartialCaptureConfig(
    val imageSize: ImageSize? = null,
    val options: CameraRecording? = null,
    val meteringFactory: MeteringPointFactory? = null,
) {
    override fun toString(): String = ""

    val isComplete: Boolean
        get() = imageSize != null && options != null && meteringFactory != null
}
