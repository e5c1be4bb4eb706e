package com.bribetra.dot.facecapture

import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.image.ImageSize

/** Maps a detection position found in an image of one size to the same place in an image of another. */
interface PositionScaler {
    fun rescale(position: DetectionPosition, sourceSize: ImageSize, targetSize: ImageSize): DetectionPosition
}
