/*
 * Gson-mapped invest settings: a withdraw SCA threshold amount, product lists for the saving,
 * invest and short-withdraw sections, processing-day values and a privacy policy URL map.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers must handle null for each; the
 * business-day values are held as strings, not numbers, and privacyPolicyUrl maps string keys to
 * string values.
 */
data class Invest(
        @SerializedName("withdraw_sca_threshold_amount_unit")
        val withdrawScaThresholdAmountUnit: Long? = null,
        @SerializedName("short_withdraw_products")
        val shortWithdrawProduct: List<String>? = null,
        @SerializedName("invest_processing_time_business_days")
        val investProcessingTimeBusinessDays: String? = null,
        @SerializedName("business_days_for_invest_top_up")
        val businessDaysForInvestTopUp: String? = null,
        @SerializedName("privacy_policy_url")
        val privacyPolicyUrl: Map<String, String>? = null,
        @SerializedName("saving_section_products")
        val savingProducts: List<String>? = null,
        @SerializedName("invest_section_products")
        val investProducts: List<String>? = null,
        @SerializedName("p2n_days_before_refund")
        val p2pDaysBeforeRefund: Int? = null
)
