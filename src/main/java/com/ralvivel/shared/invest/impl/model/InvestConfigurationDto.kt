/*
 * Holds an invest configuration as read from JSON by Gson: an id, type and status at the top, then
 * nested settings for the deposit schedule and funding, and a payload with progress and recent
 * contributions. Snake_case JSON keys are bound through @SerializedName, while unannotated
 * properties use their own names as keys.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

data class InvestConfigurationDto(
    val id: String?,
    val type: String?,
    val status: String?,
    val settings: SettingsDto?,
    val payload: PayloadDto?
) {
    /**
     * Amounts are whole Long unit counts with the currency as a separate string, and frequency,
     * week day, month day and timezone all stay raw strings.
     */
    data class SettingsDto(
        @SerializedName("target_amount_unit") val targetAmountUnit: Long?,
        @SerializedName("deposit_amount_unit") val depositAmountUnit: Long?,
        @SerializedName("deposit_currency") val depositCurrency: String?,
        val frequency: String?,
        @SerializedName("frequency_week_day") val frequencyWeekDay: String?,
        @SerializedName("frequency_month_day") val frequencyMonthDay: String?,
        val timezone: String?,
        @SerializedName("amount_multiplier") val amountMultiplier: Long?,
        @SerializedName("fund_method") val fundMethod: FundMethodDto?
    )

    data class PayloadDto(
        @SerializedName("qr_code_identifier") val qrCodeIdentifier: String?,
        @SerializedName("recent_contributions") val recentContributions: List<RecentContributionsDto>?,
        @SerializedName("completion_percentage") val completionPercentage: Float?,
        @SerializedName("time_until_next_deposit") val timeUntilNextDeposit: String?,
        @SerializedName("last_deposit_time") val lastDepositDate: String?
    )

    data class FundMethodDto(
        val type: String?,
        val id: String?
    )

    data class RecentContributionsDto(
        @SerializedName("consumer_id") val consumerId: String,
        @SerializedName("amount_unit") val amountUnit: Long?,
        val currency: String?
    )
}
