/*
 * Signs the crop, original and detection arrays in that order, then adds the optional mask and a
 * session value built from the detection state as encoded data. The finished request is serialised
 * and then passed through the codec's transform.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.proto.CapturePayload
import com.bribetra.dot.proto.CaptureRequest
import com.bribetra.dot.proto.Codec

/**
 * Assembles and serialises the face-capture request payload from processed detection data.
 */
internal class RequestEncoder(private val serializer: Codec) : Encoder {

    /**
     * Builds, serialises, and returns the encoded capture request.
     */
    override fun encode(
        cropData: ByteArray,
        originalData: ByteArray,
        detectionData: ByteArray,
        maskData: ByteArray?,
        detectionState: CaptureController.Detection
    ): ByteArray {
        val ser = serializer

        val outer = CaptureRequest.newBuilder()
        val inner = CapturePayload.newBuilder()

        // Each add appends, so the signed entries keep the order crop, original, detection.
        inner.addSignedData(ser.sign(cropData))
        inner.addSignedData(ser.sign(originalData))
        inner.addSignedData(ser.sign(detectionData))

        // With no mask, the session value is the only encoded entry.
        maskData?.let { inner.addEncodedData(ser.encodeBytes(it)) }

        val sessionKey = ser.createSession(detectionState)
        inner.addEncodedData(sessionKey)

        outer.setPayload(inner.build())
        // The transform runs on the whole serialised request, not just the payload.
        return ser.transform(outer.build().toByteArray())
    }
}
