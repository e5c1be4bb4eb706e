package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage

class ImageProcessingCoroutine(
    val session: FrameProcessor,
    val image: BgraRawImage
) {

    fun encode() = session.settings.encode(session.controller.context ?: image)

}
