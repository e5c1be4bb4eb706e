/*
 * Events for the payment screen, which also count as PaymentEvents; only the FAQ navigation
 * carries data, an article id.
 */
package com.ralvivel.consumer.flexben.presentation.payment.models

import com.ralvivel.consumer.payment.base.model.PaymentEvents

sealed interface FlexbenPaymentEvent : PaymentEvents {
    data class NavigateToFaq(val articleId: Long) : FlexbenPaymentEvent
    data object NavBack : FlexbenPaymentEvent
}
