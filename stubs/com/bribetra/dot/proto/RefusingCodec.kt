package com.bribetra.dot.proto

import com.bribetra.dot.camera2.CaptureController

/**
 * Stand-in (stubs/) for the signing [Codec] of the library's capture payloads, which the tree does not hold: it
 * signs with a key that can't be had here, so this one refuses every call, as EventSinkFactory's encoder does.
 */
internal object RefusingCodec : Codec {

    private fun refuse(): Nothing =
        throw IllegalStateException("The liveness result can't be signed: no signing codec is available.")

    override fun sign(data: ByteArray): ResultMessage = refuse()

    override fun createToken(data: ByteArray, value: Long): ExtractionMessage = refuse()

    override fun parseKey(data: ByteArray): ParsedKey = refuse()

    override fun transform(data: ByteArray): ByteArray = refuse()

    override fun createSession(detection: CaptureController.Detection): SampleMessage = refuse()
}
