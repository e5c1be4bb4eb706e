/*
 * Classifies barcodes found by ML Kit into QRMatches and forwards accepted values to a listener.
 * Codes can come from live frames through matches and barcodeMatches, or from a picked file
 * through analyzeStaticImage. A PDF goes to analyzePDFPage, which renders one page at a time and
 * calls itself again from the scan callback until a page yields codes or the pages run out, so one
 * PdfRenderer stays open across those asynchronous steps. When nothing is found, noCodeFound
 * vibrates and shows a dialog, which requires the context to be an Activity.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.qr

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.resources.R
import java.io.IOException
import kotlin.math.min
import timber.log.Timber

/**
 * Classifies ML Kit barcodes into QRMatches and passes accepted values to the listener as (text,
 * format); in matches the listener is called only for RALVIVEL results.
 */
internal object QRMatcher {

    /**
     * PAGOPA is anchored only at the start and is case-sensitive, so "PAGOPA123" matches while
     * "xPAGOPA" and "pagopa" do not.
     */
    private val PAGOPA = Regex("^(PAGOPA).*")
    private const val GREEN_PASS = "HC1:"
    /**
     * The whole text must be exactly eight digits, for example "12345678"; seven or nine digits
     * fail.
     */
    private val ancientStorePattern = Regex("^(\\d{8})$")
    /**
     * Must start the URL; the optional host prefix also lets subdomains of ralvivel.com match.
     */
    private val urlPattern = Regex("^http[s]?://(?:[^/]*\\.)?satispay\\.com/")
    /**
     * This pattern is unanchored, so an 8-4-4-4-12 hex group anywhere inside longer text is
     * enough.
     */
    private val textPattern = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
    /**
     * Accepts a bare token of letters, digits, '-', '.' or '_', or that token as the last path
     * segment of an https ralvivel.com URL. The whole text must match, so text with spaces fails
     * this pattern.
     */
    private val storeIdPattern = Regex("^(?:https://(?:[^/]*\\.)?satispay\\.com/(?:.*?/)?)?([A-Za-z0-9\\-._]+)$")

    /**
     * URL and text values reach the listener only when they pass the patterns, while product and
     * ISBN codes are always accepted. Other types return NOTHING without calling the listener.
     */
    fun matches(barcode: Barcode, resultListener: ((String, Int) -> Unit)?): QRMatches {
        Timber.w("Barcode", barcode.valueType.toString())
        return when (barcode.valueType) {
            Barcode.TYPE_URL -> {
                barcode.url!!.url?.takeIf { it.isNotEmpty() && it.contains(urlPattern) }?.also {
                    resultListener?.invoke(it, barcode.format)
                }?.let {
                    QRMatches.RALVIVEL
                } ?: QRMatches.UNKNOWN
            }
            Barcode.TYPE_PRODUCT, Barcode.TYPE_ISBN -> {
                barcode.rawValue.also {
                    // A null rawValue is forwarded as an empty string, and the result is RALVIVEL
                    // whatever the content.
                    resultListener?.invoke(it ?: "", barcode.format)
                }

                QRMatches.RALVIVEL
            }
            Barcode.TYPE_TEXT -> {
                // Text passes if any single pattern fits. The HC1: prefix is compared ignoring
                // case, so "hc1:..." passes too.
                barcode.rawValue?.takeIf { it.isNotEmpty() && (it.contains(textPattern) ||
                        it.contains(PAGOPA) || it.contains(storeIdPattern) || it.contains(
                            ancientStorePattern) || it.startsWith(GREEN_PASS, true)) }?.also {
                    resultListener?.invoke(it, barcode.format)
                }?.let {
                    QRMatches.RALVIVEL
                } ?: QRMatches.UNKNOWN
            }
            else -> QRMatches.NOTHING
        }
    }

    /**
     * This path forwards product, ISBN and text codes unfiltered. Any other type still calls the
     * listener, with empty text and format 0, before returning NOTHING.
     */
    fun barcodeMatches(barcode: Barcode, resultListener: ((String, Int) -> Unit)?): QRMatches {
        return when (barcode.valueType) {
            Barcode.TYPE_PRODUCT, Barcode.TYPE_ISBN, Barcode.TYPE_TEXT -> {
                barcode.rawValue.also {
                    resultListener?.invoke(it ?: "", barcode.format)
                }
                QRMatches.RALVIVEL
            }
            else -> {
                resultListener?.invoke("", 0)
                QRMatches.NOTHING
            }
        }
    }

    /**
     * A PDF is scanned page by page and anything else as one image. failCallback runs only after
     * the not-recognized dialog. An IOException shows a toast, and ML Kit failures are logged
     * and then handled like an image with no code.
     */
    fun analyzeStaticImage(context: Context, uri: Uri, expectedType: Type, resultListener: (text: String, format: Int) -> Unit,
        failCallback: (() -> Unit)? = null
    ) {
        try {
            // The MIME type reported by the content resolver chooses the path, so a PDF never
            // reaches InputImage.fromFilePath. If no descriptor is returned, the method ends
            // without a dialog or callback.
            if (context.contentResolver.getType(uri) == "application/pdf") {
                val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                if (fileDescriptor != null) {
                    // If the renderer cannot be built, the descriptor is closed here before the
                    // exception is rethrown; an IOException then ends in the toast below.
                    val pdfRenderer = try {
                        PdfRenderer(fileDescriptor)
                    } catch (e: Exception) {
                        fileDescriptor.close()
                        throw e
                    }
                    analyzePDFPage(context, pdfRenderer, 0, expectedType, resultListener, failCallback)
                }
                return
            }

            val inputImage = InputImage.fromFilePath(context, uri)
            val scanner = BarcodeScanning.getClient()
            scanner.process(inputImage)
                .addOnSuccessListener { result ->
                    result.forEach { matches(it, resultListener) }
                    if (result.isEmpty()) {
                        noCodeFound(context, expectedType)
                        failCallback?.invoke()
                    }
                }
                .addOnFailureListener {
                    Timber.e(it, "Error")
                    noCodeFound(context, expectedType)
                    failCallback?.invoke()
                }
                .addOnCompleteListener { scanner.close() }
        } catch (e: IOException) {
            Timber.e(e, "Error")
            Toast.makeText(context, R.string.error_unknow, Toast.LENGTH_LONG).show()
        }
    }

    @Suppress("MagicNumber")
    private fun analyzePDFPage(context: Context,
        pdfRenderer: PdfRenderer,
        page: Int,
        expectedType: Type,
        resultListener: (text: String, format: Int) -> Unit,
        failCallback: (() -> Unit)? = null
    ) {
        val pdfPage = pdfRenderer.openPage(page)

        val MAX_SIZE = 4096.0f
        // This scales the page so its longer side becomes 4096 pixels and keeps the aspect ratio.
        // For a 595 by 842 page the factor is min(6.88, 4.86) = 4.86, which gives a bitmap of
        // about 2894 by 4096.
        val scaleFactor = min(MAX_SIZE / pdfPage.width, MAX_SIZE / pdfPage.height)
        val width = scaleFactor * pdfPage.width
        val height = scaleFactor * pdfPage.height

        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val white = Paint().apply { color = Color.WHITE }
        Canvas(bitmap).apply {
            // A new ARGB_8888 bitmap starts transparent, so it is filled white first and page
            // areas left unpainted stay white.
            drawRect(0f, 0f, width, height, white)
            drawBitmap(bitmap, 0f, 0f, white)
        }
        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)

        // The page is closed before the next call opens another, since PdfRenderer allows only one
        // open page at a time.
        pdfPage.close()

        val inputImage = InputImage.fromBitmap(bitmap, 0)
        val scanner = BarcodeScanning.getClient()
        scanner.process(inputImage)
            .addOnSuccessListener { result ->
                var isClosed = false
                // iterate through codes and notify the matching ones
                result.forEach {
                    // Setting isClosed when any code is found means the renderer stays open only
                    // while recursion to a later page is pending.
                    isClosed = true
                    matches(it, resultListener)
                }

                val nextPage = page + 1
                // A blank page moves on to the next one. The dialog and failCallback run only
                // after the last page is also blank, once for the whole document.
                if (result.isEmpty() && nextPage < pdfRenderer.pageCount) {
                    analyzePDFPage(context, pdfRenderer, nextPage, expectedType, resultListener, failCallback)
                } else if (result.isEmpty()) {
                    isClosed = true
                    noCodeFound(context, expectedType)
                    failCallback?.invoke()
                }
                if (isClosed) {
                    try {
                        pdfRenderer.close()
                    } catch (e: Exception) {

                    }
                }
            }
            .addOnFailureListener {
                Timber.e(it, "Error")
                try {
                    pdfRenderer.close()
                } catch (e: Exception) {

                }
                // A scan failure on any page ends the whole document, and later pages are not
                // tried.
                noCodeFound(context, expectedType)
                failCallback?.invoke()
            }
            .addOnCompleteListener { scanner.close() }
    }

    private fun noCodeFound(context: Context, type: Type) {
        // A finishing Activity gets no vibration or dialog, and a context that is not an Activity
        // makes this cast throw.
        if (!(context as Activity).isFinishing) {
            context.vibrateForError()

            (MaterialAlertDialogBuilder(context).setTitle(android.R.string.dialog_alert_title)
                .setMessage(context.getString(if (type == Type.QR) R.string.qr_scanner_not_recognized else R.string.barcode_scanner_not_recognized))
                .setPositiveButton(android.R.string.ok) { dlg, _ -> dlg.dismiss() }.create()).show()
        }
    }
}
