/*
 * Maps a list index to the key function's result for that item.
 */
package com.ralvivel.consumer.transactions.presentation.export

class FormatItemsKey<T>(
    private val key: ((item: T) -> Any),
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
