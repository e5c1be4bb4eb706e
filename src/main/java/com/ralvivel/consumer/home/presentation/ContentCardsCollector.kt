/*
 * Copies each content-card state into the home UI state, and lets the view model decide card
 * visibility from whether required actions are currently visible.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class ContentCardsCollector(
    private val model: HomeViewModel
) : FlowCollector<ContentCardUiState> {
    override suspend fun emit(cardsState: ContentCardUiState) {
        // update can run its lambda again on contention, so required-actions visibility is always
        // read from the latest state.
        model._uiState.update {
            it.copy(
                contentCardUiState = model.resolveContentCardVisibility(
                    cardsState,
                    it.requiredActionsUiState.isVisible()
                )
            )
        }
    }
}
