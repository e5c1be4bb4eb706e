/*
 * Holds optional maximum spend and fee amounts as Money values.
 */
package com.ralvivel.consumer.models.overpayment

import com.ralvivel.consumer.models.Money

data class OverpaymentParams(
    val maxSpend: Money?,
    val feeAmount: Money?
)
