package com.ralvivel.consumer.transactions.presentation

import com.ralvivel.consumer.transactions.presentation.model.TransactionUIData

internal class TransactionContentTypeProvider(
    private val items: List<TransactionUIData>,
) : (Int) -> Any {
    /**
     * An out-of-range index still throws here, because the item is read.
     */
    override fun invoke(index: Int): Any {
        // The item is read but every transaction shares the same content type
        items[index]
        return "transaction"
    }
}
