/*
 * Pairs a partial-payment flag with an amount in Long units and its currency.
 */
package com.ralvivel.consumer.models.payment

data class PartialPaymentFlow(
    val isPartial: Boolean,
    val amount: Long,
    val currency: String
)
