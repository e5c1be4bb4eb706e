/*
 * Serializable, Gson-mapped settings for a liquidity project: its enabled state, cashback levels,
 * terms URLs per language and a toggle flag.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiquidityProject(
    val enabled : Enabled,
    val levels: List<ExtraCashBackLevel>,
    @SerializedName("terms_conditions")
    val termsConditions: List<UrlForLanguage>,
    @SerializedName("toggle_enabled")
    val toggleEnabled: Boolean
) : Serializable
