package com.bribetra.dot.autocapture

// Returns the tracker's payload, or null when there is no tracker
internal class RecorderResultLambda constructor(
    private val processor: FrameProcessor
) {
    suspend operator fun invoke(): ByteArray? {
        return processor.tracker?.payload
    }
}
