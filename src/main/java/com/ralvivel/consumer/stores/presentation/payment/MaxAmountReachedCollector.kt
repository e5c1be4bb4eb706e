/*
 * Each Unit emitted into this collector becomes one VibrateForError event on the view model's
 * events, so every max-amount signal yields one error vibration request.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for handling max amount reached events
 */
class MaxAmountReachedCollector(
    private val viewModel: StorePaymentViewModel
) : FlowCollector<Unit> {
    
    override suspend fun emit(value: Unit) {
        viewModel._events.send(StorePaymentEvent.VibrateForError)
    }
}
