/*
 * Re-encodes a video with Media3 Transformer, starting at a given offset, into a temporary file
 * and returns the file's bytes. The coroutine suspends on a CompletableDeferred that is handed to
 * the export listener, then reads the file and deletes it.
 */
package com.bribetra.dot.camera2

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoClipExporter {

    suspend fun export(context: Context, videoUri: Uri, startTimeMs: Long): ByteArray {
        val exportCompleted = CompletableDeferred<Unit>()

        val encoderSettings = VideoEncoderSettings
            .Builder()
            .setBitrate(1024 * 1024)
            .build()

        val encoderFactory = DefaultEncoderFactory
            .Builder(context)
            .setRequestedVideoEncoderSettings(encoderSettings)
            .build()

        val listener = ExportCompletionListener(exportCompleted)
        val transformer = Transformer
            .Builder(context)
            .setEncoderFactory(encoderFactory)
            .setPortraitEncodingEnabled(true)
            .addListener(listener)
            .build()

        val clippingConfiguration = MediaItem
            .ClippingConfiguration
            .Builder()
            .setStartPositionMs(startTimeMs)
            .build()

        val mediaItem = MediaItem
            .Builder()
            .setUri(videoUri)
            .setClippingConfiguration(clippingConfiguration)
            .build()

        val editedMediaItem = EditedMediaItem
            .Builder(mediaItem)
            .build()

        // temporary output file for the export
        val prefixSeed = "-41".toInt()
        val repeatedByte = (prefixSeed + 150).toByte()
        val tempFilePrefix = byteArrayOf(
            (prefixSeed + 157).toByte(), (prefixSeed + 155).toByte(), (prefixSeed + 146).toByte(),
            repeatedByte, repeatedByte, (prefixSeed + 142).toByte(), (prefixSeed + 141).toByte(),
            (prefixSeed + 136).toByte()
        ).decodeToString()
        val tempFile = File.createTempFile(tempFilePrefix, byteArrayOf().decodeToString())

        // Only the start call is sent to the main thread. The await below stays in the caller's
        // context.
        withContext(Dispatchers.Main) {
            transformer.start(editedMediaItem, tempFile.path)
        }

        // suspend here until the video export completes
        exportCompleted.await()

        // The whole clip is held in memory as the returned array, and the temporary file is then
        // deleted.
        return tempFile
            .readBytes()
            .also { tempFile.delete() }
    }
}
