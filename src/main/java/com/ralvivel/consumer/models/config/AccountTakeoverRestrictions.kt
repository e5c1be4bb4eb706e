/*
 * Gson-mapped restriction config listing shop ids, shop categories and service types, plus p2p and
 * red envelope flags. The lists are non-null in Kotlin, but Gson can still leave them null when
 * keys are missing.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountTakeoverRestrictions(
    @SerializedName("shop_ids")
    val shopIds: List<String>,
    @SerializedName("shop_categories")
    val shopCategories: List<String>,
    @SerializedName("service_types")
    val serviceTypes: List<String>,
    @SerializedName("p2p_enabled")
    val p2pEnabled: Boolean,
    @SerializedName("red_envelopes_enabled")
    val redEnvelopesEnabled: Boolean,
) : Serializable
