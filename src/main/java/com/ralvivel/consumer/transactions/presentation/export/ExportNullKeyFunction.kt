package com.ralvivel.consumer.transactions.presentation.export

// Default per-item provider for the format items list; yields null for every item.
object ExportNullKeyFunction : (Any?) -> Nothing? {
    /**
     * Ignores its argument. The Nothing? return type allows only null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
