/*
 * Builds FrameDimensions from either CameraX ResolutionInfo or a FrameSpec, copying size and
 * rotation across unchanged.
 */
package com.bribetra.dot.camera2

import android.util.Size
import androidx.camera.core.ResolutionInfo
import com.bribetra.dot.image.ImageSize

object FrameInfoFactory {

    fun createFrameInfo(info: ResolutionInfo): FrameDimensions {
        return FrameDimensions(
            size = info.resolution.toImageSize(),
            rotationDegrees = info.rotationDegrees
        )
    }

    /**
     * rotationCode is passed as rotationDegrees with no conversion.
     */
    fun fromCapturedFrame(spec: FrameSpec): FrameDimensions {
        return FrameDimensions(
            size = spec.imageSize,
            rotationDegrees = spec.rotationCode
        )
    }

    /**
     * Keeps the width and height order and does no swap for rotation.
     */
    private fun Size.toImageSize(): ImageSize =
        ImageSize(width, height)
}
