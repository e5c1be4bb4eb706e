/*
 * Adapts a per-item content type function to the index-based form that lazy lists use.
 */
package com.ralvivel.consumer.transactions.presentation.export

class FormatItemsContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
