package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController

/**
 * Makes the payload of a MagnifEye liveness result: the candidate face's image, the selected eye image and the last
 * frame (each a JPEG), the video's payload if one was recorded, and the session's detection.
 */
internal interface ImageProcessor {

    fun serialize(
        faceImage: ByteArray,
        eyeImage: ByteArray,
        frameImage: ByteArray,
        video: ByteArray?,
        detection: CaptureController.Detection,
    ): ByteArray
}
