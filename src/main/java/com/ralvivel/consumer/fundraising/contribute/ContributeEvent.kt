/*
 * Sealed event type whose only case carries the PaymentInfo for a contribution.
 */
package com.ralvivel.consumer.fundraising.contribute

import com.ralvivel.consumer.models.payment.PaymentInfo

sealed interface ContributeEvent {
    data class Contribute(val paymentInfo: PaymentInfo) : ContributeEvent
}
