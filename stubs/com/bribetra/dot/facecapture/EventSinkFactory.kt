package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController

/**
 * Stand-in (stubs/) for the encoder of the capture payload. The library's encoders (ProtoEncoder,
 * RequestEncoder) sign the payload through a Codec, with message classes that the tree keeps
 * encoded and no Codec of its own: that signing can't be had here, so this encoder refuses, as a
 * signer with no key would.
 */
internal object EventSinkFactory {

    fun create(): Encoder = object : Encoder {
        override fun encode(image: ByteArray, image64: ByteArray?, detection: CaptureController.Detection): ByteArray =
            throw IllegalStateException("The capture payload can't be signed: no signing codec is available.")
    }
}
