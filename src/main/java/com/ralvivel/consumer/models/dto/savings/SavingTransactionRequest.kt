/*
 * Request body for moving money into or out of a saving, with the operation given as a string.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName

data class SavingTransactionRequest(
    @SerializedName("amount_unit")
    val amountUnit: Long,
    val currency: String,
    val operation: String,
    @SerializedName("idempotent_token")
    val idempotentToken: String
) {

    /**
     * Accepted operation values; each request also carries its own idempotentToken.
     */
    companion object {
        const val OPERATION_DEPOSIT = "DEPOSIT"
        const val OPERATION_WITHDRAW = "WITHDRAW"
    }
}
