/*
 * Scans camera frames with an ML Kit client limited to the formats bitmask, classifies each
 * barcode with QRMatcher and draws a highlight for it on the overlay. Accepted values go to the
 * CameraAnalyzerListener through onQrCodeResult. The qrCodeFound flag carries over between frames:
 * once any code is accepted, later frames skip classification and only draw recognition
 * highlights. Nothing in this class clears the flag.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.qr

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.ralvivel.consumer.scanner.camerax.CameraAnalyzerListener
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay
import java.io.IOException
import timber.log.Timber

internal class QRProcessor(override val graphicOverlay: GraphicOverlay,
                           private val resultListener: CameraAnalyzerListener?,
                           val formats: Int,
                           visionType: VisionType) : BaseImageAnalyzerChild<List<Barcode>>(graphicOverlay) {

    /**
     * This chooses the classifier for every frame. ALL_CODE and QR_CODE use the filtered matches,
     * and other vision types use barcodeMatches.
     */
    private val isQrTypeAccepted = visionType == VisionType.ALL_CODE || visionType == VisionType.QR_CODE
    private var qrCodeFound = false

    companion object {
        private const val TAG = "QRProcessor"
    }

    /**
     * The client is created on first access, with its formats fixed from then on.
     */
    private val scanner by lazy {
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(formats).build()
        BarcodeScanning.getClient(options)
    }

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<List<Barcode>> = scanner.process(image)

    override fun stop() = try {
        scanner.close()
    } catch (e: IOException) {
        Timber.w("Exception thrown while trying to close Text Recognition: $e")
    }

    override fun onFailure(e: Exception) {
        Timber.tag(TAG).w(e, "Text Recognition failed.")
    }

    override fun onSuccessChild(results: List<Any>,
                                graphicOverlay: GraphicOverlay,
                                rect: Rect,
                                imageSize: Size,
                                bundleResult: Bundle
    ) {
        results.forEach { result ->
            if (result is MutableList<*>) {
                // Because of type erasure, filterIsInstance checks only that the element is a
                // MutableList, not that it holds Barcodes.
                val barcodeLists = listOf(result).filterIsInstance<MutableList<Barcode>>()
                barcodeLists.forEach {
                    if (barcodeLists.isNotEmpty()) {
                        onSuccess(it, graphicOverlay, rect, imageSize, bundleResult)
                    }
                }
            }
        }
    }

    override fun onSuccess(results: List<Barcode>,
                           graphicOverlay: GraphicOverlay,
                           rect: Rect,
                           imageSize: Size,
                           bundleResult: Bundle
    ) {
        // The flag is read once per call, so every barcode in this frame is still classified and
        // can call the listener, even after an earlier one set the flag.
        if (!qrCodeFound) {
            results.forEach { element ->
                val boundingBox = element.boundingBox

                val code = if(isQrTypeAccepted) {
                    QRMatcher.matches(element) { text, format -> onQrCodeResult(text, format) }.also {
                        if (it == QRMatches.RALVIVEL) {
                            qrCodeFound = true
                        }
                    }
                } else {
                    // On this path the flag is set only by the RALVIVEL branch below, which
                    // barcodeMatches returns for product, ISBN and text codes.
                    QRMatcher.barcodeMatches(element) { text, format -> onQrCodeResult(text, format) }
                }

                when (code) {
                    QRMatches.RALVIVEL -> {
                        qrCodeFound = true
                        // Every RALVIVEL or UNKNOWN code needs a bounding box, while NOTHING codes
                        // draw nothing and never read it.
                        graphicOverlay.add(QrRecognitionGraphic(graphicOverlay, rect, boundingBox!!))
                    }
                    QRMatches.UNKNOWN -> {
                        graphicOverlay.add(QrUnrecognizedGraphic(graphicOverlay, rect, boundingBox!!))
                    }
                    QRMatches.NOTHING -> {
                    }
                }
            }
        } else {
            // After a match, every barcode is drawn as recognized, accepted or not, and no
            // listener is called.
            results.forEach { element ->
                val boundingBox = element.boundingBox
                graphicOverlay.add(QrRecognitionGraphic(graphicOverlay, rect, boundingBox!!))

            }
        }
    }

    private fun onQrCodeResult(text: String, format: Int) {
        // Without a listener the value is dropped.
        resultListener?.onQrCodeDetectedAnalyzer(text, format)
    }
}
