/*
 * Bundles a capture's image size, recording options and metering point factory, and converts them
 * into a PartialCaptureConfig carrying the same three values.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.MeteringPointFactory

import com.bribetra.dot.image.ImageSize

data class CaptureConfig(
    val imageSize: ImageSize,
    val options: CameraRecording,
    val meteringFactory: MeteringPointFactory,
) {
    /**
     * Returns an empty string, so logging an instance shows none of its fields.
     */
    override fun toString(): String = ""

    fun toPartialConfig() = PartialCaptureConfig(imageSize, options, meteringFactory)
}
