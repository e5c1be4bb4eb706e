/*
 * Holds one payment action and, when invoked, sends a RequiredPinCheck event carrying that action
 * through the view model's events channel.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyEvent
import com.ralvivel.consumer.payment.base.model.PaymentAction

private class RequiredPinCheckSender(
    private val viewModel: AddMoneyPaymentViewModel,
    private val operation: PaymentAction
) {
    suspend fun invoke() {
        viewModel._events.send(AddMoneyEvent.RequiredPinCheck(operation))
    }
}
