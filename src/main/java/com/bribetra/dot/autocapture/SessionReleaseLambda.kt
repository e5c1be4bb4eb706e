/*
 * Yields the processor's storage payload, or null when the processor has no storage provider.
 */
package com.bribetra.dot.autocapture

import kotlinx.coroutines.CoroutineScope

internal class SessionReleaseLambda(private val processor: AutoCaptureProcessor) {
    suspend operator fun invoke(scope: CoroutineScope): ByteArray? = processor.storageProvider?.payload
}
