/*
 * Turns a no-argument tap callback into a screen action, sending InfoBoxLearnMoreTapped to onUser
 * on every call.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction

internal class InfoBoxLearnMoreTapHandler(
    private val onUser: (InvestmentsWithdrawPaymentAction) -> Unit,
) : () -> Unit {

    override fun invoke() =
        onUser(InvestmentsWithdrawPaymentAction.InfoBoxLearnMoreTapped)
}
