/*
 * Renders GiftCardsSearchBar with an onSearchClick callback that does nothing.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.runtime.Composable

val GiftCardsSearchBarPreview: @Composable () -> Unit = {
    GiftCardsSearchBar(
        onSearchClick = {},
    )
}
