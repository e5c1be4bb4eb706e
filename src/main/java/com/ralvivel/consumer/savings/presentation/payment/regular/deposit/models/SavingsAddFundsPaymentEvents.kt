/*
 * Savings-specific one-off events, usable wherever the base PaymentEvents type is expected.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models

import com.ralvivel.consumer.payment.base.model.PaymentEvents

internal sealed interface SavingsAddFundsPaymentEvents : PaymentEvents {
    data object ShowMoneyBoxCreatedToast : SavingsAddFundsPaymentEvents
}
