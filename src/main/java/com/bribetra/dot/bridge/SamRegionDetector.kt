/*
 * Implements Cropper by asking a SamEngine to pick a detail region within a BGRA image. A
 * normalized rectangle hint is turned into a pixel left, top, width and height, and the image is
 * copied into native memory for the engine call. The engine's four output integers become the
 * returned position and size.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.camera3.Cropper
import com.bribetra.dot.core.geometry.PointInt
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize

class SamRegionDetector(@JvmField val engine: SamEngine) : Cropper {

    override fun crop(image: BgraRawImage, rectangle: RectangleDouble?): Cropper.CropRegion {

        // With no rectangle, all four values stay zero and are passed to the engine that way.
        val region = IntArray(4)
        if (rectangle != null) {
            with(image.size) {
                // Rectangle values are fractions of the image size and are truncated toward zero,
                // e.g. left 0.25 on a 640-wide image gives 160.
                region[0] = (rectangle.left * width).toInt()
                region[1] = (rectangle.top * height).toInt()
                region[2] = (rectangle.calculateWidth() * width).toInt()
                region[3] = (rectangle.calculateHeight() * height).toInt()
            }
        }

        // Filled by the engine and read back below as a point from [0],[1] and a size from
        // [2],[3].
        val rotatedImage = IntArray(4)
        // use closes the native image once the engine call returns.
        SamColorImageFactory.toSamColorImage(image).use { srcImg ->
            engine.samSelectDetailRegion(srcImg, region, rotatedImage)
        }

        return Cropper.CropRegion(
            PointInt(rotatedImage[0], rotatedImage[1]),
            ImageSize(rotatedImage[2], rotatedImage[3]),
        )
    }
}
