package com.bribetra.dot.bridge

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.BgraRawImage

/** Cuts the part of an image inside a unit rectangle; with no rectangle the image stays whole. */
interface Extractor {
    fun crop(image: BgraRawImage, rect: RectangleDouble?): BgraRawImage
}
