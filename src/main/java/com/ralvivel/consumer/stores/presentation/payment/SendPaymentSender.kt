/*
 * Invoked like a function, it turns the SendPayment action given at construction into a
 * payment-layer SendPayment action. It then sends that action wrapped in a RequiredPinCheck event
 * through the view model's events.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentEvent

/**
 * Helper class for send payment event sending  
 */
class SendPaymentSender(
    private val viewModel: StorePaymentViewModel,
    private val action: StorePaymentAction.SendPayment
) {
    suspend operator fun invoke() {
        // A null action location falls back to the view model's getLastRealLocation, while amount,
        // loyaltyRedeem and bnplDetailsRequest pass through unchanged.
        viewModel._events.send(
            StorePaymentEvent.RequiredPinCheck(
                action = PaymentAction.SendPayment(
                    amount = action.amount,
                    location = action.location ?: viewModel.getLastRealLocation(),
                    loyaltyRedeem = action.loyaltyRedeem,
                    bnplDetailsRequest = action.bnplDetailsRequest
                )
            )
        )
    }
}
