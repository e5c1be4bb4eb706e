/*
 * Turns OCR'd MRZ text lines into an MRZResult by first choosing a document format from the number
 * of lines and their shared length, then passing the lines, that format and a formatter built with
 * the correction flag to MRZCodeFactory. A null result means the lines fit no accepted format or
 * the factory produced no codes.
 */
package com.ralvivel.customer.fastsignup.mrz2

class MRZParser(isOCRCorrectionEnabled: Boolean) {
    private val formatter = MRZFieldFormatter(isOCRCorrectionEnabled)

    fun parse(mrzLines: List<String>): MRZResult? {
        val format = mrzFormat(mrzLines) ?: return null
        val mrz = MRZCodeFactory().create(mrzLines, format, formatter)
        // An empty list from the factory becomes null, so callers never receive an MRZResult with
        // no data.
        return if (mrz.isEmpty()) null else MRZResult(mrz)
    }

    // region private methods

    private fun mrzFormat(mrzLines: List<String>): MRZFormat? {
        // Only TD3 and TD1 are accepted, and in both cases every line must have that format's line
        // length.
        if (mrzLines.size == MRZFormat.TD3.linesCount) {
            listOf(MRZFormat.TD3).forEach {
                val isUniformedLineLength = uniformedLineLength(mrzLines)
                if (it.lineLength == isUniformedLineLength) return it
            }
        } else if (mrzLines.size == MRZFormat.TD1.linesCount) {
            val isUniformedLineLength = uniformedLineLength(mrzLines)
            if (isUniformedLineLength == MRZFormat.TD1.lineLength) return MRZFormat.TD1
        }
        return null
    }

    /**
     * Returns the length that all lines share, or null if the list is empty or any line's length
     * differs from the first line's.
     */
    private fun uniformedLineLength(mrzLines: List<String>): Int? {
        val lengthCandidate = mrzLines.firstOrNull()?.length ?: return null
        for (line in mrzLines) {
            if (line.length != lengthCandidate) return null
        }
        return lengthCandidate
    }

    // endregion
}
