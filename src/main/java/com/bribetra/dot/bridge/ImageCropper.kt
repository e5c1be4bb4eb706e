/*
 * Crops a BGRA image to a rectangle using the native crop routine. The crop function decides
 * whether cropping applies at all. cropToRectangle scales the rectangle against the image size.
 * cropImage converts the image to a native color image, crops it into a new image sized for the
 * region, and converts the result back.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.camera3.RectangleScaler
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.sam.image.SamColorImage
import com.bribetra.dot.support.CropDetector
import kotlin.math.roundToInt

internal class ImageCropper(private val samLibrary: SamEngine) : Extractor {

    private fun cropToRectangle(image: BgraRawImage, rect: RectangleDouble): BgraRawImage? {
        // The rectangle is scaled against image.size before the crop, so the native call works in
        // that scaled frame.
        return this.cropImage(image, RectangleScaler.scale(rect, image.size))
    }

    private fun cropImage(image: BgraRawImage,rect: RectangleDouble): BgraRawImage {

        // Both native images are closed when their use blocks exit, even if the crop throws. Left
        // and top are rounded with roundToInt, so a left of 10.5 becomes 11.
        return SamColorImageFactory.toSamColorImage(image).use { samImage ->

            SamColorImageFactory
                .createForRegion(rect)
                .use { outputImage: SamColorImage ->

                    samLibrary.samCropC(
                        samImage,
                        rect.left.roundToInt(),
                        rect.top.roundToInt(),
                        outputImage,
                        1.0,
                        0
                    )

                    // Conversion has to happen inside the inner use block, because outputImage is
                    // closed as soon as that block exits.
                    BgraRawImageConverter.toBgraRawImage(outputImage)
                }
        }
    }

    /**
     * A null rect, or one that CropDetector does not report as cropped, returns the input image
     * object itself.
     */
    override fun crop(image: BgraRawImage,rect: RectangleDouble?): BgraRawImage {

        // The crop check is applied to the rectangle as given, even when it is null.
        val croppedRect = rect.takeIf { CropDetector.isCropped(it) }
        if (croppedRect != null) {

            return cropToRectangle(image, croppedRect) ?: image
        }

        return image
    }
}
