/*
 * Holds an optional monthly spending limit, read from monthly_spending_limit as an Int.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UsageLimit(
        @SerializedName("monthly_spending_limit") val monthlySpendingLimit: Int?
) : Serializable
