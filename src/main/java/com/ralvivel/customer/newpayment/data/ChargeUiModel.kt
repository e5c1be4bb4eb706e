/*
 * Flat holder for one charge, filled field by field from a ChargeResponse by
 * PaymentResponseMapper.mapToChargeUiModel, keeping status as raw text.
 */
package com.ralvivel.customer.newpayment.data

import com.ralvivel.consumer.models.payment.Actor

data class ChargeUiModel(
    val id: String,
    val description: String?,
    val amountUnit: Long,
    val currency: String,
    val status: String,
    val actionReason: String?,
    val actor: Actor?,
    val comment: String?,
)
