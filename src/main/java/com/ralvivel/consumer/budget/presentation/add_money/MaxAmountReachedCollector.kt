/*
 * Sends a VibrateForError event through the view model's events channel once for every Unit value
 * the collected flow emits.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyEvent

import kotlinx.coroutines.flow.FlowCollector

private class MaxAmountReachedCollector(private val viewModel: AddMoneyPaymentViewModel) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel._events.send(AddMoneyEvent.VibrateForError)
    }
}
