/*
 * Builds an Envelope whose payload holds entries from the codec for the image, the optional second
 * image and the detection, then passes the serialized envelope through the codec.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.proto.Codec
import com.bribetra.dot.proto.Envelope
import com.bribetra.dot.proto.Payload

internal class ProtoEncoder(
    @JvmField val transport: Codec
) : Encoder {

    override fun encode(image: ByteArray, image64: ByteArray?, detection: CaptureController.Detection): ByteArray {
        val codec = transport
        val root = Envelope.newBuilder()
        val bundle = Payload.newBuilder()
        bundle.addEntry(codec.sign(image))
        // Skipped when image64 is null, so the payload then has two entries instead of three.
        if (image64 != null) bundle.addEntry(codec.parseKey(image64))
        bundle.addEntry(codec.createSession(detection))
        root.setPayload(bundle.build())
        return codec.transform(root.build().toByteArray())
    }
}
