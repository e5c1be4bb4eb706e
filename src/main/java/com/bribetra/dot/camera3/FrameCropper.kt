package com.bribetra.dot.camera3

import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.BgraRawImage

/**
 * Cuts the region chosen for [image] out of the camera frame [imageProxy] it was made from.
 */
interface FrameCropper {

    fun crop(image: BgraRawImage, imageProxy: ImageProxy, faceBoundingBox: RectangleDouble?): ImageAnchor
}
