package com.bribetra.dot.support

/**
 * Collects the values of one scan and builds them into a [ScanReport.WriterResult] for a mode,
 * format and kind, each told by its position (ValueMapWriter).
 */
internal interface ScanOptions {

    fun putString(key: String, value: String)

    fun putBoolean(key: String, value: Boolean)

    fun putDefaultDouble(value: Double)

    fun putDouble(value: Double)

    fun putDoubleEntry(value: Double)

    fun putLong(key: String, value: Long)

    fun putNamedDouble(key: String, value: Double)

    fun putPair(timed: TimedCount)

    fun buildResult(mode: ValueMode, format: ValueFormat, kind: ValueKind, label: String): ScanReport.WriterResult

    class ValueMode(val ordinal: Int)

    class ValueFormat(val ordinal: Int)

    class ValueKind(val ordinal: Int)
}
