package com.bribetra.dot.facecapture

import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize

/** Maps a camera frame's size and rotation onto the preview: the crop that a face is found in. */
internal interface FrameMapper {

    fun calculate(
        sourceSize: ImageSize,
        rotation: ImageRotation,
        preview: ImageSize,
        previewScaleType: CameraPreviewScaleType,
    ): CropResult
}
