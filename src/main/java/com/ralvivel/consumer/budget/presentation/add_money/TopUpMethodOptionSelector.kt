/*
 * Handles a click on a top-up method option. Bank transfer sends a navigation event, and any other
 * method updates the maximum amount. Both paths then store the clicked option in the UI state.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyEvent
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyState
import kotlinx.coroutines.flow.update

private class TopUpMethodOptionSelector(
    private val action: AddMoneyAction,
    private val viewModel: AddMoneyPaymentViewModel
) {
    suspend fun invoke() {
        // The action must be a TopUpMethodOptionClicked, otherwise the cast throws.
        when (val topUpMethod =
            (action as AddMoneyAction.TopUpMethodOptionClicked).topUpMethod.topUpMethod) {
            TopUpMethod.BANK_TRANSFER -> {
                // The flag is true only when isPersonalIbanAlreadyActive() returns true, so a null
                // result counts as false.
                viewModel._events.send(
                    AddMoneyEvent.NavigateToManualBankTransfer(
                        viewModel.sessionVariables.isPersonalIbanAlreadyActive() == true
                    )
                )
            }

            else -> viewModel.updateMaxAmountForSelectedMethod(
                (action as AddMoneyAction.TopUpMethodOptionClicked).topUpMethod.topUpMethod
            )
        }
        // Runs on both branches, after the event has been sent or the maximum amount has been
        // updated.
        viewModel._uiState.update { it: AddMoneyState ->
            it.copy(topUpMethod = (action as AddMoneyAction.TopUpMethodOptionClicked).topUpMethod)
        }
    }
}
