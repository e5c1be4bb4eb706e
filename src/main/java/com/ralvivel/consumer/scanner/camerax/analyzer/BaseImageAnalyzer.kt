/*
 * Runs each CameraX analysis frame through an ML Kit detection task supplied by a subclass. The
 * results go to the subclass callbacks along with the overlay, the crop rectangle and the frame
 * size as seen upright. Subclasses implement detectInImage, onSuccess, onFailure and stop. The
 * frame is closed once the task completes, or straight away if setup throws.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

abstract class BaseImageAnalyzer<T>(open val graphicOverlay: GraphicOverlay) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        val bundle = Bundle()
        // A quarter-turn rotation swaps the dimensions: a 640x480 proxy rotated 90 degrees gives
        // Size(480, 640), so the size matches the upright image.
        val size = if (imageProxy.imageInfo.rotationDegrees == 0 || imageProxy.imageInfo.rotationDegrees == 180 || imageProxy.imageInfo.rotationDegrees == 360) {
            Size(imageProxy.width, imageProxy.height)
        } else {
            Size(imageProxy.height, imageProxy.width)
        }
        if (mediaImage != null) {
            try {
                val cropRect = mediaImage.cropRect
                val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                detectInImage(imageProxy, image)
                    .addOnSuccessListener { results ->
                        onSuccess(results, graphicOverlay, cropRect!!, size, bundle)
                    }
                    .addOnFailureListener { e ->
                        graphicOverlay.clear()
                        graphicOverlay.postInvalidate()
                        onFailure(e)
                    }
                    .addOnCompleteListener {
                        // Closing here, once the task has finished with either outcome, releases
                        // the frame so CameraX can deliver the next one.
                        mediaImage.close()
                        imageProxy.close()
                    }
            } catch (e: Exception) {
                // If building the input or starting detection throws, no task listener will run,
                // so the frame must be released here.
                imageProxy.close()
                onFailure(e)
            }
        }
    }

    abstract fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<T>

    abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay, rect: Rect, imageSize: Size, bundleResult: Bundle)

    abstract fun onFailure(e: Exception)

    abstract fun stop()
}
