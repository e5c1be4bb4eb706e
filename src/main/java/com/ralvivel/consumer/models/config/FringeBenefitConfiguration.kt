/*
 * Gson-mapped configuration pairing an optional suggestion URL with a required on/off flag,
 * Serializable so the object can be passed whole.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FringeBenefitConfiguration(
        @SerializedName("suggest_company_url")
        val suggestCompanyUrl: String? = null,
        @SerializedName("suggest_company_enabled")
        val suggestCompanyEnabled: Boolean
) : Serializable
