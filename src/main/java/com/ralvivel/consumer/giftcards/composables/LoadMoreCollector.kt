package com.ralvivel.consumer.giftcards.composables

import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesState

import kotlinx.coroutines.flow.FlowCollector

// Requests the next page when signalled, unless nothing is left or a load is already running.
internal class LoadMoreCollector(
    private val state: YourPurchasesState,
    private val onAction: (YourPurchasesAction) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false signal, no further pages, or a load already running all drop the signal without
        // dispatching.
        if (value && state.hasMore && !state.isLoading) {
            onAction(YourPurchasesAction.LoadMore)
        }
    }
}
