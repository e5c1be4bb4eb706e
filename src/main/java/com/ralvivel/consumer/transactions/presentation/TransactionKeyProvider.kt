/*
 * Turns an (index, item) key function into an index-only one by looking up items[index], which
 * throws for an out-of-range index.
 */
package com.ralvivel.consumer.transactions.presentation

import com.ralvivel.consumer.transactions.presentation.model.TransactionUIData

internal class TransactionKeyProvider(
    private val key: (Int, TransactionUIData) -> Any,
    private val items: List<TransactionUIData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
