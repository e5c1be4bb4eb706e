/*
 * Adapts the screen's action callback into a no-argument click handler that always sends
 * SavingsWithdrawPaymentButtonPressed, so the button needs no inline lambda.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentAction

internal class WithdrawContentButtonClick(
    private val onUser: (SavingsWithdrawPaymentAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onUser(SavingsWithdrawPaymentAction.SavingsWithdrawPaymentButtonPressed)
}
