/*
 * Shows or dismisses the tooltip to match the state's showPayButtonTooltip flag; both calls
 * suspend.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.compose.material3.TooltipState
import com.ralvivel.consumer.main.presentation.main.models.MainState

internal suspend fun TooltipState.syncPayButtonTooltip(uiState: MainState) {
    if (uiState.showPayButtonTooltip) show() else dismiss()
}
