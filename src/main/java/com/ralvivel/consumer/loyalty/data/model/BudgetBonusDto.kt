/*
 * Describes a budget bonus payload in the form Gson reads it: status and feature strings, an
 * optional block of payment limits and a list of reward tiers.
 */
package com.ralvivel.consumer.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class BudgetBonusDto(
    val status: String?,
    val feature: String?,
    val limitations: LimitationDto?,
    val tiers: List<TierDto>?
) {
    data class LimitationDto(
        @SerializedName("minimum_payment_amount")
        val minimumPaymentAmount: Long?,
        @SerializedName("maximum_monthly_payments")
        val maximumMonthlyPayments: Long?,
        @SerializedName("maximum_daily_payments_per_shop")
        val maximumDailyPaymentsPerShop: Int?
    )

    data class TierDto(
        @SerializedName("lower_threshold")
        val lowerThreshold: Long?,
        val period: String?,
        @SerializedName("reward_basis")
        val rewardBasis: String?,
        @SerializedName("reward_amount")
        val rewardAmount: Long?
    )
}
