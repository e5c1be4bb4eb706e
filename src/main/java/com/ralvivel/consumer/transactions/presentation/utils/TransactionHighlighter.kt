/*
 * Builds an AnnotatedString where each case-insensitive occurrence of the query is drawn bold in
 * the given color. The styled characters keep the text's own casing, and the rest of the text is
 * appended unstyled.
 */
package com.ralvivel.consumer.transactions.presentation.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

object TransactionHighlighter {
    /**
     * Matches are only taken while their start index is below this bound, or below the text length
     * if the text is shorter. A match that starts just before the bound is still styled to its
     * end.
     */
    private const val MAX_HIGHLIGHT_RANGE = 5000
    private const val MAX_QUERY_LENGTH = 100

    fun highlight(
        text: String,
        query: String,
        highlightColor: Color,
    ): AnnotatedString {
        if (text.isEmpty()) return AnnotatedString(text)
        if (query.isBlank() || query.length > MAX_QUERY_LENGTH) return AnnotatedString(text)

        val highlightStyle =
            SpanStyle(
                color = highlightColor,
                fontWeight = FontWeight.Bold,
            )

        return buildAnnotatedString {
            var lastIndex = 0
            val searchLimit = minOf(text.length, MAX_HIGHLIGHT_RANGE)

            var startIndex = text.indexOf(query, 0, ignoreCase = true)
            while (startIndex != -1 && startIndex < searchLimit) {
                append(text.substring(lastIndex, startIndex))
                // The search resumes after the whole match, so overlapping hits are skipped. For
                // example, "aaa" with query "aa" styles only the first two characters.
                lastIndex = startIndex + query.length
                withStyle(highlightStyle) {
                    append(text.substring(startIndex, lastIndex))
                }
                startIndex = text.indexOf(query, lastIndex, ignoreCase = true)
            }
            if (lastIndex < text.length) {
                append(text.substring(lastIndex))
            }
        }
    }
}
