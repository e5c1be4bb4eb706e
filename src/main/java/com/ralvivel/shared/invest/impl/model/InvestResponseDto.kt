/*
 * Holds the server's reply to an invest request as read by Gson. Only id is required, and the JSON
 * saving_id key lands in investId.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

data class InvestResponseDto(
    val id: String,

    @SerializedName("saving_id")
    val investId: String? = null,

    @SerializedName("consumer_id")
    val consumerId: String? = null,

    val type: String? = null,

    val status: String? = null,

    @SerializedName("amount_unit")
    val amountUnit: Long? = null,

    val currency: String? = null,

    @SerializedName("transaction_payment_id")
    val transactionPaymentId: String? = null,

    val date: String? = null
)
