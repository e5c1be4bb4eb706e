/*
 * Gson model of saving-plan settings: default currency and boost multiplier, suggested target
 * amounts, suggested scheduled rules and boost options.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.savings.SavingPlanScheduledRule

/**
 * defaultCurrency and defaultBoostMultiplier are nullable and have no default, so callers must
 * handle null.
 */
data class SavingPlansConfiguration(
    @SerializedName("default_currency") val defaultCurrency: String?,
    @SerializedName("suggested_target_amounts") val suggestedTargetAmounts: List<Long> = emptyList(),
    @SerializedName("default_boost_multiplier") val defaultBoostMultiplier: Int?,
    @SerializedName("suggested_scheduled_configurations")
    val suggestedScheduledConfigurations: List<SavingPlanScheduledRule> = emptyList(),
    @SerializedName("boost_options") val boostOptions: List<BoostOption> = emptyList()
)
