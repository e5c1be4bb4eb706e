package com.bribetra.dot.support

/**
 * What a [ScanOptions] writer gives: the mode's label and the values collected, in the order written.
 */
internal class ScanReport {

    class WriterResult(val mode: String, val values: Map<String, PrimitiveValue>)
}
