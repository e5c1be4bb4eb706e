/*
 * Renders the chip for the ALL purchase filter: the chip is active when the given state's selected
 * filter is ALL, and a tap sends FilterSelected(ALL) to the callback, which owns any state change.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.chip.RegularFilterChip
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.giftcards.purchases.PurchaseFilter
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesState
import com.ralvivel.consumer.resources.R

/**
 * The state is a fixed val, so the active look updates only when a new instance is built from
 * newer state.
 */
internal class AllFilterChip(
    private val state: YourPurchasesState,
    private val onAction: (YourPurchasesAction) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        RegularFilterChip(
            text = stringResource(R.string.generic_all),
            active = state.selectedFilter == PurchaseFilter.ALL,
            modifier = Modifier.maestroTag("gift_cards_purchases_chip_all"),
            onClick = { onAction(YourPurchasesAction.FilterSelected(PurchaseFilter.ALL)) },
        )
    }
}
