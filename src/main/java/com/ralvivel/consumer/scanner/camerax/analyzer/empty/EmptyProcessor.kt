/*
 * Provides an analyzer that finds nothing: each frame resolves to an already-completed task
 * holding an empty string. The success hooks and stop do nothing, so a failure, logged as a
 * warning, is the only output it can produce.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.empty

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay
import timber.log.Timber

class EmptyProcessor(override val graphicOverlay: GraphicOverlay) : BaseImageAnalyzerChild<String>(graphicOverlay) {

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<String> {
        // Tasks.forResult returns a task that is already complete, so no detector runs for any
        // frame.
        return Tasks.forResult("")
    }

    override fun stop() {
    }

    override fun onSuccess(
        results: String,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
    }

    override fun onFailure(e: Exception) {
        Timber.w("Text Recognition failed.$e")
    }

    override fun onSuccessChild(
        results: List<Any>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
    }

    companion object {
        private const val TAG = "EmptyProcessor"
    }
}
