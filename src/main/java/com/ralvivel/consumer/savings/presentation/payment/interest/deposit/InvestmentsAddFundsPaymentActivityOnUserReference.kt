/*
 * Exposes the view model's onUser for add-funds actions as a (InvestmentsAddFundsPaymentAction) ->
 * Unit function object, such as the onUser callback the top-bar icon takes.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction

internal class InvestmentsAddFundsPaymentActivityOnUserReference(
    private val receiver: InvestmentsAddFundsPaymentViewModel,
) : Function1<InvestmentsAddFundsPaymentAction, Unit> {
    /**
     * Forwards each action straight to the view model, without filtering or buffering.
     */
    override fun invoke(action: InvestmentsAddFundsPaymentAction) {
        this.receiver.onUser(action)
    }
}
