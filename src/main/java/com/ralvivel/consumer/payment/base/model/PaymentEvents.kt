package com.ralvivel.consumer.payment.base.model

/**
 * Sealed, so implementations must share this module and package.
 */
sealed interface PaymentEvents
