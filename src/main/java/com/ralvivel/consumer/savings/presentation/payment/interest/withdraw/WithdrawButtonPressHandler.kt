/*
 * Turns a no-argument button callback into a screen action, sending WithdrawButtonPressed to
 * onUser on every call.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction

internal class WithdrawButtonPressHandler(
    private val onUser: (InvestmentsWithdrawPaymentAction) -> Unit,
) : () -> Unit {

    override fun invoke() =
        onUser(InvestmentsWithdrawPaymentAction.WithdrawButtonPressed)
}
