package com.ralvivel.consumer.budget.presentation.set_budget

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetEvent
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class UpdateIbanAction(
    private val ibanId: String?,
    private val model: SetBudgetViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A null id means there is nothing to change, so no loading state or sheet event happens.
        val ibanId = ibanId ?: return
        // Show loading and hide bottom sheet
        model._uiState.update { it.copy(isLoading = true) }
        model._events.send(SetBudgetEvent.HideBottomSheet)

        // Request the IBAN change
        model.activeRepository.changeIban(ibanId)

        // Refetch IBANs to get the updated list
        val updatedIbans = model.getAllIban()

        // selectedIban becomes null when the refreshed list no longer contains the requested id.
        model._uiState.update {
            it.copy(
                isLoading = false,
                ibans = updatedIbans,
                selectedIban = updatedIbans.find { iban -> iban.id == ibanId }
            )
        }
    }
}
