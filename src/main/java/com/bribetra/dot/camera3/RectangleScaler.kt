package com.bribetra.dot.camera3

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize

object RectangleScaler {

    /**
     * Scales a [rectangle] by given [size]. The method is used to convert a rectangle from a unit coordinate system
     * to the original coordinate system.
     *
     * @param rectangle the rectangle to scale
     * @param size the scaling factor
     * @return the scaled rectangle in the target coordinate system
     */
    fun scale(rectangle: RectangleDouble, size: ImageSize): RectangleDouble =
            RectangleDouble(
                    rectangle.left * size.width,
                    rectangle.top * size.height,
                    rectangle.right * size.width,
                    rectangle.bottom * size.height
            )
}
