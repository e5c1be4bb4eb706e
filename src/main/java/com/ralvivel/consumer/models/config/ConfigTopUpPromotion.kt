/*
 * Describes a top-up promotion, with its threshold and texts, decoded from JSON through Gson key
 * names.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three string maps default to null, so readers must cope with their absence.
 */
data class ConfigTopUpPromotion(
        val threshold: Long = 0,
        val subtitle: Map<String, String>? = null,
        @SerializedName("value_message_default")
        val valueMessageDefault: Map<String, String>? = null,
        @SerializedName("value_message")
        val valueMessage: Map<String, String>? = null) : Serializable
