/*
 * Copies the pixel buffer of a native SamColorImage into a managed BgraRawImage of the same size.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.sam.image.SamColorImage

object BgraRawImageConverter {

    fun toBgraRawImage(image: SamColorImage): BgraRawImage {
        val size = ImageSize(image.width, image.height)
        // Reads four bytes per pixel from offset zero, so the native buffer must hold
        // width*height*4 bytes.
        val bytes = image.imageArray.getByteArray(0, image.width * image.height * 4)
        return BgraRawImage(size, bytes)
    }
}
