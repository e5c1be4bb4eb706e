/*
 * Encodes a frame to JPEG, using the controller's image when set and the given image otherwise.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage

internal class ImageProcessingCoroutine(
    val session: FrameProcessor,
    val image: BgraRawImage
) {

    fun encode() = session.jpegEncoder.encode(session.controller.image ?: image)

}
