/*
 * Holds top-up settings that Gson decodes from JSON, with SerializedName mapping snake_case keys
 * onto the Kotlin properties. The constructor defaults apply only when the object is built from
 * Kotlin code. Two optional promotion blocks nest ConfigTopUpPromotion.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The default value list begins at 0 and includes the default top-up of 7500. Excluded values are
 * empty by default, and the minimum-days field has no default number, only null.
 */
data class ConfigTopUp(
        val threshold: Long = 500,
        val values: List<Long> = listOf(0, 5000, 7500, 10000, 12500, 15000, 17500, 20000),
        @SerializedName("default_top_up")
        val defaultTopUp: Long = 7500,
        @SerializedName("is_zero_enabled_in_budget_first")
        val isZeroEnabledInBudgetFirst: Boolean = false,
        val promotion: ConfigTopUpPromotion? = null,
        @SerializedName("promotion_v2")
        val promotionV2: ConfigTopUpPromotion? = null,
        @SerializedName("min_days_between_budget_increase_requests")
        val minDaysBetweenBudgetIncreaseRequests: Int? = null,
        @SerializedName("max_suggested_budget_view_displays")
        val maxSuggestedBudgetViewDisplays: Int = 0,
        @SerializedName("excluded_topup_values")
        val excludedTopUpValues: List<Long> = emptyList(),
        @SerializedName("business_days_for_standard_top_up")
        val businessDaysStandardTopUp: String? = null) : Serializable
