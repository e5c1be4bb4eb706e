package com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models

/**
 * Savings-specific actions for handling user interactions within the Add Funds payment flow.
 */
internal sealed interface SavingsAddFundsPaymentAction {
    /**
     * The add funds button was pressed.
     */
    data object AddFundsButtonPressed : SavingsAddFundsPaymentAction
}
