/*
 * Runs ML Kit Latin text recognition on camera frames and turns the text it finds into MRZ
 * callbacks on the listener. detectInImage asks the RoiProvider for a region, maps it from preview
 * to image pixels, crops the frame bitmap to it and sends the bitmap to the recognizer. Results
 * reaching onSuccessChild are passed on to onSuccess. onSuccess picks text for the document type,
 * parses it as MRZ when DocumentTextAnalyzer reports brackets, and reports success or failure. The
 * single recognizer lives as long as the processor and is released in stop.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.text

import android.graphics.Bitmap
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
import com.ralvivel.consumer.extensions.crop
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.scanner.camerax.CameraAnalyzerListener
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay
import com.ralvivel.consumer.scanner.camerax.analyzer.PreviewScaleType
import com.ralvivel.consumer.scanner.camerax.analyzer.RoiData
import com.ralvivel.consumer.scanner.camerax.analyzer.RoiProvider
import com.ralvivel.consumer.scanner.camerax.documents.DocumentTextAnalyzer
import com.ralvivel.customer.fastsignup.mrz2.MRZParser

import java.io.IOException

import timber.log.Timber

class TextRecognitionProcessor(
    override val graphicOverlay: GraphicOverlay,
    private val listener: CameraAnalyzerListener?,
    private val docType: DocumentType?,
    private val roiProvider: RoiProvider?,
) : BaseImageAnalyzerChild<Text>(graphicOverlay) {

    /**
     * Built once with the default Latin options and reused for every frame until stop closes it.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<Text> {
        try {
            Timber.d("MRZ: detectInImage called")
            
            // Use ROI data from RoiProvider, crop before processing
            val roiData = roiProvider?.getRoi()
            
            val processedImage = prepareImageForAnalysis(imageProxy, roiData)
            // Rotation 0 makes ML Kit read the bitmap exactly as it is, with no further rotation.
            val processedInputImage = InputImage.fromBitmap(processedImage, 0)
            
            val task = recognizer.process(processedInputImage)
            return task
        } catch (e: Exception) {
            Timber.e(e, "MRZ: Exception in detectInImage")
            // Logging only; the exception is rethrown so the caller still sees the failure.
            throw e
        }
    }

    /**
     * Prepare image for analysis. If ROI data is available, crop before OCR for maximum performance.
     */
    private fun prepareImageForAnalysis(imageProxy: ImageProxy, roiData: RoiData?): Bitmap {
        // Each call makes a new bitmap of the whole frame; its size is the image space that the
        // ROI is mapped into.
        val fullBitmap = imageProxy.toBitmap()
        val imageSize = Size(fullBitmap.width, fullBitmap.height)
        
        // With no provider or no ROI, OCR runs on the whole frame.
        if (roiData == null) {
            Timber.d("MRZ: No ROI data - using full image ${imageSize.width}x${imageSize.height}")
            return fullBitmap
        }
        
        // Transform ROI from preview coordinates to image coordinates
        val roiInImage = mapRoiFromPreviewToImage(
            roiData.roiRect,
            roiData.previewSize,
            imageSize,
            roiData.scaleType
        )
        
        // Clamp to image bounds
        val clampedRoi = Rect(
            roiInImage.left.coerceIn(0, fullBitmap.width),
            roiInImage.top.coerceIn(0, fullBitmap.height),
            roiInImage.right.coerceIn(0, fullBitmap.width),
            roiInImage.bottom.coerceIn(0, fullBitmap.height)
        )
        
        Timber.d("MRZ: preview=${roiData.previewSize.width}x${roiData.previewSize.height}, image=${imageSize.width}x${imageSize.height}, roiPreview=${roiData.roiRect}, roiTransformed=$roiInImage, roiClamped=$clampedRoi, scaleType=${roiData.scaleType}")
        
        // Clamping can leave an empty rectangle. For example, an ROI spanning 1200..1300 on a 1000
        // px wide bitmap becomes 1000..1000, width 0, and the full frame is used instead.
        return if (clampedRoi.width() > 0 && clampedRoi.height() > 0) {
            // Crop before OCR for maximum performance
            val croppedBitmap = fullBitmap.crop(clampedRoi)
            // If crop returns the same object, recycling it would break the bitmap being returned,
            // so only a distinct full frame is freed.
            if (croppedBitmap !== fullBitmap) {
                fullBitmap.recycle()
            }
            croppedBitmap
        } else {
            Timber.w("MRZ: Invalid ROI after clamping, using full image")
            fullBitmap
        }
    }

    /**
     * Maps a ROI from preview coordinates to image coordinates, handling different scaling modes.
     */
    fun mapRoiFromPreviewToImage(
        roiInPreview: Rect,
        previewSize: Size,
        imageSize: Size,
        scaleType: PreviewScaleType = PreviewScaleType.FILL_CENTER
    ): Rect {
        // Comparing the two aspect ratios decides which axis sets the scale and which axis gets
        // the centring offset.
        val previewAspect = previewSize.width.toFloat() / previewSize.height.toFloat()
        val imageAspect = imageSize.width.toFloat() / imageSize.height.toFloat()
        val scale: Float
        val offsetX: Float
        val offsetY: Float
        when (scaleType) {
            PreviewScaleType.FILL_CENTER -> {
                // Example: a 1080x1920 preview (0.5625) and a 480x640 image (0.75) take the else
                // branch. Scale is 640/1920 = 0.333 and offsetX is (480 - 360)/2 = 60. Preview x
                // 540 therefore maps to 540*0.333 + 60 = 240, the image centre.
                if (previewAspect > imageAspect) {
                    // Preview is wider, scale to fit width
                    scale = imageSize.width.toFloat() / previewSize.width.toFloat()
                    offsetX = 0f
                    offsetY = (imageSize.height.toFloat() - previewSize.height.toFloat() * scale) / 2f
                } else {
                    // Preview is taller, scale to fit height
                    scale = imageSize.height.toFloat() / previewSize.height.toFloat()
                    offsetX = (imageSize.width.toFloat() - previewSize.width.toFloat() * scale) / 2f
                    offsetY = 0f
                }
            }
            PreviewScaleType.FIT_CENTER -> {
                // Example: a 1000x500 preview and a 600x600 image give scale 600/500 = 1.2 and
                // offsetX -(1200 - 600)/2 = -300. Preview x 250..750 then covers image x 0..600,
                // and anything outside that lands off the image.
                if (previewAspect > imageAspect) {
                    // Preview is wider, scale to fit height
                    scale = imageSize.height.toFloat() / previewSize.height.toFloat()
                    offsetX = -(previewSize.width.toFloat() * scale - imageSize.width.toFloat()) / 2f
                    offsetY = 0f
                } else {
                    // Preview is taller, scale to fit width
                    scale = imageSize.width.toFloat() / previewSize.width.toFloat()
                    offsetX = 0f
                    offsetY = -(previewSize.height.toFloat() * scale - imageSize.height.toFloat()) / 2f
                }
            }
        }
        // toInt truncates each edge, and the result may lie outside the image;
        // prepareImageForAnalysis clamps it afterwards.
        return Rect(
            (roiInPreview.left * scale + offsetX).toInt(),
            (roiInPreview.top * scale + offsetY).toInt(),
            (roiInPreview.right * scale + offsetX).toInt(),
            (roiInPreview.bottom * scale + offsetY).toInt()
        )
    }

    /**
     * Closing frees the recognizer's resources; a failure to close is only logged, so stop does
     * not throw IOException.
     */
    override fun stop() {
        try {
            recognizer.close()
        } catch (e: IOException) {
            Timber.w("Exception thrown while trying to close Text Recognition: $e")
        }
    }

    override fun onSuccessChild(
        results: List<Any>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        // Items that are not Text are dropped, and entries that are equal under equals are handled
        // only once.
        results.filterIsInstance<Text>()
            .distinct()
            .forEach { onSuccess(it, graphicOverlay, rect, imageSize, bundleResult) }
    }

    override fun onSuccess(
        results: Text,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        // Only a result with no text and no blocks returns without any listener call.
        if (results.text.isEmpty() && results.textBlocks.isEmpty()) {
            Timber.d("MRZ: OCR returned empty text")
            return
        }

        Timber.d("MRZ: OCR detected ${results.textBlocks.size} blocks, text length: ${results.text.length}")

        // Sent before matching for every non-empty result, so a started callback can be followed
        // by a failure callback.
        listener?.onMrzDetectionStarted()

        val (matchedText, containsBrackets) = DocumentTextAnalyzer.getTextByDocumentType(results, docType)
        Timber.d("MRZ: matchedText='$matchedText', containsBrackets=$containsBrackets, docType=$docType")
        
        if (containsBrackets) {
            // A new parser is made for each result; a null parse result means the matched text
            // could not be read as MRZ.
            val mrzResult = MRZParser(true).parse(matchedText)
            if (mrzResult != null) {
                Timber.d("MRZ: Successfully parsed MRZ! rawData=${mrzResult.rawData}")
                listener?.onMrzDetectedAnalyzer(mrzResult.rawData)
            } else {
                Timber.d("MRZ: Parser failed to parse text")
                listener?.onMrzFailedAnalyzer()
            }
        } else {
            // Without brackets the text is reported as a failure without being parsed.
            listener?.onMrzFailedAnalyzer()
        }
    }

    /**
     * Recognition failures are only logged; the listener is not told.
     */
    override fun onFailure(e: Exception) {
        Timber.w(e)
    }
}
