/*
 * Declares the one user action the savings withdraw payment screen emits.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models

sealed interface SavingsWithdrawPaymentAction {

    data object SavingsWithdrawPaymentButtonPressed : SavingsWithdrawPaymentAction
}
