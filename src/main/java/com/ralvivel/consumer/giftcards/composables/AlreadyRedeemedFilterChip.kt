/*
 * Renders the ALREADY_REDEEMED filter chip, labelled with the redeemed message: it is active only
 * when the state's selected filter matches, and a tap reports FilterSelected(ALREADY_REDEEMED) to
 * the callback.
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

internal class AlreadyRedeemedFilterChip(
    private val state: YourPurchasesState,
    private val onAction: (YourPurchasesAction) -> Unit,
) {
    /**
     * As a LazyItemScope extension, Content can only be called from inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        // A tap sends the action even when this filter is already selected; repeats are not
        // skipped here.
        RegularFilterChip(
            text = stringResource(R.string.gift_card_redeemed_message),
            active = state.selectedFilter == PurchaseFilter.ALREADY_REDEEMED,
            modifier = Modifier.maestroTag("gift_cards_purchases_chip_redeemed"),
            onClick = { onAction(YourPurchasesAction.FilterSelected(PurchaseFilter.ALREADY_REDEEMED)) },
        )
    }
}
