/*
 * Turns main-screen UI events into home UI-state changes. One event opens the new-changes sheet,
 * and two events build tooltip sequences. Each of these three events clears the shared main event
 * bus after its state update. New users get only the loyalty tooltip, labelled 2 of 2. Existing
 * users get the avatar tooltip as 1 of 2 and then the loyalty tooltip. The loyalty tooltip target,
 * title and subtitle come from getLoyaltyTooltip.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.home.presentation.models.HomeTooltip
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.main.api.models.MainUiEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

@Suppress("RedundantSuspendModifier")
private class HomeUiEventsCollector(
    private val model: HomeViewModel
) : FlowCollector<MainUiEvent> {
    override suspend fun emit(event: MainUiEvent) {
        when (event) {
            // A reselected tab leaves both the UI state and the event bus unchanged.
            MainUiEvent.TabItemReselected -> {
                //no-op
            }

            MainUiEvent.ShowNewChangesBottomSheet -> {
                model._uiState.update { it.copy(showNewChanges = true) }
                // The bus is cleared only after the flag is set in the UI state.
                model.mainEventBus.clear()
            }

            MainUiEvent.ShowHomeNewUserTooltips -> {
                val (loyaltyTooltip, tooltipTitle, tooltipSubtitle) = model.getLoyaltyTooltip()
                // The single new-user tooltip keeps the label 2 of 2, so it matches the numbering
                // of the two-step sequence.
                val tooltips = listOf(
                    model.appContext.getString(R.string.tooltip_n_of_n, "2", "2") to loyaltyTooltip
                )
                // tooltipCount is taken from the list size, so here it is 1.
                model._uiState.update {
                    it.copy(
                        tooltipTitle = tooltipTitle,
                        tooltipSubtitle = tooltipSubtitle,
                        tooltips = tooltips,
                        tooltipCount = tooltips.size
                    )
                }
                model.mainEventBus.clear()
            }

            MainUiEvent.ShowHomeOldUserTooltips -> {
                val (loyaltyTooltip, tooltipTitle, tooltipSubtitle) = model.getLoyaltyTooltip()
                // Here the list holds two entries, so tooltipCount becomes 2.
                val tooltips = listOf(
                    model.appContext.getString(R.string.tooltip_n_of_n, "1", "2") to HomeTooltip.AVATAR,
                    model.appContext.getString(R.string.tooltip_n_of_n, "2", "2") to loyaltyTooltip
                )
                model._uiState.update {
                    it.copy(
                        tooltipTitle = tooltipTitle,
                        tooltipSubtitle = tooltipSubtitle,
                        tooltips = tooltips,
                        tooltipCount = tooltips.size
                    )
                }
                model.mainEventBus.clear()
            }

            else -> {}
        }
    }
}
