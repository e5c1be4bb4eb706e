/*
 * Builds native SamColorImage structures backed by JNA Memory. Each one is either filled with a
 * BgraRawImage's bytes or allocated unfilled at a requested size.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.calculatePixelCount
import com.bribetra.dot.sam.image.SamColorImage
import com.sun.jna.Memory
import kotlin.math.roundToInt

object SamColorImageFactory {

    fun toSamColorImage(image: BgraRawImage): SamColorImage {
        return SamColorImage().apply {
            width = image.size.width
            height = image.size.height
            // The buffer is sized from the byte array itself, not from width and height, so it
            // matches whatever length the BgraRawImage carries.
            imageArray = Memory(image.bytes.size.toLong()).apply {
                write(0, image.bytes, 0, image.bytes.size)
            }
        }
    }

    fun createForRegion(rectangle: RectangleDouble): SamColorImage {
        // Fractional sides are rounded to the nearest integer, e.g. a 10.4 by 7.6 rectangle gives
        // a 10 by 8 image.
        return createEmpty(ImageSize(rectangle.calculateWidth().roundToInt(), rectangle.calculateHeight().roundToInt()))
    }

    fun createEmpty(size: ImageSize): SamColorImage {
        return SamColorImage().apply {
            width = size.width
            height = size.height
            // Four bytes per pixel, with the product widened to Long for the allocation.
            imageArray = Memory(size.calculatePixelCount() * 4L)
        }
    }
}
