/*
 * Builds one request message from the liveness challenge steps, an optional image, the current
 * detection and the detection history, serializes it and returns the bytes after passing them
 * through the codec's transform. Each entry becomes a step holding its mapped item and a codec
 * token made from its bytes and time. The detection goes through the codec, while the history is
 * copied field by field. The class keeps no state of its own beyond the codec.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.proto.Codec
import com.bribetra.dot.proto.DoubleMessage
import com.bribetra.dot.proto.ProtoChallenge
import com.bribetra.dot.proto.ProtoChallengeItem
import com.bribetra.dot.proto.ProtoChallengeStep
import com.bribetra.dot.proto.ProtoDetectionHistory
import com.bribetra.dot.proto.ProtoDetectionRecord
import com.bribetra.dot.proto.ProtoFacePosition
import com.bribetra.dot.proto.ProtoRequest

class ChallengeProtoEncoder(
    @JvmField val encoder: Codec
) : LivenessProcessor {

    override fun process(
        entries: List<LivenessProcessor.ChallengeEntry>,
        image: ByteArray?,
        detection: CaptureController.Detection,
        history: AutoCaptureController.DetectionHistory
    ): ByteArray {
        val proto = ProtoRequest.newBuilder()

        val challengeBuilder = ProtoChallenge.newBuilder()

        // Steps are added in list order, so the encoded step order follows the entries; an empty
        // list gives a challenge with no steps.
        entries.forEach { entry ->
            val itemBuilder = ProtoChallengeStep.newBuilder()
            // This when has no else branch, so adding a value to MultiRangeLivenessChallengeItem
            // stops compilation here until it is mapped.
            val protoItem = when (entry.item) {
                MultiRangeLivenessChallengeItem.ZERO -> ProtoChallengeItem.ZERO
                MultiRangeLivenessChallengeItem.ONE -> ProtoChallengeItem.ONE
                MultiRangeLivenessChallengeItem.TWO -> ProtoChallengeItem.TWO
                MultiRangeLivenessChallengeItem.THREE -> ProtoChallengeItem.THREE
                MultiRangeLivenessChallengeItem.FOUR -> ProtoChallengeItem.FOUR
                MultiRangeLivenessChallengeItem.FIVE -> ProtoChallengeItem.FIVE
            }

            val challenge = itemBuilder
                .setItem(protoItem)
                .setToken(encoder.createToken(entry.bytes, entry.timeMillis))
                .build()

            challengeBuilder.addStep(challenge)
        }

        // A null image leaves the image field unset instead of encoding an empty value.
        if (image != null) {
            challengeBuilder.setImage(encoder.parseKey(image))
        }

        challengeBuilder.setDetection(encoder.createSession(detection))

        val recordsMessage = ProtoDetectionHistory.newBuilder().apply {
            // Each record is copied in the history's order with its timestamp, its center as a
            // pair (first is x, second is y) and its size ratio.
            history.records.forEach { record ->
                addRecord(ProtoDetectionRecord.newBuilder().apply {
                    setTimestamp(record.timestamp)

                    setPosition(ProtoFacePosition.newBuilder().apply {
                        setCenter(DoubleMessage.newBuilder()
                            .setFirst(record.position.center.x)
                            .setSecond(record.position.center.y)
                            .build())
                        setSizeToImageShorterSideRatio(record.position.sizeToImageShorterSideRatio)
                    }.build())

                }.build())
            }
        }.build()

        challengeBuilder.setHistory(recordsMessage)

        // The request is serialized to bytes first, and the caller gets the codec's transform
        // output rather than the raw serialized bytes.
        return encoder.transform(
            proto.setChallenge(challengeBuilder.build())
                .build()
                .toByteArray()
        )
    }
}
