/*
 * Runs ML Kit Latin text recognition on camera frames and scans each recognized line for an IBAN.
 * Results reach onSuccess through onSuccessChild, which forwards only Text results. onSuccess
 * cleans each line, matches it against the supported country prefixes and lengths, reports a
 * passing candidate to the listener, and outlines each text block on the overlay. stop closes the
 * recognizer, and a failed close is only logged.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.iban

import android.graphics.Rect
import android.os.Bundle
import android.util.Size

import androidx.camera.core.ImageProxy
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ralvivel.consumer.extensions.IbanContract
import com.ralvivel.consumer.extensions.isValidIban
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.CameraAnalyzerListener
import com.ralvivel.consumer.scanner.camerax.analyzer.BaseImageAnalyzerChild
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

import java.io.IOException
import kotlin.math.min

import timber.log.Timber

class IbanDetectorProcessor(override val graphicOverlay: GraphicOverlay,private val ibanDetectorListener: CameraAnalyzerListener?) : BaseImageAnalyzerChild<Text>(graphicOverlay) {
    /**
     * Each pair holds a country prefix and its full IBAN length, and the list order decides which
     * prefix is tried first on a line.
     */
    private val supportedIban = IbanContract.ibanLen.toList()
    private var boxColor: Int =
        ResourcesCompat.getColor(graphicOverlay.context.resources, R.color.secondary, null)
    private var boxColorValid: Int =
        ResourcesCompat.getColor(graphicOverlay.context.resources, R.color.primary, null)
    private val recognizer: TextRecognizer =
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun detectInImage(imageProxy: ImageProxy,image: InputImage): Task<Text> {
        return recognizer.process(image)
    }


    override fun stop() {
        try {
            recognizer.close()
        } catch (e: IOException) {
            Timber.w("IbanDetectorProcessor Exception thrown while trying to close Text Recognition: $e")
        }
    }

    override fun onFailure(e: Exception) {
        Timber.e("IbanDetectorProcessor Text Recognition failed.$e")
    }

    override fun onSuccessChild(results: List<Any>, graphicOverlay: GraphicOverlay, rect: Rect, imageSize: Size, bundleResult: Bundle) {
        results.forEach {
            if (it is Text) onSuccess(
                it,
                graphicOverlay,
                rect,
                imageSize,
                bundleResult
            )
        }
    }

    override fun onSuccess(results: Text, graphicOverlay: GraphicOverlay, rect: Rect, imageSize: Size, bundleResult: Bundle) {
        // textString and textArray are parallel lists: index i holds a line and the block it came
        // from. A block with the text "ab\ncd" therefore adds the lines "ab" and "cd", and both
        // point to the same block.
        val textString = ArrayList<String>()
        val textArray = ArrayList<Text.TextBlock>()
        for (block in results.textBlocks) {
            if(block.text.contains("\n")) {
                for (s in block.text.split("\n")){
                    textString.add(s)
                    textArray.add(block)
                }
            } else{
                textArray.add(block)
                textString.add((block.text))
            }
        }

        // Search string with supported length
        for ((i, t) in textArray.withIndex()) {
            val text = textString[i]
            Timber.d("IbanDetectorProcessor Text detected! $text")
            // Remove whitespace and non digit/alpha char (. - etc.)
            val textClean = text.uppercase().filter { it.isLetterOrDigit() }
            var textFound = textClean

            for (len: Pair<String, Int> in supportedIban) {
                // Only the first occurrence of the prefix is tried. For an entry ("AB", 6) and the
                // line "x ab-12 34 56", the clean text is "XAB123456" and the prefix sits at index
                // 1. The candidate is then "AB1234": it has the full length and the digits "12" at
                // positions 2 and 3, so it goes on to isValidIban.
                val start = textClean.indexOf(len.first)
                if (start != -1) {
                    val end = start + len.second
                    // min keeps the substring in range when the line ends early, and the shorter
                    // result then fails the length check.
                    textFound = textClean.substring(start, min(end, textClean.length))
                    //Verifying if iban is consistent
                    if (textFound.length == len.second) {
                        //must be number
                        if (textFound.substring(2, 4).all { it.isDigit() })
                            if (textFound.isValidIban()) {
                                Timber.d("IbanDetectorProcessor Found IBAN: $textFound")
                                ibanDetectorListener?.onIbanDetectedAnalyzer(textFound)
                                // This leaves only the prefix loop, so the remaining lines are
                                // still scanned and can report more IBANs.
                                break
                            } else {
                                Timber.d("IbanDetectorProcessor Found similar: $textFound")
                            }
                    }
                }
            }
            Timber.d("IbanDetectorProcessor NOT FOUND")
            // The identity check against the previous entry adds one outline per block, even when
            // that block was split into several lines.
            if (i == 0 || textArray[i - 1] !== t) graphicOverlay.add(IbanBoxGraphic(graphicOverlay, t, boxColor, boxColorValid, rect, false))
            graphicOverlay.postInvalidate()
        }
    }

}
