package com.bribetra.dot.camera3

import com.bribetra.dot.core.geometry.RectangleDouble

/**
 * Creates a [FrameCropper] that uses the given [Cropper] and optional region.
 */
internal object CropperFactory {

    fun create(format: Cropper, mirror: RectangleDouble? = null): FrameCropper = YuvCropper(
        planeCopier = PlaneCopier(),
        geometry = format,
        region = mirror,
    )
}
