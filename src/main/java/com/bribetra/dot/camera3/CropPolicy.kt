package com.bribetra.dot.camera3

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize

/** Chooses the part of an image of [size], in unit coordinates, to keep around the unit rectangle [region]. */
interface CropPolicy {
    fun resolveCrop(size: ImageSize, region: RectangleDouble): RectangleDouble
}
