/*
 * Holds the result of one crop calculation: upright image size, preview rectangle, crop rectangle
 * and scale. Equality and hashing compare all four.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize

data class CropResult(
    private val size: ImageSize,
    private val rectangle: RectangleDouble,
    private val cropRectangle: RectangleDouble,
    private val scale: Double,
) {
    /**
     * Returns the preview rectangle within the upright image.
     */
    fun sourceRectangle(): RectangleDouble = rectangle

    fun cropRect(): RectangleDouble = cropRectangle

    fun scaleValue(): Double = scale

    fun imageSize(): ImageSize = size

    override fun toString(): String = ""
}
