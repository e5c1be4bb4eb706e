package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController

/**
 * Stand-in (stubs/) for the MagnifEye liveness result's encoder. The library's one signs the images, the video and
 * the detection through a Codec, of which the tree holds none: that signing can't be had here, so this processor
 * refuses, as EventSinkFactory's encoder does.
 */
internal object ImageProcessorFactory {

    fun create(): ImageProcessor = object : ImageProcessor {
        override fun serialize(
            faceImage: ByteArray,
            eyeImage: ByteArray,
            frameImage: ByteArray,
            video: ByteArray?,
            detection: CaptureController.Detection,
        ): ByteArray = throw IllegalStateException("The liveness result can't be signed: no signing codec is available.")
    }
}
