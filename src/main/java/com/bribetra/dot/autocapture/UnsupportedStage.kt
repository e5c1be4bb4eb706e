/*
 * A stage for unsupported challenges: processing any frame fails instead of returning a snapshot.
 */
package com.bribetra.dot.autocapture

class UnsupportedStage : MultiRangeChallengeStage {
    override fun process(input: CapturedFrame): LivenessSnapshot {
        // The message is built at run time. The offset is added to each table entry, the sum is
        // truncated to a byte, and the bytes are decoded as UTF-8.
        val offset = "-127".toInt()
        val message = byteArrayOf(
            (offset + 212).toByte(), (offset + 237).toByte(), (offset + 228).toByte(), (offset + 247).toByte(),
            (offset + 239).toByte(), (offset + 228).toByte(), (offset + 226).toByte(), (offset + 243).toByte(),
            (offset + 228).toByte(), (offset + 227).toByte(), (offset + 159).toByte(), (offset + 239).toByte(),
            (offset + 241).toByte(), (offset + 238).toByte(), (offset + 226).toByte(), (offset + 228).toByte(),
            (offset + 242).toByte(), (offset + 242).toByte(), (offset + 167).toByte(), (offset + 168).toByte(),
            (offset + 159).toByte(), (offset + 232).toByte(), (offset + 237).toByte(), (offset + 159).toByte(),
            (offset + 197).toByte(), (offset + 232).toByte(), (offset + 237).toByte(), (offset + 232).toByte(),
            (offset + 242).toByte(), (offset + 231).toByte(), (offset + 228).toByte(), (offset + 227).toByte(),
            (offset + 210).toByte(), (offset + 243).toByte(), (offset + 224).toByte(), (offset + 243).toByte(),
            (offset + 228).toByte(), (offset + 173).toByte()
        ).decodeToString()
        // Throwing IllegalStateException means no LivenessSnapshot is returned, so a caller that
        // reaches this stage gets the exception instead of a result.
        throw IllegalStateException(message)
    }
}
