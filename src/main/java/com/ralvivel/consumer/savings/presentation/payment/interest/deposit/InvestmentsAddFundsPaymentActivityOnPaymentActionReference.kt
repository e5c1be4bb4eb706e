/*
 * Wraps the view model's onUser as a (NewPaymentAction) -> Unit function object, passing each
 * payment action through to it unchanged.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

import com.ralvivel.consumer.payment.base.model.NewPaymentAction

internal class InvestmentsAddFundsPaymentActivityOnPaymentActionReference(
    private val receiver: InvestmentsAddFundsPaymentViewModel,
) : Function1<NewPaymentAction, Unit> {
    override fun invoke(action: NewPaymentAction) {
        this.receiver.onUser(action)
    }
}
