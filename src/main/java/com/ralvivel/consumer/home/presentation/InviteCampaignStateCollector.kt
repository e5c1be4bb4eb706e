/*
 * Applies each invite-campaign result to the home UI state. On success it stores the campaign and
 * resolves content-card visibility again. On failure it logs the error, reports it to the activity
 * error handler and falls back to a default InviteCampaign.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.shared.core.api.models.InviteCampaign
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class InviteCampaignStateCollector(
    private val model: HomeViewModel
) : FlowCollector<Result<InviteCampaign>> {
    override suspend fun emit(result: Result<InviteCampaign>) {
        result.onSuccess { inviteCampaign ->
            model._uiState.update {
                // Visibility is worked out again from the current card state and required-actions
                // visibility, in the same atomic update that stores the campaign.
                it.copy(
                    inviteCampaign = inviteCampaign,
                    contentCardUiState = model.resolveContentCardVisibility(
                        it.contentCardUiState,
                        it.requiredActionsUiState.isVisible()
                    )
                )
            }
        }
        result.onFailure { e ->
            Timber.e(e, "Failed to get invite campaign state")
            model.activityErrorHandler(BaseViewModel.ExceptionData(e))
            // The default value replaces any campaign set earlier, so no stale campaign stays in
            // the state.
            model._uiState.update { it.copy(inviteCampaign = InviteCampaign()) }
        }
    }
}
