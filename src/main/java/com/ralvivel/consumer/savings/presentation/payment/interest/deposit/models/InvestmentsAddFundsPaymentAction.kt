/*
 * Lists the user actions of the add-funds payment screen as cases of a sealed interface, so a when
 * over them can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models

sealed interface InvestmentsAddFundsPaymentAction {

    data object AddFundsButtonPressed : InvestmentsAddFundsPaymentAction

    /**
     * The only case that carries data, and the wallet id in it may be null.
     */
    data class WalletSelected(val walletId: String?) : InvestmentsAddFundsPaymentAction

    data object ShowBottomSheet : InvestmentsAddFundsPaymentAction

    data object InfoBoxLearnMoreTapped : InvestmentsAddFundsPaymentAction

    data object InfoDocumentTapped : InvestmentsAddFundsPaymentAction

    data object WarningChipPressed : InvestmentsAddFundsPaymentAction

    data object DismissDialog : InvestmentsAddFundsPaymentAction

    data object NavigateBack : InvestmentsAddFundsPaymentAction

    data object SkipAddFund: InvestmentsAddFundsPaymentAction

}
