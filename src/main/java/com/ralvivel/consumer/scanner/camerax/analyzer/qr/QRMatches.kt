package com.ralvivel.consumer.scanner.camerax.analyzer.qr

/**
 * Result of QRMatcher classification; QRProcessor uses it to pick which overlay graphic to draw.
 */
internal enum class QRMatches {

    // code value type not handled
    NOTHING,

    // code recognized and forwarded to the listener
    RALVIVEL,

    // URL or text matching none of the known patterns
    UNKNOWN
}
