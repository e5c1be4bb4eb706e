package com.bribetra.dot.bridge

import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.Nv21Image

/** Converts camera images to raw images through the engine. */
interface Detector {
    fun convert(image: Nv21Image): BgraRawImage
}
