package com.ralvivel.consumer.scanner.camerax.documents

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.customer.fastsignup.mrz2.MRZCode
import com.ralvivel.customer.fastsignup.mrz2.MRZParser
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import timber.log.Timber

object DocumentTextAnalyzer {
    /**
     * Returns at most expectedLineCount cleaned MRZ lines in top-to-bottom order, plus a flag
     * saying whether a double filler was seen. Strategies run from strict to loose, and the first
     * one that succeeds wins.
     */
    fun getTextByDocumentType(
        docText: Text,
        docType: DocumentType?
    ): Pair<List<String>, Boolean> {
        // expectedLineLength: 30 for IdCardBack, 44 otherwise
        // expectedLineCount: 3 for IdCardBack, 2 otherwise
        val expectedLineLength = if (docType == DocumentType.IdCardBack) 30 else 44
        // An IdCardBack MRZ has three 30-char lines; other types use two 44-char lines.
        val expectedLineCount = if (docType == DocumentType.IdCardBack) 3 else 2

        // Strategy 1: Standard extraction with exact line length
        val standardLines = extractMrzLinesFromBlocks(docText, expectedLineLength)
        if (standardLines.size >= expectedLineCount) {
            Timber.d("MRZ: Found ${standardLines.size} valid MRZ lines from text blocks")
            // The flag is true if any extracted line contains "<<", including lines beyond the
            // ones taken.
            return Pair(standardLines.take(expectedLineCount), standardLines.any { it.contains("<<") })
        }

        // Strategy 2: Try combining fragmented lines (OCR might split them)
        val combinedLines = tryCombineFragmentedLines(docText, expectedLineLength)
        if (combinedLines.size >= expectedLineCount) {
            Timber.d("MRZ: Found ${combinedLines.size} MRZ lines after combining fragments")
            return Pair(combinedLines.take(expectedLineCount), combinedLines.any { it.contains("<<") })
        }

        // Strategy 3: Fallback - collect all potential MRZ text and try to extract
        val fallbackLines = extractMrzWithFallback(docText, expectedLineLength)
        // Unlike the first two strategies, this one accepts any non-empty result, so fewer than
        // expectedLineCount lines can be returned.
        if (fallbackLines.isNotEmpty()) {
            Timber.d("MRZ: Found ${fallbackLines.size} MRZ lines with fallback strategy")
            return Pair(fallbackLines.take(expectedLineCount), fallbackLines.any { it.contains("<<") })
        }

        Timber.d("MRZ: No valid MRZ lines found")
        return Pair(emptyList(), false)
    }

    private fun extractMrzLinesFromBlocks(docText: Text, expectedLineLength: Int): List<String> {
        data class LineWithPosition(val text: String, val top: Int)

        val mrzLines = mutableListOf<LineWithPosition>()

        for (block in docText.textBlocks) {
            for (line in block.lines) {
                val cleaned = cleanMrzLine(line.text)
                // Lines without a bounding box are treated as top 0.
                val top = line.boundingBox?.top ?: 0
                Timber.d("MRZ: Processing line: '${line.text}' -> cleaned: '$cleaned' (len=${cleaned.length})")

                if (isValidMrzLine(cleaned, expectedLineLength)) {
                    mrzLines.add(LineWithPosition(cleaned, top))
                    Timber.d("MRZ: ✓ Valid MRZ line found (exact)")
                } else {
                    // Try to fix lines that are close to expected length (off by 1)
                    val fixedLine = tryFixLineLength(cleaned, expectedLineLength)
                    if (fixedLine != null && isValidMrzLine(fixedLine, expectedLineLength)) {
                        mrzLines.add(LineWithPosition(fixedLine, top))
                        Timber.d("MRZ: ✓ Valid MRZ line found (fixed length: ${cleaned.length} -> ${fixedLine.length})")
                    } else {
                        // Try to pad short lines
                        val paddedLine = tryPadShortMrzLine(cleaned, expectedLineLength)
                        if (paddedLine != null && isValidMrzLine(paddedLine, expectedLineLength)) {
                            mrzLines.add(LineWithPosition(paddedLine, top))
                            Timber.d("MRZ: ✓ Valid MRZ line found (padded: ${cleaned.length} -> ${paddedLine.length})")
                        }
                    }
                }
            }
        }

        // Sorting by top restores the top-to-bottom order on the image. Lines without a bounding
        // box count as top 0 and sort first.
        return mrzLines.sortedBy { it.top }.map { it.text }
    }

    /**
     * Try to pad MRZ line to expected length by adding missing '<' characters.
     * MRZ lines have specific format rules that allow safe padding with '<'.
     */
    private fun tryPadShortMrzLine(line: String, expectedLength: Int): String? {
        // Only pad if we're between 75% and 100% of expected length
        if (line.length >= (expectedLength * 0.75).toInt() && line.length < expectedLength) {
            // Check if the line can reasonably be an MRZ line (contains enough '<')
            if (line.contains("<") && line.count { it == '<' } >= 2) {
                // The length window is computed with integer truncation: 44 * 0.75 gives lines of
                // 33..43 chars and 30 * 0.75 gives 22..29. The two-filler rule means the padded
                // result also passes the filler checks in isValidMrzLine.
                val paddingNeeded = expectedLength - line.length
                return line + "<".repeat(paddingNeeded)
            }
        }
        return null
    }

    /**
     * Try to combine fragmented OCR lines that should be on the same MRZ line.
     * OCR sometimes splits a single MRZ line into multiple text blocks.
     */
    private fun tryCombineFragmentedLines(docText: Text, expectedLineLength: Int): List<String> {
        data class LineWithPosition(val text: String, val top: Int)

        val mrzParts = mutableListOf<LineWithPosition>()

        for (block in docText.textBlocks) {
            // First, try to group lines by Y position (lines on same visual row)
            val lines = LinkedHashMap<Int, MutableList<Text.Line>>()
            for (line in block.lines) {
                val top = line.boundingBox?.top ?: 0
                // Join the first existing group within 20 pixels vertically, otherwise start a new one
                val groupY = lines.keys.find { abs(it - top) < 20 } ?: top
                lines.getOrPut(groupY) { mutableListOf() }.add(line)
            }

            for ((yPos, lineGroup) in lines) {
                // Combine all lines at this Y position
                val combined = lineGroup
                    .sortedBy { it.boundingBox?.left ?: 0 } // Sort by X position (left to right)
                    .joinToString("") { cleanMrzLine(it.text) }

                Timber.d("MRZ: Combined group at y=$yPos: '$combined' (len=${combined.length})")

                // If combined line is now valid length, add it directly
                if (isValidMrzLine(combined, expectedLineLength)) {
                    mrzParts.add(LineWithPosition(combined, yPos))
                } else {
                    // Try to fix length for combined line
                    val fixed = tryFixLineLength(combined, expectedLineLength)
                    if (fixed != null && isValidMrzLine(fixed, expectedLineLength)) {
                        mrzParts.add(LineWithPosition(fixed, yPos))
                    }
                }
            }
        }

        return mrzParts.sortedBy { it.top }.map { it.text }
    }

    /**
     * Fallback strategy: Collect all MRZ-like characters from the entire document
     * and try to reconstruct the MRZ lines.
     */
    private fun extractMrzWithFallback(docText: Text, expectedLineLength: Int): List<String> {
        // Collect all potential MRZ text in order
        val allMrzText = StringBuilder()

        for (block in docText.textBlocks) {
            for (line in block.lines) {
                val cleaned = cleanMrzLine(line.text)
                // Only include if it looks like MRZ content (contains '<')
                if (cleaned.contains("<")) {
                    allMrzText.append(cleaned)
                }
            }
        }

        if (allMrzText.isEmpty()) return emptyList()

        val text = allMrzText.toString()
        Timber.d("MRZ: Fallback - collected MRZ-like text: '$text' (len=${text.length})")

        // Try to extract fixed-length segments that look like MRZ lines
        val result = mutableListOf<String>()
        var i = 0
        // Sliding window over the joined text. A match jumps a whole line length so matches never
        // overlap; a miss shifts by one. If the text is shorter than one line, the loop never runs
        // and the result is empty.
        while (i <= text.length - expectedLineLength) {
            val candidate = text.substring(i, i + expectedLineLength)
            if (isValidMrzLine(candidate, expectedLineLength)) {
                result.add(candidate)
                i += expectedLineLength
            } else {
                i++
            }
        }

        return result
    }

    /**
     * The result contains only A-Z, 0-9 and '<', and may differ in length from the input.
     */
    private fun cleanMrzLine(text: String): String {
        // Clean without preserving length - we'll fix length separately
        var result = text.uppercase()
            // Convert common OCR mistakes for fillers to '<'
            .replace("«", "<")
            .replace("»", "<")
            .replace("‹", "<")
            .replace("›", "<")
            .replace("〈", "<")
            .replace("〉", "<")

        // Remove invalid characters
        result = result.replace(Regex("[^A-Z0-9<]"), "")

        // Handle common OCR case for a filler misread as K, C or E inside a run of fillers: <K<
        // Only such a letter with a filler on both sides is replaced, so a real letter next to a
        // filler (the country in "P<KOR", a name such as "LEE<<") is kept.
        result = result.replace(Regex("(?<=<)[KCE](?=<)"), "<")

        // Handle trailing runs of K, C or E that stand for '<' fillers at end of line
        result = fixTrailingFillerPattern(result)

        return result
    }

    /**
     * Fix common trailing patterns where OCR misreads '<' fillers as other characters.
     * Handles trailing runs of three or more 'K', 'C' or 'E', e.g. 'KKK' becomes '<<<'.
     */
    private fun fixTrailingFillerPattern(text: String): String {
        // If the line ends with multiple K's, they're likely OCR errors of filler characters
        val trailingKPattern = Regex("[KCE]{3,}$", RegexOption.IGNORE_CASE)
        // Only a run of three or more anchored at the end is replaced. "ABCKKK" becomes "ABC<<<",
        // but a run of two stays.
        val match = trailingKPattern.find(text)
        if (match != null) {
            // Replace trailing K's/C's/E's with < characters
            val prefix = text.substring(0, match.range.first)
            val fillers = "<".repeat(match.value.length)
            return prefix + fillers
        }
        return text
    }

    /**
     * Every caller uses the default strict mode.
     */
    private fun isValidMrzLine(line: String, expectedLength: Int, strictLength: Boolean = true): Boolean {
        // For strict mode, line must be exact length; for lenient mode, allow ±1
        if (strictLength) {
            if (line.length != expectedLength) return false
        } else {
            if (line.length < expectedLength - 1 || line.length > expectedLength + 1) return false
        }
        // Must contain < (MRZ filler character)
        if (!line.contains("<")) return false
        // Must contain at least two fillers
        if (line.count { it == '<' } < 2) return false
        // Every character must be MRZ-valid
        val validCharCount = line.count { it in 'A'..'Z' || it in '0'..'9' || it == '<' }
        return validCharCount == line.length
    }

    /**
     * Try to fix a line that's close to the expected length by adding or trimming characters.
     * OCR often misreads a single '<' character, resulting in 43 or 45 chars instead of 44.
     */
    private fun tryFixLineLength(line: String, expectedLength: Int): String? {
        val actualLength = line.length

        // If it's correct length already, return as-is
        if (actualLength == expectedLength) {
            return line
        }

        // If it's one character too short, try adding a '<' at the end
        if (actualLength == expectedLength - 1) {
            // A line one char short, such as 43 for 44, gets one '<' added at the end.
            return line + "<"
        }

        // If it's one character too long, try removing the last character
        if (actualLength == expectedLength + 1) {
            // Only remove if the last char is '<'
            if (line.endsWith("<")) {
                return line.dropLast(1)
            }
        }

        // If it's one character too long and starts with filler, remove first
        if (actualLength == expectedLength + 1 && line.startsWith("<")) {
            return line.drop(1)
        }

        return null
    }

    suspend fun getMrzCode(context: Context, imageUri: Uri, documentType : DocumentType): List<MRZCode> {
        return try{
            val mrzImage = InputImage.fromFilePath(context, imageUri)

            val textMrzImage = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).use { recognizer ->
                recognizer.process(mrzImage)
                    .await()
            }

            val mrzLines = getTextByDocumentType(textMrzImage, documentType).first
            val parsedMrz = MRZParser(true).parse(mrzLines)

            // A null parse result also gives an empty list.
            parsedMrz?.rawData ?: emptyList()
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            Timber.e(e, "MRZ: Recognition failed")
            emptyList()
        }
    }

    suspend fun getMrzCode(imageBitmap: Bitmap, documentType : DocumentType): List<MRZCode> {
        return try{
            // Rotation 0 means the bitmap is taken to be upright already.
            val mrzImage = InputImage.fromBitmap(imageBitmap, 0)

            val textMrzImage = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).use { recognizer ->
                recognizer.process(mrzImage)
                    .await()
            }

            val mrzLines = getTextByDocumentType(textMrzImage, documentType).first
            val parsedMrz = MRZParser(true).parse(mrzLines)

            parsedMrz?.rawData ?: emptyList()
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            Timber.e(e, "MRZ: Recognition failed")
            emptyList()
        }
    }
}
