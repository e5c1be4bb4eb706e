/*
 * Connects the home screen's Compose state holders to the profile top bar by unwrapping them into
 * plain values when it composes. Because the values are read here, a change to either state
 * recomposes this function. The tooltip states and both tooltip callbacks pass through untouched,
 * so the caller controls the tooltip sequence.
 */
package com.ralvivel.consumer.home.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvivel.consumer.home.presentation.composables.HomeProfileTopBar
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeUiState

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun HomeScreenProfileTopBar(
    uiState: HomeUiState,
    avatarTooltipState: TooltipState,
    loyaltyTooltipState: TooltipState,
    onUser: (HomeAction) -> Unit,
    handleNextTooltip: () -> Unit,
    endTooltipJourney: () -> Unit,
    stepOfTotal: MutableState<String?>,
    isScrolled: State<Boolean>,
) {
    HomeProfileTopBar(
        uiState = uiState,
        stepOfTotal = stepOfTotal.value.orEmpty(),
        avatarTooltipState = avatarTooltipState,
        loyaltyTooltipState = loyaltyTooltipState,
        isScrolled = isScrolled.value,
        onUser = onUser,
        handleNextTooltip = handleNextTooltip,
        endTooltipJourney = endTooltipJourney,
    )
}
