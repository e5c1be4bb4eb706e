/*
 * Serializable meal-voucher settings read through Gson: the URL for the suggest-company entry and
 * whether that entry is enabled.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MealVoucherConfiguration(
	@SerializedName("suggest_company_url")
	val suggestCompanyUrl: String,
	@SerializedName("suggest_company_enabled")
	val suggestCompanyEnabled: Boolean
) : Serializable
