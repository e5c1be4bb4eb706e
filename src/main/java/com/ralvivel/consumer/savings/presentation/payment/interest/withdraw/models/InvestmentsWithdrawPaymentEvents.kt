/*
 * Withdraw-specific payment events that show or hide the review order, or open after-taxes or
 * learn-more content.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models

import com.ralvivel.consumer.payment.base.model.PaymentEvents

internal sealed interface InvestmentsWithdrawPaymentEvents : PaymentEvents {
    data object ShowReviewOrder : InvestmentsWithdrawPaymentEvents
    data object HideReviewOrder : InvestmentsWithdrawPaymentEvents
    /**
     * Being data classes, two events with the same articleId compare equal.
     */
    data class OpenAfterTaxes(val articleId: Long) : InvestmentsWithdrawPaymentEvents
    data class OpenLearnMore(val articleId: Long) : InvestmentsWithdrawPaymentEvents
}
