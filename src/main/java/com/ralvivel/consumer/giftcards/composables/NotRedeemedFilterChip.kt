/*
 * Renders the NOT_REDEEMED filter chip, labelled with the not-redeemed message: it is active only
 * when the state's selected filter is NOT_REDEEMED, and a tap reports FilterSelected(NOT_REDEEMED)
 * to the callback.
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
 * When built from the same state as the other filter chips, at most one of them is active, since
 * each compares selectedFilter against its own value.
 */
internal class NotRedeemedFilterChip(
    private val state: YourPurchasesState,
    private val onAction: (YourPurchasesAction) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        RegularFilterChip(
            text = stringResource(R.string.gift_card_not_redeemed_message),
            active = state.selectedFilter == PurchaseFilter.NOT_REDEEMED,
            modifier = Modifier.maestroTag("gift_cards_purchases_chip_not_redeemed"),
            onClick = { onAction(YourPurchasesAction.FilterSelected(PurchaseFilter.NOT_REDEEMED)) },
        )
    }
}
