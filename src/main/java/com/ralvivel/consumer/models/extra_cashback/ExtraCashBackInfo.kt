/*
 * Gson maps the monthly counter and limit from snake_case keys. Both are non-null Ints, and status
 * stays a raw string.
 */
package com.ralvivel.consumer.models.extra_cashback

import com.google.gson.annotations.SerializedName

data class ExtraCashBackInfo(
    @SerializedName("monthly_transactions_counter") val monthlyTransactionsCounter: Int,
    @SerializedName("monthly_transactions_limit") val monthlyTransactionsLimit: Int,
    val status: String,
)
