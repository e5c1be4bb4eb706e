/*
 * Runs several child analyzers as one BaseImageAnalyzer on the same frame. detectInImage starts
 * each child's detection and joins them with Tasks.whenAllSuccess. The combined task succeeds with
 * every child result only if all child tasks succeed. On success the overlay is cleared once, then
 * each child draws and fills the shared Bundle in list order, then the optional callback gets that
 * Bundle and the overlay is redrawn. stop and onFailure are forwarded to every child.
 */
package com.ralvivel.consumer.scanner.camerax

import android.graphics.Rect
import android.os.Bundle
import android.util.Size

import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzer
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

import timber.log.Timber

internal class ProcessorOrchestrator(
    override val graphicOverlay: GraphicOverlay,
    private val analyzers: List<BaseImageAnalyzerChild<*>>,
    private val orchestratorResultBundle: ((Bundle) -> Unit)?
) : BaseImageAnalyzer<List<Any>>(
    graphicOverlay = graphicOverlay
) {
    override fun onSuccess(
        results: List<Any>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        // Clearing once here, before any child draws, keeps the children's drawings from erasing
        // each other.
        graphicOverlay.clear()
        analyzers.forEach {
            it.onSuccessChild(
                results = results,
                graphicOverlay = graphicOverlay,
                rect = rect,
                imageSize = imageSize,
                bundleResult = bundleResult
            )
        }
        // This runs only after every child has had its turn with the Bundle.
        orchestratorResultBundle?.invoke(bundleResult)
        // postInvalidate lets the redraw be requested from any thread.
        graphicOverlay.postInvalidate()
    }

    override fun stop() {
        analyzers.forEach {
            it.stop()
        }
    }

    override fun detectInImage(
        imageProxy: ImageProxy,
        image: InputImage
    ): Task<List<Any>> {
        Timber.d("MRZ: ProcessorOrchestrator.detectInImage called with ${analyzers.size} analyzers: ${analyzers.map { it::class.simpleName }}")
        // Results keep the order of the analyzers list. An empty list yields a task that succeeds
        // with an empty list.
        val taskList = analyzers.map { it.detectInImage(imageProxy, image) }
        return Tasks.whenAllSuccess(taskList)
    }

    override fun onFailure(e: Exception) {
        analyzers.forEach {
            it.onFailure(e)
        }
    }
}
