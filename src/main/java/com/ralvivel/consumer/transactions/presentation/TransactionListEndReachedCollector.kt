/*
 * Watches list layout snapshots and sends ListEndReached whenever the last visible row is close to
 * the end of the list.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionListEndReachedCollector(
    private val onAction: (TransactionListAction) -> Unit,
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        val total = value.totalItemsCount
        val last = value.visibleItemsInfo.lastOrNull()?.index ?: 0
        // For example, with 20 items a last visible index of 17 fires (17 >= 20 - 3), and an empty
        // list also fires because 0 >= -3.
        val nearEnd = last >= total - LOAD_MORE_BUFFER ||
            (total in 1 until SMALL_LIST_THRESHOLD && last >= total - 1)
        if (nearEnd) onAction(TransactionListAction.ListEndReached)
    }

    private companion object {
        const val LOAD_MORE_BUFFER = 3
        const val SMALL_LIST_THRESHOLD = 10
    }
}
