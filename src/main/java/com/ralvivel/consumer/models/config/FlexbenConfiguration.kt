/*
 * Serializable holder for an optional URL string and an optional Boolean read by Gson.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields stay null when their keys are absent, so callers must treat null separately from
 * false.
 */
data class FlexbenConfiguration(
    @SerializedName("suggest_company_url") val suggestCompanyUrl: String? = null,
    @SerializedName("suggest_company_enabled") val suggestCompanyEnabled: Boolean? = null
) : Serializable
