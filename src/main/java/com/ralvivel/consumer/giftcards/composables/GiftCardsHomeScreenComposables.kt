/*
 * Renders GiftCardsHomeContent with a default GiftCardsHomeState and an onAction callback that
 * ignores every action.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeState

val GiftCardsHomeScreenPreview: @Composable () -> Unit = {
    GiftCardsHomeContent(
        state = GiftCardsHomeState(),
        onAction = {},
    )
}
