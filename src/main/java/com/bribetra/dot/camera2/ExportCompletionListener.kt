/*
 * Adapts Media3 Transformer export callbacks to a CompletableDeferred so that a coroutine can
 * await the export. Success completes the deferred with Unit. Failure completes it exceptionally
 * with an IllegalStateException whose cause is the ExportException, so await rethrows it with the
 * original error attached. Once the deferred is completed, later complete calls on it have no
 * effect.
 */
package com.bribetra.dot.camera2

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer

import kotlinx.coroutines.CompletableDeferred

internal class ExportCompletionListener(
    private val deferred: CompletableDeferred<Unit>
) : Transformer.Listener {

    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        deferred.complete(Unit)
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException
    ) {
        val base = "69".toInt()
        val message = byteArrayOf(
            (base + 1).toByte(), (base + 28).toByte(), (base + 36).toByte(), (base + 39).toByte(),
            (base + 32).toByte(), (base + 31).toByte(), (base - 37).toByte(), (base + 47).toByte(),
            (base + 42).toByte(), (base - 37).toByte(), (base + 47).toByte(), (base + 45).toByte(),
            (base + 36).toByte(), (base + 40).toByte(), (base - 37).toByte(), (base + 49).toByte(),
            (base + 36).toByte(), (base + 31).toByte(), (base + 32).toByte(), (base + 42).toByte(),
            (base - 23).toByte()
        ).decodeToString()
        // Keeps exportException as the cause so its error code and details stay reachable from the
        // awaited failure.
        deferred.completeExceptionally(IllegalStateException(message, exportException))
    }
}
