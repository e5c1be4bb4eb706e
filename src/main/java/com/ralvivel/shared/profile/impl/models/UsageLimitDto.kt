/*
 * Holds one optional monthly spending limit, read from monthly_spending_limit.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class UsageLimitDto(
    @SerializedName("monthly_spending_limit")
    val monthlySpendingLimit: Int? = null,
)
