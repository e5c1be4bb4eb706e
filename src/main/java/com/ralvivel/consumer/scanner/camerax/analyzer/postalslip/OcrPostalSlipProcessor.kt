/*
 * Runs ML Kit Latin text recognition on camera frames and reads postal slip fields out of the
 * recognized text. Each successful result is split into single lines, and every line is tested
 * against four regex groups in a fixed priority: CC first, then TD, then the 17 or 18 digit id,
 * then the amount. At most one field is taken from each line. Hits go into per-field windows of
 * the last three values, which persist across frames, and after each line the listener receives
 * the most frequent value of each window. stop closes the shared recognizer, so it belongs after
 * the last detection.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.postalslip

import android.graphics.Rect
import android.os.Bundle
import android.util.Size

import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ralvivel.consumer.scanner.camerax.CameraAnalyzerListener
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

import java.io.IOException

import timber.log.Timber

class OcrPostalSlipProcessor(
    override val graphicOverlay: GraphicOverlay,
    visionType: VisionType,
    private val postalSlipOcrResultListener: CameraAnalyzerListener?
) : BaseImageAnalyzerChild<Text>(graphicOverlay) {

    /**
     * Matched against the uppercased line with all spaces removed, so "C/C N. 12345" becomes
     * "C/CN.12345" and group 1 yields "12345".
     */
    val ccRegexsNoSpace =
        listOf(
            "C/CN?\\.?(\\d+)".toRegex()
        )

    /**
     * The first pattern accepts the code after TD with an optional space, and the second accepts
     * it when '>' follows it directly; only the five listed numbers match.
     */
    val tdRegexs =
        listOf(
            "\\bTD ?(123|247|451|674|896)\\b".toRegex(),
            "\\b(123|247|451|674|896)\\b>".toRegex()
        )
    val psIdRegexs =
        listOf(
            "\\b(\\d{17,18})\\b".toRegex()
        )

    val amountRegexs =
        listOf(
            "\\b([\\d.]+,\\d{2})\\b".toRegex()
        )

    /**
     * Rolling windows holding at most three recent hits each; they survive between frames, so a
     * value read wrongly once is outvoted by two matching reads.
     */
    var last3CC = listOf<String>()
    var last3TD = listOf<String>()
    var last3psId = listOf<String>()
    var last3amount = listOf<Long>()

    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun detectInImage(imageProxy: ImageProxy, image: InputImage): Task<Text> {
        return recognizer.process(image)
    }

    override fun stop() {
        try {
            recognizer.close()
        } catch (e: IOException) {
            Timber.w("OcrPostalSlipProcessor Exception thrown while trying to close Text Recognition: $e")
        }
    }

    override fun onFailure(e: Exception) {
        Timber.e("OcrPostalSlipProcessor Text Recognition failed." + e)
    }

    override fun onSuccess(
        results: Text,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {

        val fullTexts: MutableList<String> = ArrayList()
        val parents = ArrayList<Text.TextBlock>()

        // fullTexts and parents stay index-aligned: a multi-line block contributes one entry per
        // line, each paired with the same block.
        for (textBlock in results.textBlocks) {
            if (textBlock.text.contains("\n")) {
                for (t in textBlock.text.split("\n")) {
                    fullTexts.add(t)
                    parents.add(textBlock)
                }

            } else {
                parents.add(textBlock)
                fullTexts.add(textBlock.text)
            }

        }

        fullTexts.forEachIndexed { index, text ->

            val cc = lazy {
                // Codes longer than 12 characters are discarded and yield null.
                ccRegexsNoSpace.firstOrNull { it.containsMatchIn(text.uppercase().filter { it != ' ' }) }
                    ?.find(text.uppercase().filter { it != ' ' })
                    ?.groupValues
                    ?.get(1)
                    ?.takeIf { it.length <= 12 }
            }

            val td = lazy {
                tdRegexs.firstOrNull { it.containsMatchIn(text) }
                    ?.find(text)
                    ?.groupValues
                    ?.get(1)
            }

            val psId = lazy {
                psIdRegexs.firstOrNull { it.containsMatchIn(text) }
                    ?.find(text)
                    ?.groupValues
                    ?.get(1)
                    ?.takeIf { psId -> psId.dropLast(2).toLong() % 93 == psId.takeLast(2).toLong() } // check se è un psId valido
            }

            val amount = lazy {
                amountRegexs.firstOrNull { it.containsMatchIn(text) }
                    ?.find(text)
                    ?.groupValues
                    ?.get(1)
                    ?.filter { it.isDigit() }
                    ?.toLong()
            }

            val ele = parents[index]

            // Values are only evaluated as far as the chain below needs them
            if (cc.value != null) {
                Timber.d("Found CC: ${cc.value}")
                last3CC = (last3CC + cc.value!!).takeLast(3)
            } else
                if (td.value != null) {
                    Timber.d("Found TD: ${td.value}")
                    last3TD = (last3TD + td.value!!).takeLast(3)
                } else
                    if (psId.value != null) {
                        Timber.d("Found PsId: ${psId.value}")
                        last3psId = (last3psId + psId.value!!).takeLast(3)
                    } else
                        if (amount.value != null && amount.value != 0L) {
                            Timber.d("Found Amout: ${amount.value}")
                            last3amount = (last3amount + amount.value!!).takeLast(3)
                        }


            // Called once per line, even when the line matched nothing, reporting the current
            // majority of each window; an empty window gives null.
            postalSlipOcrResultListener?.onPostalSlipDetectedAnalyzer(last3CC.mostFrequentValue(), last3TD.mostFrequentValue(), last3psId.mostFrequentValue(), last3amount.mostFrequentValue(), null, null)


        }

    }

    /**
     * Only Text items are forwarded to onSuccess; other result types are skipped.
     */
    override fun onSuccessChild(
        results: List<Any>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        imageSize: Size,
        bundleResult: Bundle
    ) {
        for (result in results) {
            if (result is Text) {
                onSuccess(result, graphicOverlay, rect, imageSize, bundleResult)
            }
        }
    }

    /**
     * Counts occurrences and returns the most frequent value. groupBy keeps first-seen order and
     * maxByOrNull returns the first maximum, so on a tie the oldest value wins: [A, B, C] gives A.
     * An empty list gives null.
     */
    private fun <T> List<T>.mostFrequentValue(): T? =
        this.groupBy { it }
        .mapValues { it.value.size }
        .maxByOrNull { it.value }
        ?.key

    companion object {
        private const val TAG = "QRProcessor"
    }

}
