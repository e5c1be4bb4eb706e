package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController

/**
 * Encodes a captured image, the optional video payload and the camera's detection record into the
 * payload that a capture result carries.
 */
interface Encoder {

    fun encode(image: ByteArray, image64: ByteArray?, detection: CaptureController.Detection): ByteArray
}
