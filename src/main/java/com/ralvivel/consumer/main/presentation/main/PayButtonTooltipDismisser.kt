package com.ralvivel.consumer.main.presentation.main

import androidx.compose.material3.TooltipState
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainState

internal fun TooltipState.dismissPayButtonTooltipIfHidden(
    uiState: MainState,
    fragment: MainFragment,
) {
    // Tooltip is hidden while the state still asks to show it
    if (!isVisible && uiState.showPayButtonTooltip)
        // Reports the dismissal so the state stops asking for the tooltip.
        fragment.viewModel.onUser(MainAction.DismissPayButtonTooltip)
}
