/*
 * Splits raw MRZ text into a top line, a bottom line and an optional third line, which MrzType
 * reads fields from by index. Text containing newlines is split on them; otherwise it is cut into
 * equal chunks whose width depends on the total length. Null or empty input, or input that gives
 * only one line, leaves both main lines empty.
 */
package com.ralvivel.customer.fastsignup.mrz

class MrzHelper(mrz: String?) {
    companion object {
        //ID Card
        const val CARD_LENGHT = 90
        //ePassport
        const val PASSPORT_LENGHT = 88
    }

    var top: String = ""
    var bottom: String = ""
    var optional: String? = null

    init {
        when {
            mrz.isNullOrEmpty() -> emptyRows()
            mrz.contains("\n") -> extractRows(mrz.split("\n"))
            else -> extractRows(mrz.chunked(lenghtToSplit(mrz)))
        }
    }

    /**
     * At least two lines are needed; the third is kept only when there are exactly three, so with
     * four or more lines optional stays null. An empty top or bottom line, as when the text starts
     * with a newline, throws.
     */
    private fun extractRows(lines: List<String>) {
        if (lines.size > 1) {
            val top = lines[0]
            val bottom = lines[1]
            val optional = if (lines.size == 3) lines[2] else null

            if (top.isEmpty() || bottom.isEmpty())
                throw IllegalArgumentException("invalid scan (top: $top & bottom: $bottom)")
            this.top = top
            this.bottom = bottom
            this.optional = optional
        } else {
            emptyRows()
        }
    }

    private fun emptyRows() {
        this.top = ""
        this.bottom = ""
        this.optional = null
    }

    val firstLineLength: Int
        get() = top.length

    val firstChar: Char?
        get() = when (top.isBlank()) {
            true -> null
            else -> top[0]
        }

    fun getLine(number: Int): String? {
        return when (number) {
            0 -> top
            1 -> bottom
            2 -> optional
            else -> throw IllegalArgumentException("invalid line: $number")
        }
    }

    /**
     * 3 Lines, 90 Chars = ID Card
     * 2 Lines, 88 Chars = Passport
     *
     * @param mrz String
     * @return Int
     */
    private fun lenghtToSplit(mrz: String): Int {
        // An 88-character text becomes two 44-character lines. Any other length is cut every 30
        // characters, so 90 gives three lines and 60 gives two.
        return when (mrz.length) {
            PASSPORT_LENGHT -> 88 / 2
            else -> 90 / 3
        }
    }
}
