/*
 * Request body for a payment: amount in units, currency and product payload.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

internal data class FlexbenPaymentRequestDto(
    @SerializedName("amount_unit")
    val amountUnit: Long?,
    val currency: String?,
    val payload: ProductPayload?,
)
