/*
 * Defines the one-off events the add-funds payment screen can emit on top of the shared
 * PaymentEvents. Each event is either a singleton object or a data class carrying what its handler
 * needs, such as whether IBAN is active or which product document to open. Because the interface
 * is sealed, a `when` over these events can be exhaustive.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models

import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.shared.invest.api.model.DocumentType

sealed interface InvestmentsAddFundsPaymentEvents : PaymentEvents {
    data object HideDialog : InvestmentsAddFundsPaymentEvents
    data class NavigateToBankTransfer(val isIbanActive: Boolean) : InvestmentsAddFundsPaymentEvents
    data object AddFundSkipped : InvestmentsAddFundsPaymentEvents
    data object ShowMoneyBoxCreatedToast : InvestmentsAddFundsPaymentEvents
    /**
     * isFirstDeposit travels with the back navigation, so the receiver can react to it.
     */
    data class NavigateBack(val isFirstDeposit: Boolean) : InvestmentsAddFundsPaymentEvents
    data class NavigateToDocument(
        val productId: String,
        val documentType: DocumentType,
    ) : InvestmentsAddFundsPaymentEvents

    data object OpenLearnMore : InvestmentsAddFundsPaymentEvents
    data object ErrorSavingPlanNotActive : InvestmentsAddFundsPaymentEvents
}
