/*
 * Runs ML Kit's default Latin text recognizer on each camera frame and turns the recognized text
 * into a blur verdict plus a list of text lines. detectInImage produces the recognition Task.
 * onSuccessChild picks the Text results out of a mixed result list and hands each one to
 * onSuccess. onSuccess writes the verdict and the lines into the shared result Bundle under the
 * companion keys, reports the verdict through the optional listener, and clears the overlay
 * because this processor draws nothing.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.documents

import android.graphics.Rect
import android.os.Bundle
import android.util.Size

import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ralvivel.consumer.scanner.camerax.CameraAnalyzerListener
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

import java.io.IOException
import java.io.Serializable

import timber.log.Timber

class BlurDetectorProcessor(
    override val graphicOverlay: GraphicOverlay,
    private val callBack: CameraAnalyzerListener?
) : BaseImageAnalyzerChild<Text>(graphicOverlay) {

    /**
     * Created once per processor and shared by every detectInImage call, and stop releases it.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<Text> {
        return recognizer.process(image)
    }

    override fun stop() {
        try {
            recognizer.close()
        } catch (e: IOException) {
            Timber.w("Exception thrown while trying to close DocumentDetectorProcessor: $e")
        }
    }

    override fun onSuccessChild(
        results: List<Any>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        // Entries that are not Text are skipped, and each Text is handled separately, so a second
        // Text in the same list overwrites the Bundle keys written by the first.
        results.forEach { result ->
            if (result is Text) {
                onSuccess(
                    results = result,
                    graphicOverlay = graphicOverlay,
                    rect = rect,
                    imageSize = imageSize,
                    bundleResult = bundleResult
                )
            }
        }
    }

    override fun onSuccess(
        results: Text,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        val blocks = results.textBlocks

        // Only blocks longer than three characters count. For example, blocks "Total due", "ABCD"
        // and "12" give two matches, so blur is false. Blocks "ab" and "hello" give one match, so
        // blur is true. No blocks gives zero, which is also true.
        val filteredBlocks = blocks.filter { it.text.length > 3 }
        val metchCount = filteredBlocks.size

        // the image is considered blurred when at most one meaningful text block is recognized
        val blurDetected = metchCount <= 1

        val stringsArray = mutableListOf<String>()
        // Lines are collected from every block, including the short ones excluded from the count,
        // and a multi-line block becomes one entry per line, so "A\nB" adds "A" and "B".
        results.textBlocks.forEach { textBlock ->
            if (textBlock.text.contains("\n")) {
                textBlock.text.split("\n").forEach { text -> stringsArray.add(text) }
            } else {
                stringsArray.add(textBlock.text)
            }
        }
        callBack?.onBlurDetectedAnalyzer(blurDetected)
        bundleResult.putBoolean(BUNDLE_RESULT_BLUR_DETECTOR, blurDetected)
        // mutableListOf yields an ArrayList on the JVM, which is Serializable, so the cast holds
        // at runtime.
        bundleResult.putSerializable(BUNDLE_RESULT_BLUR_OCR_DETECTOR, stringsArray as Serializable)
        // The overlay is redrawn empty, and postInvalidate allows the call from a non-UI thread.
        graphicOverlay.clear()
        graphicOverlay.postInvalidate()
    }

    override fun onFailure(e: Exception) {
        // Failures are only logged, so neither the listener nor the Bundle receives a result for
        // that frame.
        Timber.tag(TAG).w("DocumentDetectorProcessor failed.$e")
    }

    companion object {
        private const val TAG = "BlurDetectorProcessor"

        /**
         * Public keys under which onSuccess stores the blur flag and the list of OCR lines in the
         * result Bundle.
         */
        const val BUNDLE_RESULT_BLUR_DETECTOR = "BUNDLE_RESULT_BLUR_DETECTOR"
        const val BUNDLE_RESULT_BLUR_OCR_DETECTOR = "BUNDLE_RESULT_BLUR_OCR_DETECTOR"
    }
}
