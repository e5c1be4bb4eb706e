/*
 * Closed set of user actions passed to the withdraw view model's onUser; the screen sends
 * OrderConfirmButtonPressed after a RESULT_OK.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models

internal sealed interface InvestmentsWithdrawPaymentAction {
    data object OrderConfirmButtonPressed: InvestmentsWithdrawPaymentAction
    data object WithdrawButtonPressed: InvestmentsWithdrawPaymentAction
    data object AfterTaxesInfoTapped : InvestmentsWithdrawPaymentAction
    data object InfoBoxLearnMoreTapped : InvestmentsWithdrawPaymentAction
}
