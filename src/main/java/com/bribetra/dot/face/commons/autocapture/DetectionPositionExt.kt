package com.bribetra.dot.face.commons.autocapture

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.resolveShorterSide

fun DetectionPosition.calculateBoundingBox(size: ImageSize): RectangleDouble {
    // Half the side of the box in pixels, derived from the image's shorter side
    val shorterSide = size.resolveShorterSide() * sizeToImageShorterSideRatio

    val left = center.x * size.width
    val top = center.y * size.height

    // The box is square in pixels, so its normalized sides differ: 1000x500, ratio 0.2, center
    // (0.5, 0.5) gives (0.4, 0.3, 0.6, 0.7).
    return RectangleDouble(
        (left - shorterSide) / size.width,
        (top - shorterSide) / size.height,
        (left + shorterSide) / size.width,
        (top + shorterSide) / size.height
    )
}
