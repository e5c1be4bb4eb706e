/*
 * Shows the loyalty tooltip and must run in a coroutine.
 */
package com.ralvivel.consumer.home.presentation

import androidx.compose.material3.TooltipState

private suspend fun showLoyaltyTooltip(
    state: TooltipState,
) {
    state.show()
}
