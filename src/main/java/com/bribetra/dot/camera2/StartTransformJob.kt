/*
 * Holds a transformer, an edited item and an output file, and starts the export on invoke;
 * Transformer.start returns without waiting, so completion is reported to the transformer's
 * listeners.
 */
package com.bribetra.dot.camera2

import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Transformer

import java.io.File

internal class StartTransformJob(
    transformer: Transformer,
    mediaItem: EditedMediaItem,
    outputFile: File
) {
    private val transformer: Transformer = transformer
    private val mediaItem: EditedMediaItem = mediaItem
    private val outputFile: File = outputFile

    suspend fun invoke() {
        transformer.start(this.mediaItem, this.outputFile.path)
    }
}
