package com.bribetra.dot.autocapture

// Returns the storage provider's payload, or null when there is no storage provider
internal class RecorderResultLambda constructor(
    private val processor: FrameProcessor
) {
    suspend operator fun invoke(): ByteArray? {
        return processor.storageProvider?.payload
    }
}
