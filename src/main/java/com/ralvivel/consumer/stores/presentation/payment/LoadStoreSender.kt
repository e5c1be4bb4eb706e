/*
 * Invoked like a function, it sends one RequiredPinCheck event through the view model's events.
 * The event wraps a GetStore action for the store id given at construction, and the class holds no
 * other state.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentEvent

/**
 * Helper class for load store event sending
 */
class LoadStoreSender(
    private val viewModel: StorePaymentViewModel,
    private val storeId: String
) {
    suspend operator fun invoke() {
        viewModel._events.send(
            StorePaymentEvent.RequiredPinCheck(
                action = PaymentAction.GetStore(storeId = storeId)
            )
        )
    }
}
