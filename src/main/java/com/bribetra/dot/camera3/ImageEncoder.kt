package com.bribetra.dot.camera3

import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.BgraRawImage

/**
 * Encodes raw images into a compressed byte array.
 */
interface ImageEncoder {

    fun encode(image: BgrRawImage): ByteArray

    fun encode(image: BgraRawImage): ByteArray
}
