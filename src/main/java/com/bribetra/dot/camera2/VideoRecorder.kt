/*
 * Records video through a CameraX Recorder into a temporary file and returns the finished clip as
 * bytes. init starts at most one recording. getPayload stops it and blocks until the Finalize
 * event, delivered on the given executor, completes a shared deferred with either the bytes or the
 * failure. Because that deferred completes only once, each instance yields one payload.
 */
package com.bribetra.dot.camera2

import android.content.Context
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.runBlocking

class VideoRecorder(private val executor: Executor, private val recorder: Recorder) : StorageProvider {
    private val recordingState = VideoClipExporter()
    private var recording: Recording? = null
    private val result = CompletableDeferred<ByteArray>()

    override fun init(context: Context) {
        // Calling init again while a recording exists leaves it running instead of starting
        // another.
        if (recording == null) {
            startRecording(context)
        }
    }

    private fun startRecording(context: Context) {

        val temp = File.createTempFile(byteArrayOf().decodeToString(), byteArrayOf().decodeToString())
        val outputFileOptions = FileOutputOptions.Builder(temp).build()

        recording = recorder.prepareRecording(context, outputFileOptions)
            .start(executor) { onRecordEvent(context, temp, it) }
    }

    private fun onRecordEvent(context: Context, outputFile: File, event: VideoRecordEvent) {
        if (event is VideoRecordEvent.Finalize) {
            val videoUri = event.outputResults.outputUri

            val duration = event.recordingStats.recordedDurationNanos
            val durationMs = duration / 1_000_000

            // Only recordings longer than 8000 ms go through the exporter
            val ms = kotlin.math.max(durationMs - 8000, 0L).takeIf { it > 0 }

            // Export or read failures are captured, so the deferred completes exceptionally and
            // getPayload's await rethrows them instead of waiting forever.
            val bytes: Result<ByteArray> = runCatching {
                ms?.let {
                    runBlocking { recordingState.export(context, videoUri, it) }
                } ?: videoUri.toFile().readBytes()
            }

            // The temp file is deleted only after its bytes have been read or exported.
            outputFile.delete()

            result.completeWith(bytes)
        }
    }

    override fun getPayload(): ByteArray = runBlocking {

        // Once the deferred has completed, a later call throws rather than stopping the recording
        // again.
        byteArrayOf().takeIf { !result.isActive }?.let { throw IllegalStateException(it.decodeToString()) }

        // Stopping makes the recorder emit Finalize, which completes the result this await waits
        // on.
        recording?.run {
            stop()
            result.await()
        } ?: run {
            val offset = "-10".toInt()
            throw IllegalStateException(
                byteArrayOf(
                    (offset + 92).toByte(), (offset + 111).toByte(), (offset + 123).toByte(), (offset + 127).toByte(),
                    (offset + 115).toByte(), (offset + 124).toByte(), (offset + 111).toByte(), (offset + 110).toByte(),
                    (offset + 42).toByte(), (offset + 128).toByte(), (offset + 107).toByte(), (offset + 118).toByte(),
                    (offset + 127).toByte(), (offset + 111).toByte(), (offset + 42).toByte(), (offset + 129).toByte(),
                    (offset + 107).toByte(), (offset + 125).toByte(), (offset + 42).toByte(), (offset + 120).toByte(),
                    (offset + 127).toByte(), (offset + 118).toByte(), (offset + 118).toByte(), (offset + 56).toByte()
                ).decodeToString()
            )
        }
    }
}
