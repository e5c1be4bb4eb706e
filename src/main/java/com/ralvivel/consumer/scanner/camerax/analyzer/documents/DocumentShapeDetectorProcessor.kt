/*
 * Runs an ML Kit object detector on each camera frame and reports the width-to-height ratio of
 * every detected bounding box to the optional listener. detectInImage produces the detection Task.
 * onSuccessChild unwraps list-typed entries from a mixed result list and forwards them to
 * onSuccess, which builds the ratio list. Unlike the text processor, it writes nothing to the
 * Bundle and does not touch the overlay.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.documents

import android.graphics.Rect
import android.os.Bundle
import android.util.Size

import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.ralvivel.consumer.scanner.camerax.CameraAnalyzerListener
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

import java.io.IOException

import timber.log.Timber

class DocumentShapeDetectorProcessor(
    override val graphicOverlay: GraphicOverlay,
    private val callBack: CameraAnalyzerListener?
) : BaseImageAnalyzerChild<List<DetectedObject>>(graphicOverlay) {
    /**
     * Single-image mode detects each frame on its own without tracking objects across frames, and
     * multiple-object detection lets one frame yield several boxes.
     */
    private val options: ObjectDetectorOptions =
        ObjectDetectorOptions.Builder()
            .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
            .enableMultipleObjects()
            .build()
    private val recognizer: ObjectDetector = ObjectDetection.getClient(options)

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<List<DetectedObject>> {
        return recognizer.process(image)
    }

    /**
     * An IOException from closing is logged and swallowed, so stop does not throw.
     */
    override fun stop() {
        try {
            recognizer.close()
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.w("Exception thrown while trying to close DocumentShapeDetectorProcessor: $e")
        }
    }

    override fun onSuccessChild(
        results: List<Any>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        results.forEach { result ->
            if (result is MutableList<*>) {
                // The entry is wrapped in a one-element list, and inside apply the isNotEmpty
                // check reads that wrapper, not resultList. An empty detection list therefore
                // still reaches onSuccess and produces an empty ratio list.
                listOf(result)
                    .filterIsInstance<MutableList<*>>()
                    .apply {
                        forEach { resultList ->
                            if (isNotEmpty()) {
                                onSuccess(
                                    results = resultList as MutableList<DetectedObject>,
                                    graphicOverlay = graphicOverlay,
                                    rect = rect,
                                    imageSize = imageSize,
                                    bundleResult = bundleResult
                                )
                            }
                        }
                    }
            }
        }
    }

    override fun onSuccess(
        results: List<DetectedObject>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        //calculate the width/height ratio of every detected rectangle
        val rectangles = mutableListOf<Float>()
        results.forEach {
            val rectangle = it.boundingBox
            // Float division: a 400×300 box gives about 1.333 and a 300×400 box gives 0.75. A zero
            // height yields Infinity, or NaN when the width is also zero, rather than an
            // exception.
            val ratio = (rectangle.width().toFloat() / rectangle.height())
            rectangles.add(ratio)
        }

        // Ratios keep the order of the detection results, and with no listener they are computed
        // and discarded.
        callBack?.onDocumentShapeDetectedAnalyzer(rectangles)
    }

    override fun onFailure(e: Exception) {
        // Failures are only logged, and the listener is not called for that frame.
        Timber.w("DocumentShapeDetectorProcessor failed.$e")
    }
}
